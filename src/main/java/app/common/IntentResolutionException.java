package app.common;

import android.content.Intent;

/**
 * Exception created with a status code, a message and an Intent.
 * Only the message is kept.
 */
public class IntentResolutionException extends Exception {

    public IntentResolutionException(int statusCode, String message, Intent intent) {
        // getMessage() returns message; no cause is set.
        super(message);
    }

}
