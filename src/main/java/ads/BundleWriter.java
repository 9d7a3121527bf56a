/*
 * Writes one value into a target Bundle, choosing how by the variant given at construction: a
 * permissions string list, a memory-info bundle nested under the device child bundle, or a query
 * string.
 */
package ads;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BundleWriter implements BundleContributor {
    public final int variant;
    public final Object payload;

    @Override
    public final void contribute(Object target) {
        // Any variant other than 0 or 1 takes the default branch, so the variant 2 used by
        // DefaultBundleCallable writes the query string.
        switch (this.variant) {
            case 0:
                Bundle bundle = (Bundle) target;
                bundle.putStringArrayList("android_permissions", (ArrayList<String>) this.payload);
                break;
            case 1:
                Bundle parent = (Bundle) target;
                Bundle deviceInfo = BundleHelper.childBundle(parent, "device");
                Bundle memoryInfo = (Bundle) this.payload;
                deviceInfo.putBundle("android_mem_info", memoryInfo);
                // Putting the device bundle back on the parent keeps the change attached whether
                // or not childBundle returned a bundle the parent already held.
                parent.putBundle("device", deviceInfo);
                break;
            default:
                Bundle bundle2 = (Bundle) target;
                String value = (String) this.payload;
                // Null or empty strings are skipped, so a null payload leaves the bundle
                // unchanged.
                if (!TextUtils.isEmpty(value)) {
                    bundle2.putString("query_info", value);
                }
                break;
        }
    }

    public BundleWriter(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }
}
