// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads;

public class RequestLogEvent {

    public RequestLogEvent(String url, String method, Object headers, Object body) {
    }
}
