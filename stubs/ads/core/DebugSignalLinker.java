// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads.core;

import android.content.Context;

public class DebugSignalLinker {

    public Object lock;
    public boolean linked;

    public boolean isLinked() {
        return false;
    }

    public boolean verifyLink(Context context, String adUnitId, String sessionId) {
        return false;
    }

    public void reportLink(Context context, String sessionId, String linkToken, String adUnitId) {
    }

    public void showMessage(Context context, String message, boolean isError, boolean showToast) {
    }

    public void promptLink(Context context, String adUnitId, String sessionId) {
    }

    public void release(Context context) {
    }
}
