// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import org.json.JSONObject;

public class NativeJsonModule {

    public NativeJsonModule(JSONObject json, NativeAdState adState) {
    }
}
