// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads;

public class DebugEventLogger {

    public DebugEventLogger(Object config) {
    }

    public static boolean isEnabled() {
        return false;
    }

    public void log(String name, Object event) {
    }
}
