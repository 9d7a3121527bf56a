// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import java.util.Map;

public class TrackedEvent {

    public Map<String, String> params;

    public static TrackedEvent create(String action) {
        return null;
    }

    public Map<String, String> toMap() {
        return null;
    }
}
