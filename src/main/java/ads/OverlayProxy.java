package ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import wrapper.WrappedObject;

public final class OverlayProxy extends BinderProxyBase implements OverlayInterface {

    public OverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    @Override
    public final void onActivityResult(int i,

                                       int i2, Intent intent) {
        Parcel obtainAndWriteInterfaceToken = obtainData();
        obtainAndWriteInterfaceToken.writeInt(i);
        obtainAndWriteInterfaceToken.writeInt(i2);
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, intent);
        transactOneway(12, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void setAdWrapper(WrappedObject adWrapper) {

        Parcel obtainAndWriteInterfaceToken = obtainData();

        ParcelHelper.writeBinder(obtainAndWriteInterfaceToken, adWrapper);

        transactOneway(13, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void getSavedState(Bundle bundle) {
        Parcel obtainAndWriteInterfaceToken = obtainData();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, bundle);
        Parcel reply = transactAndRead(6, obtainAndWriteInterfaceToken);
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onBackPressed() {
        transactOneway(8, obtainData());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Parcel obtainAndWriteInterfaceToken = obtainData();
        ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, bundle);
        transactOneway(1, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void onPause() {
        transactOneway(3, obtainData());
    }

    @Override
    public final void onRestart() {
        transactOneway(5, obtainData());
    }

    @Override
    public final void onResume() {
        transactOneway(10, obtainData());
    }

    @Override
    public final void onStart() {
        transactOneway(7, obtainData());
    }

    @Override
    public final void onStop() {
        transactOneway(4, obtainData());
    }

    @Override
    public final boolean isFocused() {
        Parcel reply = transactAndRead(11, obtainData());

        boolean result = reply.readInt() != 0;

        reply.recycle();

        return result;
    }

    @Override
    public final void onUserLeaveHint() {
        transactOneway(9, obtainData());
    }

    @Override
    public final void onWindowFocus() {
        transactOneway(2, obtainData());
    }

    @Override
    public final void onDestroy() {
        transactOneway(14, obtainData());
    }
}
