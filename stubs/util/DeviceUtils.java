// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package util;

import android.content.Context;

public class DeviceUtils {

    public static boolean isRestricted(Context context) {
        return false;
    }
}
