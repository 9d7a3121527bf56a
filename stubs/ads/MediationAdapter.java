// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.content.Context;

import wrapper.ObjectHolder;

public class MediationAdapter {

    public boolean showAlternate(ObjectHolder<Context> context) {
        return false;
    }

    public boolean showDefault(ObjectHolder<Context> context) {
        return false;
    }
}
