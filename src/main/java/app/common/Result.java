package app.common;

/**
 * A simple result type that represents success or failure with an optional message.
 */
public class Result {

    /** A singleton instance representing success with no message. */
    public static final Result SUCCESS = new Result(true, null, null);

    /**
     * All fields are final, so instances never change and SUCCESS can be shared.
     */
    public final boolean success;
    public final String message;
    public final Throwable cause;

    /**
     * Nothing ties success to message or cause; any combination is accepted.
     */
    public Result(boolean success, String message, Throwable cause) {
        this.success = success;
        this.message = message;
        this.cause = cause;
    }

    /** Creates a failure result with the given message. */
    public static Result failure(String message) {
        return new Result(false, message, null);
    }

    /** Creates a failure result with the given message and cause. */
    public static Result failureWithCause(String message, Throwable cause) {
        return new Result(false, message, cause);
    }

    /** Returns the message associated with the result, or null if none. */
    public String getMessage() {
        return message;
    }
}
