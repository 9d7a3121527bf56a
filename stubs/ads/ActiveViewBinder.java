// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import java.util.concurrent.Executor;

public class ActiveViewBinder {
    public ViewTracker tracker;
    public Executor executor;
    public ActiveViewListener unitListener;
}
