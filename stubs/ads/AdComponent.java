// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import modules.ModuleSettings;

public class AdComponent {

    public AdComponent(AdComponentParent parent, ModuleSettings settings, AdHelpers first, AdHelpers second, RequestModule requestModule, DefaultModule defaultModule, Object extra, Object extra2) {
    }
}
