// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ and ads/core/ call.
package ads;

public class AdErrorInfo {

    public AdErrorInfo(int code, String message, String domain, Object cause, Object responseInfo) {
    }
}
