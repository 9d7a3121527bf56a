// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package cache;

import android.content.Context;

public class CacheDirSupplier {

    public CacheDirSupplier(Context context) {
    }
}
