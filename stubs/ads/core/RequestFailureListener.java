// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads.core;

public class RequestFailureListener {

    public RequestFailureListener(String url, ResponseFuture<String> future, int kind) {
    }
}
