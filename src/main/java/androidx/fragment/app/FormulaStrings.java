/*
 * Static helpers that return (c - a*b)/d as decimal text, or start a StringBuilder from given
 * strings, optionally with a capacity and a long placed between them.
 */
package androidx.fragment.app;

// ビルド時に切り出された周長の式と文字列連結
public class FormulaStrings {
    // (c - a*b) / d : 角の丸みの分を引いた周長 (m)
    public static String scaledDifference(double a, double b, double c, double d) {
        return String.valueOf((c - a * b) / d);
    }

    public static StringBuilder newBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder newBuilder(int capacity, String a, long b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c);
    }
}
