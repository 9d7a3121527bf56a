// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ call.
package wire;

import android.os.IBinder;
import android.os.Parcel;

public class BaseBinderProxy {

    public BaseBinderProxy(IBinder remote, String descriptor) {
    }

    public Parcel obtainData() {
        return null;
    }

    public void transactOneway(int code, Parcel data) {
    }

    public Parcel transactForReply(int code, Parcel data) {
        return null;
    }
}
