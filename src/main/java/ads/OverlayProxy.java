/*
 * Forwards an overlay's activity lifecycle and related events across a binder to a remote overlay
 * interface, identified by the descriptor passed to the base class. Each method fills a parcel
 * obtained from obtainData and sends it with its own fixed transaction code. Most calls are
 * one-way. Only getSavedState and isFocused wait for a reply, which they read and then recycle.
 */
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
    public final void onActivityResult(int requestCode,

                                       int resultCode, Intent intent) {
        // The request code, the result code and then the intent are written in the order the
        // remote side reads them.
        Parcel data = obtainData();
        data.writeInt(requestCode);
        data.writeInt(resultCode);
        ParcelHelper.writeParcelable(data, intent);
        transactOneway(12, data);
    }

    @Override
    public final void setAdWrapper(WrappedObject adWrapper) {

        Parcel data = obtainData();

        // The wrapper is sent as a binder reference, so the remote side works with this live
        // object rather than a copy.
        ParcelHelper.writeBinder(data, adWrapper);

        transactOneway(13, data);
    }

    @Override
    public final void getSavedState(Bundle bundle) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        // After the call, the remote side may write state back into the bundle; a nonzero leading
        // int in the reply means the state is present.
        Parcel reply = transactAndRead(6, data);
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
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        transactOneway(1, data);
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
        // A blocking call whose reply holds a single int, where any nonzero value means true.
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
