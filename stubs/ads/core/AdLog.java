// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ and ads/core/ call.
package ads.core;

public class AdLog {

    public static void error(String message, Throwable cause) {
    }

    public static void warning(String message) {
    }

    public static void debug(String message) {
    }

    public static void error(String message) {
    }
}
