// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.content.Context;

public class DynamicBannerListener {

    public DynamicBannerListener(Context context, Object tracker, ResultSlot<DynamicBannerAd> ready, AdRequest request, AdWebView webView, AdEnvironment environment, boolean extensionEnabled, Object extension) {
    }
}
