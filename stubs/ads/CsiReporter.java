// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import java.util.Map;
import java.util.concurrent.BlockingQueue;

import support.ReportRequest;

public class CsiReporter {

    public BlockingQueue<CsiEvent> queue;
    public Map<String, String> baseParams;

    public Map<String, String> mergeParams(Map<String, String> base, Map<String, String> params) {
        return null;
    }

    public void send(Map<String, String> params, ReportRequest request) {
    }
}
