// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads;

public class AdException extends Exception {

    public AdException(String message) {
    }
}
