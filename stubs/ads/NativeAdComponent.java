// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class NativeAdComponent {

    public CustomClickHandler clickHandler() {
        return null;
    }

    public NativeListenerSet nativeListeners() {
        return null;
    }

    public ActiveViewBinder activeViewBinder() {
        return null;
    }

    public MediaListenerSet mediaListeners() {
        return null;
    }

    public Object nativeAd() {
        return null;
    }
}
