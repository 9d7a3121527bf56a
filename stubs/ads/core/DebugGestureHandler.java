// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads.core;

import android.content.Context;

public class DebugGestureHandler {

    public Context context;
    public String adUnitId;
    public String sessionId;
    public String linkToken;

    public void openDebugMenu(Context context) {
    }
}
