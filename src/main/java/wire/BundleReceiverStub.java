package wire;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends BinderStub implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean dispatchTransaction(int origin, Parcel source, Parcel reply, int type) {
        int intExtra = 1;

        if (origin != intExtra) {
            return false;
        } else {
            Bundle paramBundle = ParcelUtil.readParcelable(source, Bundle.CREATOR);

            ((BundleHandler) this).handleBundle(paramBundle);
            reply.writeNoException();
        }

        return true;
    }
}
