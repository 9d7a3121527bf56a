// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import java.util.concurrent.Executor;

public class AdExecutors {
    public static TaskExecutor background;
    public static Executor shared;
}
