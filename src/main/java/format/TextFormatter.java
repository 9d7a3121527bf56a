/*
 * Static string helpers; appendAndBuild changes the builder it is given and returns all of its
 * contents, including any text it already held.
 */
package format;

import android.widget.TextView;

// ビルド時に切り出された文字列連結と入力値の取り出し
public class TextFormatter {
    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String concat(String a, String b, String c) {
        // A null argument appears as the text null.
        return a + b + c;
    }

    // ボタンの表示から単位とコンマを消した数値
    public static String formatValue(TextView button, app.section.TextFormatter formatter) {
        return formatter.stripUnits(button.getText().toString());
    }
}
