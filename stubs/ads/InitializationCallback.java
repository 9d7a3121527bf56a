// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.os.RemoteException;

import java.util.List;

public interface InitializationCallback {

    void onInitializationComplete(List<Object> statuses) throws RemoteException;
}
