// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ call.
package app.measurement;

public class UploadService {

    public Object pendingTask;
    public ServiceContext serviceContext;

    public void handleRequest(ScreenInfo screen, boolean retry, long startTime) {
    }
}
