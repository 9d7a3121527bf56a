// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package util;

public class AdLogger {

    public static void log(String message) {
    }

    public static void logWarning(String message, Throwable cause) {
    }

    public static void logError(String message, Throwable cause) {
    }
}
