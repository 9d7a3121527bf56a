// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class NativeComponentFactory {

    public NativeAdComponent create(AdRequestModule requestModule, ValueModule valueModule, NativeJsonModule jsonModule) {
        return null;
    }
}
