// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.os.IBinder;
import android.os.Parcel;

public class BinderProxyBase {

    public BinderProxyBase(IBinder remote, String descriptor) {
    }

    public Parcel obtainData() {
        return null;
    }

    public void transactOneway(int code, Parcel data) {
    }

    public Parcel transactAndRead(int code, Parcel data) {
        return null;
    }
}
