// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads;

import android.content.Context;

public class AdFlags {

    public static Flag<Boolean> volleyCacheInCacheDir;

    public static void initialize(Context context) {
    }
}
