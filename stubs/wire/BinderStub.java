// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

import android.os.Parcel;

public abstract class BinderStub {

    public BinderStub(String descriptor) {
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
