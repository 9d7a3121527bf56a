// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class NumericKeypad {

    public static Status toStatus(RemoteException e) {
        return null;
    }
}
