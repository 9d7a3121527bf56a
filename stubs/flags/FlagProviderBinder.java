// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package flags;

import android.os.IBinder;

public class FlagProviderBinder {

    public static FlagProvider asInterface(IBinder binder) {
        return null;
    }
}
