/*
 * Media exception carrying a cause and an error code, both passed straight to MediaException.
 */
package ads;

public final class WrappedException extends MediaException {
    public WrappedException(Throwable cause, int errorCode) {
        super(cause, errorCode);
    }
}
