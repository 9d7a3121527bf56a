// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import java.util.Map;

import support.ReportRequest;

public class CsiEvent {

    public Object lock;
    public Map<String, String> params;

    public ReportRequest toRequest() {
        return null;
    }
}
