// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ and ads/core/ call.
package ads;

import android.view.View;

import java.util.concurrent.Executor;

public class ViewTracker {

    public void setView(View view) {
    }

    public void addListener(Object listener, Executor executor) {
    }

    public void dispatch() {
    }
}
