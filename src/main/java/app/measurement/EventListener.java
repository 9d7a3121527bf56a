/*
 * Callback that receives one named event with its origin, parameters and timestamp.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String name, String origin, Bundle params, long timestamp);
}
