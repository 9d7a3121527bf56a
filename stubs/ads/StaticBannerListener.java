// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class StaticBannerListener {

    public StaticBannerListener(Object tracker, ResultSlot<StaticBannerAd> ready, AdRequest request, AdWebView webView, AdEnvironment environment, boolean extensionEnabled, Object extension) {
    }
}
