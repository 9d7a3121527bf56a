// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import java.util.concurrent.Executor;

public class AdHelpers {

    public AdHelpers(Object value) {
    }

    public static void checkRequirement(Object value, Class<?> type) {
    }

    public static PendingResult transformAsync(PendingResult input, Object transform, Executor executor) {
        return null;
    }
}
