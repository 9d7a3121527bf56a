/*
 * Delegates unchanged, so the paint's text size is changed as a side effect.
 */
package label;

import android.graphics.Paint;

// style.PaintLabelBuilder.startSized と同じもの
public class PaintLabelBuilder {
    public static StringBuilder sizedBuilder(Paint paint, float size, String s) {
        return style.PaintLabelBuilder.startSized(paint, size, s);
    }
}
