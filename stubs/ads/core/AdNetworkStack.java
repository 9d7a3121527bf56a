// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads.core;

import android.content.Context;

import ads.UrlConnectionStack;

public class AdNetworkStack {

    public AdNetworkStack(Context context, UrlConnectionStack stack) {
    }
}
