// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.binder;

import android.os.IBinder;

public class BaseProxy {
    public String descriptor;
    public IBinder remote;
}
