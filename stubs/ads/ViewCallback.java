// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.view.View;

public interface ViewCallback {

    void onViewBound(View view);
    void dispatchDefault();
    void releaseResources();
}
