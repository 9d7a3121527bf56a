/*
 * Sets the paint's text size, then returns a builder already holding s.
 */
package style;

import android.graphics.Paint;

// ビルド時に切り出されたもの: 文字の大きさを決めて次の行を始める
public class PaintLabelBuilder {
    public static StringBuilder startSized(Paint paint, float size, String s) {
        paint.setTextSize(size);
        return new StringBuilder(s);
    }
}
