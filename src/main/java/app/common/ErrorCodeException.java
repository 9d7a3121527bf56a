package app.common;

/**
 * A checked exception created from an error code; the code is not kept.
 */
public final class ErrorCodeException extends Exception {

    /**
     * No message or cause is set.
     */
    public ErrorCodeException(int errorCode) {
        super();
    }
}
