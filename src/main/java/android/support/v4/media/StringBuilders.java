/*
 * Static helpers that join two strings or start a StringBuilder holding one string.
 */
package android.support.v4.media;

// ビルド時に切り出された文字列連結
public class StringBuilders {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
