// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package chars;

public class Surrogates {

    public static boolean isSurrogate(char c) {
        return false;
    }

    public static boolean isLowSurrogate(char low) {
        return false;
    }

    public static boolean isHighSurrogate(char high) {
        return false;
    }
}
