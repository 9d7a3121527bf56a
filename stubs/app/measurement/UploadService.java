// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ call.
package app.measurement;

public class UploadService {

    public Object pendingTask;
    public ServiceContext serviceContext;

    public void handleRequest(UploadRequest request, boolean retry, long startTime) {
    }
}
