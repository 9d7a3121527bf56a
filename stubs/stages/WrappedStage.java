// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package stages;

import ads.BaseStage;

public class WrappedStage {

    public WrappedStage(BaseStage stage, int mode) {
    }
}
