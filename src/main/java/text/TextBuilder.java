/*
 * Delegates unchanged, so the text is drawn at once and a new empty builder returned.
 */
package text;

import app.section.SectionView;

// render.TextBuilder.drawAndStart と同じもの
public class TextBuilder {
    public static StringBuilder drawAndNewBuilder(SectionView view, String text, float x, float y, int align) {
        return render.TextBuilder.drawAndStart(view, text, x, y, align);
    }
}
