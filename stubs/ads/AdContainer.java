// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class AdContainer {

    public AdEventDispatcher getDispatcher() {
        return null;
    }

    public MediaResource getPrimaryResource() {
        return null;
    }

    public MediaResource getSecondaryResource() {
        return null;
    }
}
