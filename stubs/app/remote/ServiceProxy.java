// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.remote;

import android.os.IBinder;

public class ServiceProxy {
    public String descriptor;
    public IBinder remote;
}
