// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.os.RemoteException;

public class CustomEventCallback {

    public void onFailure(AdErrorInfo error) throws RemoteException {
    }
}
