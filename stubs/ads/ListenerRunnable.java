// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import common.ConfigCallback;

public class ListenerRunnable implements Runnable {

    public ListenerRunnable(ObservableFuture<AdWebView> future, ConfigCallback callback, int kind) {
    }

    public void run() {
    }
}
