// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads;

import java.util.Map;

public class ResponseLogEvent {

    public ResponseLogEvent(int statusCode, Map<String, String> headers) {
    }
}
