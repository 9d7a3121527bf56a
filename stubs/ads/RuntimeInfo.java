// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.content.Context;

public class RuntimeInfo {
    public Context context;
    public Object versionInfo;
}
