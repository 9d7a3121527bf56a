/*
 * Runs one deferred request for a screen on behalf of an upload service. It then clears that
 * service's pending task and queues a follow-up callback task on the service connector.
 */
package app.measurement;

import app.api.CallbackTask;

public final class ServiceRunnable implements Runnable {
    public final long startTime;
    public final UploadService owner;

    public final ScreenInfo screen;

    public ServiceRunnable(UploadService uploadService, ScreenInfo screen, long startTime) {
        this.owner = uploadService;
        this.screen = screen;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        this.owner.handleRequest(this.screen, false, this.startTime);
        UploadService service = this.owner;
        // pendingTask stays set while handleRequest runs and is cleared only afterwards.
        service.pendingTask = null;
        ServiceConnector connector = service.serviceContext.getServiceConnector();
        // Both checks run before enqueue, so the callback task is queued only if they pass.
        connector.checkThread();
        connector.checkInitialized();
        connector.enqueue(new CallbackTask(connector, null, 13, null));
    }
}
