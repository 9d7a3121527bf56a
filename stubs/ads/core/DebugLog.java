// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads.core;

public class DebugLog {

    public static void log(String message) {
    }
}
