// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.os.RemoteException;

public class MediationAdListener {

    public void onLoadFailure(AdErrorInfo error) throws RemoteException {
    }

    public void onLoadFailureWithMessage(int code, String message) throws RemoteException {
    }

    public void onLoadFailureCode(int code) throws RemoteException {
    }
}
