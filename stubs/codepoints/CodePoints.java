// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package codepoints;

public class CodePoints {

    public static int toCodePoint(char high, char low) {
        return 0;
    }
}
