// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ call.
package app.measurement;

import app.api.CallbackTask;

public class ServiceConnector {

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public void enqueue(CallbackTask task) {
    }
}
