/*
 * Draws the text through the view's drawAlignedText, then returns a new empty StringBuilder for
 * the next line.
 */
package render;

import app.section.SectionView;

// ビルド時に切り出されたもの: 前の行を描いて次の行を始める
// (app.common.TextBuilder.appendTextRecord と同じ)
public class TextBuilder {
    public static StringBuilder drawAndStart(SectionView view, String text, float x, float y, int align) {
        view.drawAlignedText(text, x, y, align);
        return new StringBuilder();
    }
}
