// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package mediation;

import common.LoadError;

public interface LoadCallback {

    void onAdFailedToLoad(LoadError mediationErrorCode);
}
