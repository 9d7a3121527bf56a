/*
 * Appends a then b to sb and returns its entire contents.
 */
package text;

// ビルド時に切り出された文字列連結
public class TextFormatter {
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
