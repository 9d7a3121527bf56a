// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class MediaException extends Exception {

    public MediaException(Throwable cause, int errorCode) {
    }
}
