/*
 * An initializer whose isSkipped() returns false, so the first initialize() call marks it
 * initialized. It builds its callback, connection and task helpers in the constructor and creates
 * the main-looper handler lazily.
 */
package app.measurement;

import android.os.Handler;
import android.os.Looper;
import ads.TaskRunner;
import wire.LooperHandler;

public final class HandlerInitializer extends Initializer {

    /**
     * Stays null until ensureMainHandler() first runs; after that the same handler is reused.
     */
    public Handler mainHandler;

    public final ServiceCallbacks serviceCallbacks;
    public final ConnectionHandler connectionHandler;
    public final TaskRunner taskRunner;

    @Override
    public final boolean isSkipped() {
        return false;
    }

    public HandlerInitializer(ServiceContext serviceContext) {
        super(serviceContext);
        this.serviceCallbacks = new ServiceCallbacks(this);
        this.connectionHandler = new ConnectionHandler(this);
        this.taskRunner = new TaskRunner(this, 0);
    }

    public final void ensureMainHandler() {
        // checkThread() runs on every call, even when the handler already exists.
        checkThread();
        if (mainHandler == null) {
            mainHandler = new LooperHandler(Looper.getMainLooper());
        }
    }
}
