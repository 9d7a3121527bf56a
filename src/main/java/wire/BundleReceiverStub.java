/*
 * Binder stub for the IBundleReceiver interface, which unpacks an incoming first-call transaction
 * into a Bundle and passes it to the subclass's handleBundle.
 */
package wire;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public abstract class BundleReceiverStub extends BinderStub implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any other transaction code is reported as unhandled by returning false.
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return false;
        } else {
            Bundle paramBundle = ParcelUtil.readParcelable(data, Bundle.CREATOR);

            ((BundleHandler) this).handleBundle(paramBundle);
            reply.writeNoException();
        }

        return true;
    }
}
