// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package common;

import ads.AdContext;
import ads.AdResponse;

public class ConfigCallback {

    public ConfigCallback(AdContext adContext, AdResponse response, int kind, Object extra) {
    }
}
