// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package drawables;

import android.content.res.Resources;

import engine.ResourceHandle;

public class LazyDrawableResource {

    public static ResourceHandle obtain(Resources resources, ResourceHandle resource) {
        return null;
    }
}
