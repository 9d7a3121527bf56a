/*
 * Static helpers that join three or four strings, or append two strings to the caller's builder
 * and return its whole text.
 */
package a1;

// ビルド時に切り出された文字列連結
public class StringConcat {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
