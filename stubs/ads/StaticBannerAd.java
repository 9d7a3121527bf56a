// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class StaticBannerAd {

    public BannerController getOverlayController() {
        return null;
    }

    public AdLifecycle getLifecycle() {
        return null;
    }
}
