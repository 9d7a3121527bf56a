// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads.core;

import java.util.Map;

import ads.DebugEventLogger;

public class AdStringRequest {

    public AdStringRequest(int method, String url, ResponseFuture<String> future, RequestFailureListener failureListener, byte[] body, Map<String, String> headers, DebugEventLogger logger) {
    }

    public Map<String, String> collectHeaders() {
        return null;
    }
}
