// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package flags;

import android.content.Context;
import android.os.RemoteException;

import wrapper.ObjectBox;

public interface FlagProvider {

    void init(ObjectBox<Context> context) throws RemoteException;
}
