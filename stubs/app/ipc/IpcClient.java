// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.ipc;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public class IpcClient {
    public Context context;
    public ScheduledExecutorService executor;
}
