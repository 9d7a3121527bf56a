// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.os.Bundle;

public class BundleHelper {

    public static Bundle childBundle(Bundle parent, String key) {
        return null;
    }
}
