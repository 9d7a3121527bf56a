// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.api;

import android.os.DeadObjectException;

import app.common.DataResult;
import com.google.android.gms.common.api.Status;

public abstract class ApiCall {

    public ApiCall(int type) {
    }

    public abstract void failWithStatus(Status status);
    public abstract void failWithException(Exception exc);
    public abstract void execute(ClientHolder<?> holder) throws DeadObjectException;
    public abstract void track(PendingResultTracker pendingResultTracker, boolean z);
    public abstract boolean shouldAutoResolve(ClientHolder<?> holder);
    public abstract DataResult[] getFeatures(ClientHolder<?> holder);
}
