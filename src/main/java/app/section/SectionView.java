/*
 * Draws a steel section data card onto a Canvas: a shape bitmap, a bracketed title, dimension
 * labels at fixed pixel positions, a weight line at the bottom right and a right-aligned column of
 * section properties. A caller first runs loadImage for the section number, so that background
 * (and for some numbers secondaryBitmap, extraBitmap1 and extraBitmap2) hold decoded images. It
 * then calls drawSection with the canvas, the value strings, the section number and the variant.
 * drawSection stores these in fields and dispatches on the number, either inline or to a drawNNN
 * method that reads the same fields. Every step shares one Paint, so a size, alignment, colour or
 * scale set by one step carries into the next; drawTitle ends at size 33 and centred, and the
 * helpers put back the alignment or size they change.
 */
package app.section;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.media.StringBuilders;
import android.view.View;

import com.dravera.application.kouzaiv1.R;
import androidx.core.content.ContextCompat;
import java.math.BigDecimal;

import format.TextFormatter;
import render.TextBuilder;
import style.PaintLabelBuilder;

// 断面情報のテキスト・グラフィックを表示するView
public class SectionView extends View {

    /** 描画に使用するペイントオブジェクト。 */
    public Paint paint = new Paint();

    /** 各行の開始位置 */
    public int baseY = 80;
    /** 1行あたりの行間(pixel) */
    public int lineSpacing = 24;

    /** 表示モード */
    public AppState displayMode = AppState.instance;

    /** 表示値の計算を受け持つクラス */
    public Catalogue catalogue = new Catalogue(getContext());

    /**
     * Resources of the view's context. Every bitmap decoded in loadImage and draw309And310 comes
     * from here, and so do the string resources used for captions and extra rows. Field
     * initialisers run after the View constructor has returned, so getContext() already returns
     * the context that was passed in.
     */
    public Resources res = getContext().getResources();

    /**
     * Value strings of the last drawSection call. This is the caller's own array, not a copy, so
     * draw411's writes into it are visible to the caller. Each layout reads fixed indices, so the
     * array must be long enough for the section drawn, or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] labels;

    /** 断面データ情報：セクションタイプ */
    public int sectionType;
    /** 断面データ情報：バリエーション */
    public int variant;

    /** 断面全体背景 */
    public Bitmap background;
    /** 断面情報合成用画像1 */
    public Bitmap secondaryBitmap;
    /** 断面情報合成用画像2 */
    public Bitmap extraBitmap1;
    /** 断面情報合成用画像3 */
    public Bitmap extraBitmap2;

    /**
     * Fill colour of the boxes that drawTextWithBackground paints behind text. drawSection sets it
     * on every call from displayMode.colorFlag: the orange7 resource colour when the flag is set,
     * white otherwise.
     */
    public int textColor;
    /**
     * Canvas width taken at the start of drawSection. Right-hand text is anchored at viewWidth -
     * 10, the title is centred on viewWidth / 2, and drawTitle compresses the title to fit within
     * this width.
     */
    public int viewWidth;

    /**
     * Target of the current drawSection call. Draw methods and helpers use this field instead of a
     * parameter, so they only work once drawSection has set it, and afterwards they keep drawing
     * onto the last canvas passed in.
     */
    public Canvas canvas;

    /**
     * Sets up the shared paint once, with anti-aliasing and a typeface loaded from the ARIALI.TTF
     * asset. No code in this class replaces the typeface afterwards, so every later draw uses it.
     */
    public SectionView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(), "ARIALI.TTF");
        paint.setTypeface(tf);
    }

    /**
     * Draws one complete card. Canvas, values, section number and variant are stored in fields
     * first, because the drawNNN methods and helpers read them from there. The switch then draws
     * the layout for the section number. A number with no case draws nothing in the switch but
     * still gets the description and footer lines. Those two lines come last, after the paint is
     * reset to blue and size 22, so they overlay whatever the layout drew in that area.
     */
    public void drawSection(Canvas canvas, String[] values, int sectionType, int variant) {

        // Read before any layout code runs, because every weight line and property row is
        // right-aligned at viewWidth - 10.
        this.viewWidth = canvas.getWidth();

        // Recomputed on every draw, so a change of displayMode.colorFlag shows on the next redraw
        // without building a new view.
        textColor =  this.displayMode.colorFlag ? ContextCompat.getColor(getContext(), R.color.orange7) : Color.WHITE ;


        // All four fields are overwritten on every call. A helper called outside drawSection
        // therefore works with the previous card's canvas and values.
        this.canvas = canvas;
        this.labels = values;
        this.sectionType = sectionType;
        this.variant = variant;

        // text alignment codes: 0 = left, 1 = center, 2 = right
        switch (sectionType) {

            // Layout 101: the background at the origin, and labels[0] starting at x 295 (code 1 is
            // left alignment in drawAlignedText). The weight comes from the catalogue through
            // drawUnit, and displayMode.viewText1 (centred) and viewText2 (left) are added as
            // captions over textColor boxes.
            case 101: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                drawAlignedText(labels[0], 295, 265, 1);
                drawUnit("kg/m2");
                drawAlignedText(displayMode.viewText1, 285, 85, 0);
                drawAlignedText(displayMode.viewText2, 315, 200, 1);
                break;

            }

            // Same drawing as 101; only the bitmap that loadImage decodes for 102 differs.
            case 102: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                drawAlignedText(labels[0], 295, 265, 1);
                drawUnit("kg/m2");
                drawAlignedText(displayMode.viewText1, 285, 85, 0);
                drawAlignedText(displayMode.viewText2, 315, 200, 1);
                break;

            }

            // Draws with plain canvas.drawText, so these labels get no background box. The colour
            // is the black set by drawTitle. Alignment is switched before each group because the
            // shared paint keeps the last setting. The weight is labels[3] with a per-square-metre
            // unit, not a catalogue value.
            case 103: {
                canvas.drawBitmap(background, 70, 52, paint);
                drawTitle();
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels[1], 92, 133, paint);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(labels[2], 200, 273, paint);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels[9], 380, 64, paint);
                canvas.drawText(labels[8], 400, 175, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                // Weight line sits right-aligned 10 px from the right edge at baseline 316, the
                // same place drawUnit uses in other layouts.
                canvas.drawText(labels[3] + "kg/m2", viewWidth - 10, 316, paint);

                break;
            }

            // Mixes sizes: the dimension labels use the size 33 left by drawTitle, the two radius
            // labels use 28, and the weight goes back to 33.
            case 104: {
                canvas.drawBitmap(background, 50, 80, paint);
                drawTitle();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels[2], 303, 128, paint);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(labels[3], 239, 81, paint);
                canvas.drawText(labels[4], 264, 280, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels[5], 128, 264, paint);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(labels[6], 159, 119, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels[7], 91, 207, paint);

                paint.setTextAlign(Paint.Align.LEFT);
                // Size 28 covers both copies of the radius label below; it is set back to 33 only
                // just before the weight.
                paint.setTextSize(28);
                canvas.drawText("R" + labels[8], 214, 209, paint);

                // Switches the shared paint to FILL_AND_STROKE so that the cover box is filled. No
                // code in this class sets the style back, so later drawing with this paint keeps
                // it.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Only a value longer than two characters gets a white box from (336,165) to
                // (416,195) under its second copy: "12" draws no box, while "12.5" does. The
                // colour is set to black again afterwards so that the text shows on the box.
                if (labels[8].length() > 2) {
                    paint.setColor(Color.WHITE);
                    canvas.drawRect(336, 165, 416, 195, paint);
                    paint.setColor(Color.BLACK);
                }

                // Second copy of the radius label, drawn after the box so that it lies on top of
                // it.
                canvas.drawText("R" + labels[8], 336, 190, paint);

                paint.setTextAlign(Paint.Align.RIGHT);
                paint.setTextSize(33);
                // Weight from labels[13], per metre rather than per square metre as in layouts 101
                // to 107.
                canvas.drawText(labels[13] + "kg/m", viewWidth - 10, 316, paint);

                break;
            }

            // labels[0] is drawn left-aligned with plain drawText, so unlike in 101 it has no
            // background box. The weight is labels[1], and the displayMode captions are the same
            // as in 101.
            case 105: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels[0], 295, 265, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels[1] + "kg/m2", viewWidth - 10, 316, paint);
                drawAlignedText(displayMode.viewText1, 285, 85, 0);
                drawAlignedText(displayMode.viewText2, 315, 200, 1);
                break;
            }

            // Weight is chosen by variant as labels[variant + 1]: variant 0 shows labels[1],
            // variant 2 shows labels[3]. The array needs at least variant + 2 entries.
            case 106: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels[0], 295, 265, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels[variant + 1] + "kg/m2", viewWidth - 10, 316, paint);
                drawAlignedText(displayMode.viewText1, 285, 85, 0);
                drawAlignedText(displayMode.viewText2, 315, 200, 1);
                break;
            }

            // Identical to 106, including the weight chosen by variant.
            case 107: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels[0], 295, 265, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels[variant + 1] + "kg/m2", viewWidth - 10, 316, paint);
                drawAlignedText(displayMode.viewText1, 285, 85, 0);
                drawAlignedText(displayMode.viewText2, 315, 200, 1);
                break;
            }

            // Weight comes from catalogue.unitWeight. Above it, at y 290, the variant's catalogue
            // label appears in parentheses at size 22. The size goes back to 33 for
            // displayMode.viewText3, which is centred at (180,135).
            case 108: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels[0], 310, 280, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(catalogue.unitWeight(sectionType, labels, variant) + "kg/m2", viewWidth - 10, 316, paint);
                paint.setTextSize(22);
                canvas.drawText("(" + getTitle() + ")", viewWidth - 10, 290, paint);
                paint.setTextSize(33);
                drawAlignedText(displayMode.viewText3, 180, 135, 0);
                break;
            }

            case 201: {
                // Picks one of the two bitmaps loaded by loadImage(201) from labels[1] divided by
                // values[0] with any '*' removed. "150*" and "100" give 0.667, which is not above
                // 0.8, so secondaryBitmap is drawn; "120" and "100" give 0.833, so background is
                // drawn. Both strings must parse as numbers, or Double.parseDouble throws
                // NumberFormatException.
                double minSpacing = Double.parseDouble(values[0].replace("*", ""));
                double maxSpacing = Double.parseDouble(labels[1]);
                canvas.drawBitmap(maxSpacing / minSpacing > 0.8 ? background : secondaryBitmap, 97, 80, paint);
                drawTitle();
                // The '*' marker is also stripped for display, so the dimension shows as a plain
                // number.
                drawAlignedText(labels[0].replace("*", ""), 270, 190, 0);
                drawAlignedText(labels[1], 175, 312, 0);

                // Alignment codes here are drawAlignedText's own: 2 is right, 1 is left, 0 is
                // centre.
                drawAlignedText(labels[2], 145, 170, 2);
                drawAlignedText(labels[3], 227, 95, 1);
                // Radius label at size 28, right-aligned. drawTextSized puts the previous size
                // back, so the rows after it are not affected.
                drawTextSized("R" + labels[4],
                        145, 215, 2, 28);
                // drawUnit leaves the paint at size 33, so each property row passes size 24
                // explicitly through drawTextSized.
                drawUnit("kg/m");

                // Rows step down from baseY by lineSpacing: row 0 is at y 80 and row 6 at 80 + 24
                // * 6 = 224. The indices go from labels[5] for the area straight to labels[7] for
                // Ix.
                drawTextSized("A:" + labels[5] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, 2, 24);
                drawTextSized("Ix:" + labels[7] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, 2, 24);
                drawTextSized("Iy:" + labels[8] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, 2, 24);
                drawTextSized("ix:" + labels[9] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, 2, 24);
                drawTextSized("iy:" + labels[10] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, 2, 24);
                drawTextSized("Zx:" + labels[11] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, 2, 24);
                drawTextSized("Zy:" + labels[12] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, 2, 24);
                break;

            }

            // Layout with two radius labels, R1 and R2, both left-aligned at size 28. The property
            // rows read labels[6] for the area and then labels[8] to labels[13].
            case 202:
            {

                canvas.drawBitmap(background, 125, 83, paint);
                drawTitle();

                drawAlignedText(labels[0], 260, 189, 1);
                paint.setTextAlign(Paint.Align.CENTER);
                drawAlignedText(labels[1], 180, 312, 0);
                paint.setTextAlign(Paint.Align.RIGHT);
                drawAlignedText(labels[2], 123, 173, 2);
                paint.setTextAlign(Paint.Align.LEFT);
                drawAlignedText(labels[3], 194, 95, 1);
                drawTextSized("R" + labels[4],
                        175, 170, 1, 28); // R1
                drawTextSized("R" + labels[5], 275, 245, 1, 28); // R2
                drawUnit("kg/m");
                // Size 24 is set once here. drawAlignedText keeps whatever size the paint holds,
                // so all seven rows use it.
                paint.setTextSize(24);
                drawAlignedText("A:" + labels[6] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, 2);
                drawAlignedText("Ix:" + labels[8] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, 2);
                drawAlignedText("Iy:" + labels[9] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, 2);
                drawAlignedText("ix:" + labels[10] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, 2);
                drawAlignedText("iy:" + labels[11] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, 2);
                drawAlignedText("Zx:" + labels[12] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, 2);
                drawAlignedText("Zy:" + labels[13] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, 2);

                break;

            }

            // labels[0] is drawn at two dimension positions of the figure. The radii come from
            // labels[2] and labels[3], and the rows read labels[4] for the area and then labels[6]
            // to labels[11].
            case 203:
            {
                canvas.drawBitmap(background, 100, 80, paint);
                drawTitle();
                drawAlignedText(labels[0], 290, 180, 0);
                drawAlignedText(labels[0], 197, 305, 0);
                drawAlignedText(labels[1], 100, 162, 2);
                drawTextSized("R" + labels[2],
                        182, 177, 1, 28);

                drawTextSized("R" + labels[3], 150, 88, 1, 28);
                drawUnit("kg/m");
                paint.setTextSize(24);
                drawAlignedText("A:" + labels[4] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, 2);
                drawAlignedText("Ix:" + labels[6] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, 2);
                drawAlignedText("Iy:" + labels[7] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, 2);
                drawAlignedText("ix:" + labels[8] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, 2);
                drawAlignedText("iy:" + labels[9] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, 2);
                drawAlignedText("Zx:" + labels[10] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, 2);
                drawAlignedText("Zy:" + labels[11] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, 2);
                break;
            }

            // Cases 204 to 214, except 206, hand over to drawNNN methods, which read the fields
            // stored above.
            case 204:
            {
                draw204();
                break;
            }

            case 205:
            {
                draw205();
                break;
            }

            // This layout has a single property row, the area from labels[2]. labels[0] is
            // left-aligned beside the figure and labels[1] is centred below it.
            case 206:
            {
                canvas.drawBitmap(background, 122, 125, paint);
                drawTitle();
                drawAlignedText(labels[0], 328, 185, 1);
                drawAlignedText(labels[1], 200, 267, 0);
                drawUnit("kg/m");
                paint.setTextSize(24);
                drawAlignedText("A:" + labels[2] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, 2);
                break;
            }

            case 207:
            {
                draw207();
                break;
            }

            case 208:
            {
                draw208();
                break;
            }

            case 209:
            {
                draw209();
                break;
            }

            case 210:
            {
                draw210();
                break;
            }

            case 211:
            {
                draw211();
                break;
            }

            case 212:
            {
                draw212();
                break;
            }

            case 213:
            {
                draw213();
                break;
            }

            case 214:
            {
                draw214();
                break;
            }

            // From here on, most layouts are in their own methods. Some sections share one method:
            // 309 falls through to 310, and 401/405, 404/410, 703/801, 704/708, 705/803, 805/907
            // and 806/909 reach the same method from separate cases.
            case 301:
                draw301();
                break;
            case 302:
                draw302();
                break;
            case 303:
                draw303();
                break;
            case 304:
                draw304();
                break;
            case 305:
                draw305();
                break;
            case 306:
                draw306();
                break;
            case 307:
                draw307();
                break;
            case 308:
                draw308();
                break;
            // 309 and 310 run the same code. Inside it, the shape code in labels[0] and the
            // variant, not the section number, choose the figure.
            case 309:
            case 310:
                draw309And310();
                break;
            case 311:
                draw311();
                break;
            case 401:
                draw401And405();
                break;
            case 402:
                draw402();
                break;
            case 403:
                draw403();
                break;
            case 404:
                draw404And410();
                break;
            case 405:
                draw401And405();
                break;
            case 406:
                draw406();
                break;
            case 407:
                draw407();
                break;
            case 408:
                draw408();
                break;
            case 409:
                draw409();
                break;
            case 410:
                draw404And410();
                break;
            case 411:
                draw411();
                break;
            case 412:
                draw412();
                break;
            case 413:
                draw413();
                break;
            case 414:
                draw414();
                break;

            // Shows labels[2], labels[3] and their joinValues result, labels[2] minus twice
            // labels[3], under labels[2]. For example, "100" and "6" give "88". If either value is
            // "-", the derived value is "-" too.
            case 501:
            {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();

                drawAlignedText(labels[2], 240, 95, 0);
                drawAlignedText(labels[3], 135, 125, 2);
                drawAlignedText(joinValues(labels[2], labels[3]),
                        240, 125, 0);
                drawUnit("kg/m");
                break;
            }

            case 502:
            {

                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();

                drawAlignedText(labels[2], 240, 95, 0);
                // Only the variant's entry labels[3 + variant] is tested. If it is "-", both the
                // second value and the derived value are dashes. Otherwise the second value is
                // taken from the STPY_array string resource at the variant index, not from labels.
                if (labels[3 + variant].equals("-")) {
                    drawAlignedText("-", 135, 125, 2);
                    drawAlignedText("-", 240, 125, 0);
                } else {
                    // The resource array needs an entry at the variant index. joinValues then
                    // parses that entry as a number, so a non-numeric entry throws
                    // NumberFormatException.
                    String[] STPYArray = getResources().getStringArray(R.array.STPY_array);
                    drawAlignedText(STPYArray[variant], 135, 125, 2);

                    drawAlignedText(joinValues(labels[2], STPYArray[variant]),
                            240, 125, 0);
                }
                drawUnit("kg/m");
                break;
            }

            case 503:
            {


                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();

                drawAlignedText(labels[1], 240, 95, 0);
                // Values are paired by variant: the second value is labels[2 + variant * 2], so
                // variant 0 reads labels[2] and variant 1 reads labels[4]. The first value here is
                // labels[1], one index lower than in 501 and 502.
                drawAlignedText(labels[2 + variant * 2], 135, 125, 2);

                drawAlignedText(joinValues(labels[1], labels[2 + variant * 2]),
                        240, 125, 0);
                drawUnit("kg/m");

                break;
            }
            // Sections 504 to 508 and 509 to 512 run the same method, and loadImage gives all of
            // 501 to 512 one shared bitmap, so these cards differ only in their values.
            case 504:
            case 505:
            case 506:
            case 507:
            case 508:
            {
                draw504To512();
                break;
            }

            case 509:
            case 510:
            case 511:
            case 512:
            {
                draw504To512();
                break;
            }

            case 601:
                draw601();
                break;
            case 602:
                draw602();
                break;
            case 603:
                draw603();
                break;
            case 604:
                draw604();
                break;
            case 605:
                draw605();
                break;
            case 606:
                draw606();
                break;
            case 607:
                draw607();
                break;
            case 608:
                draw608();
                break;
            case 609:
                draw609();
                break;

            case 701:
                draw701();
                break;
            case 702:
                draw702();
                break;
            case 703:
                draw703And801();
                break;
            case 704:
                draw704And708();
                break;
            case 705:
                draw705And803();
                break;
            case 706:
                draw706();
                break;
            case 707:
                draw707();
                break;
            case 708:
                draw704And708();
                break;
            case 709:
                draw709();
                break;

            case 801:
                draw703And801();
                break;
            case 802:
                draw802();
                break;
            case 803:
                draw705And803();
                break;
            case 804:
                draw804();
                break;
            case 805:
                draw805And907();
                break;
            case 806:
                draw806And909();
                break;

            case 901:
                draw901();
                break;
            case 902:
                draw902();
                break;
            case 903:
                draw903();
                break;
            case 904:
                draw904();
                break;
            case 905:
                draw905();
                break;
            case 906:
                draw906();
                break;
            case 907:
                draw805And907();
                break;
            case 908:
                draw908();
                break;
            case 909:
                draw806And909();
                break;

        }

        // After the layout, the paint is reset for the caption lines. Setting blue, size 22 and
        // left alignment here overrides whatever state the layout left.
        paint.setColor(Color.BLUE);
        paint.setTextSize(22);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(catalogue.getDescription(sectionType), 10, 62, paint);

        // The footer line is skipped only for 213 when values[14] is "●". Because of the
        // short-circuit, values[14] is read only for 213, so other sections do not need a
        // fifteenth entry.
        if ( !(sectionType == 213 && values[14].equals("●"))) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(catalogue.footerText(sectionType), 20, 84, paint);
        }
    }

    /**
     * Draws 204: the bitmap at (100,80), labels[0] to labels[2] as dimensions with background
     * boxes, and two left-aligned radius labels at size 28. The seven property rows at size 24
     * read labels[5] for the area and labels[7] to labels[12] for Ix to Zy.
     */
    public void draw204() {

        canvas.drawBitmap(background, 100, 80, paint);
        drawTitle();

        paint.setTextSize(33);
        drawAlignedText(labels[0], 270, 180, 1);
        drawAlignedText(labels[1], 170, 305, 0);
        drawAlignedText(labels[2], 100, 162, 2);
        drawTextSized("R" + labels[3],
                182, 177, 1, 28);

        drawTextSized("R" + labels[4], 150, 88, 1, 28);
        drawUnit("kg/m");
        paint.setTextSize(24);
        drawAlignedText("A:" + labels[5] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, 2);
        drawAlignedText("Ix:" + labels[7] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, 2);
        drawAlignedText("Iy:" + labels[8] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, 2);
        drawAlignedText("ix:" + labels[9] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, 2);
        drawAlignedText("iy:" + labels[10] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, 2);
        drawAlignedText("Zx:" + labels[11] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, 2);
        drawAlignedText("Zy:" + labels[12] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, 2);

    }

    /**
     * Draws 414 mostly from a fixed table instead of labels. The variant picks one of six
     * comma-separated strings, and fields of the split string are drawn at fixed spots, each over
     * a textColor box. Only labels[0] and the catalogue weight come from outside. A variant
     * outside 0 to 5 throws ArrayIndexOutOfBoundsException when the table is indexed.
     */
    public void draw414() {
        float x, y;
        String[] params;

        // 断面全体の背景
        canvas.drawBitmap(background, 0, 0, paint);
        drawTitle();
        // Black text on the textColor boxes. drawTextWithBackground puts this colour back after
        // filling each box, so it holds for every label below.
        paint.setColor(Color.BLACK);

        // 名称
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(33);
        x = 435;
        y = 210;
        drawTextWithBackground(canvas, labels[0], x, y, paint, textColor);

        // 寸法値（バリエーションごとにカンマ区切り）
        String paramsString = (new String[]{"M16,16,27,17,32,4.5,25,30", "M20,20,32,21,40,4.5,30,35", "M22,22,36,23,44,6,35,40",
                "M24,24,41,25,48,6,40,45", "M27,27,46,28,56,6,45,50", "M30,30,50,31,60,8,50,55"})[variant];
        // Splitting on commas gives eight fields. For variant 0: params[1] = "16", params[2] =
        // "27", params[3] = "17", params[4] = "32", params[5] = "4.5" and params[7] = "30".
        params = paramsString.split(",");
        paint.setTextAlign(Paint.Align.LEFT);
        x = 105;
        y = 100;
        drawTextWithBackground(canvas, params[3], x, y, paint, textColor);

        x = 115;
        y = 175;
        drawTextWithBackground(canvas, params[4], x, y, paint, textColor);

        paint.setTextAlign(Paint.Align.CENTER);
        x = 85;
        y = 205;
        drawTextWithBackground(canvas, params[2], x, y, paint, textColor);

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        x = 335;
        y = 110;
        drawTextWithBackground(canvas, params[5], x, y, paint, textColor);
        y = 230;
        // params[5] is shown twice, at y 110 and y 230, in the column at x 335.
        drawTextWithBackground(canvas, params[5], x, y, paint, textColor);
        y = 260;
        drawTextWithBackground(canvas, params[1], x, y, paint, textColor);

        y = 170;
        // params[7] is passed together with "+(" and ")" to build the bracketed label, drawn 20 px
        // right of the size-24 column at x 335.
        drawTextWithBackground(canvas, text.TextFormatter.concat(android.support.v4.media.StringBuilders.newBuilder("+("), params[7], ")"), x + 20, y, paint, textColor);

        // 単位重量
        paint.setTextSize(33);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Unit text is "kg/" followed by the vl_tanni2 string resource. This line has no
        // background box, unlike the labels above it.
        String kgmString = catalogue.unitWeight(sectionType, labels, variant) + "kg/" + res.getString(R.string.vl_tanni2);
        x = viewWidth - 10;
        y = 316;
        canvas.drawText(kgmString, x, y, paint);
    }

    /**
     * Same table and layout as draw414, with these differences: the name sits at y 190, params[5]
     * is drawn once at y 210, params[1] is at y 240, and the bracketed label at y 150 uses
     * params[6] instead of params[7].
     */
    public void draw413() {
        float x, y;
        String[] params;

        // 断面全体の背景
        canvas.drawBitmap(background, 0, 0, paint);
        drawTitle();
        paint.setColor(Color.BLACK);

        // 名称
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(33);
        x = 435;
        y = 190;
        drawTextWithBackground(canvas, labels[0], x, y, paint, textColor);

        // 寸法値（バリエーションごとにカンマ区切り）
        String paramsString = (new String[]{"M16,16,27,17,32,4.5,25,30", "M20,20,32,21,40,4.5,30,35", "M22,22,36,23,44,6,35,40",
                "M24,24,41,25,48,6,40,45", "M27,27,46,28,56,6,45,50", "M30,30,50,31,60,8,50,55"})[variant];
        params = paramsString.split(",");
        paint.setTextAlign(Paint.Align.LEFT);
        x = 105;
        y = 100;
        drawTextWithBackground(canvas, params[3], x, y, paint, textColor);

        x = 115;
        y = 175;
        drawTextWithBackground(canvas, params[4], x, y, paint, textColor);

        paint.setTextAlign(Paint.Align.CENTER);
        x = 85;
        y = 205;
        drawTextWithBackground(canvas, params[2], x, y, paint, textColor);

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        x = 335;
        y = 210;
        drawTextWithBackground(canvas, params[5], x, y, paint, textColor);
        y = 240;
        drawTextWithBackground(canvas, params[1], x, y, paint, textColor);

        y = 150;
        drawTextWithBackground(canvas, text.TextFormatter.concat(android.support.v4.media.StringBuilders.newBuilder("+("), params[6], ")"), x + 20, y, paint, textColor);

        // 単位重量
        paint.setTextSize(33);
        paint.setTextAlign(Paint.Align.RIGHT);
        String kgmString = catalogue.unitWeight(sectionType, labels, variant) + "kg/" + res.getString(R.string.vl_tanni2);
        x = viewWidth - 10;
        y = 316;
        canvas.drawText(kgmString, x, y, paint);
    }

    // 断面番号に応じて画像を読み込む（複数画像の断面はフィールドへ直接設定）
    public void loadImage(int sectionNum) {

        // Must run before drawSection for the same section number, because the layouts draw these
        // bitmaps. Single-image numbers decode into bg and store it through setImageFile at the
        // end. Multi-image numbers set background, secondaryBitmap and, for 311, the two extra
        // bitmaps directly, then return. A single-image load does not clear secondaryBitmap or the
        // extra bitmaps. Numbers without a case, including 309 and 310, return at default and keep
        // the previous bitmaps.
        Bitmap bg = null;
        switch (sectionNum) {
            case 101:
                bg = BitmapFactory.decodeResource(res, R.drawable.img101);
                break;
            case 102:
                bg = BitmapFactory.decodeResource(res, R.drawable.img102);
                break;
            case 103:
                bg = BitmapFactory.decodeResource(res, R.drawable.img103);
                break;
            case 104:
                bg = BitmapFactory.decodeResource(res, R.drawable.img104);
                break;
            case 105:
                bg = BitmapFactory.decodeResource(res, R.drawable.img105);
                break;
            case 106:
                bg = BitmapFactory.decodeResource(res, R.drawable.img106);
                break;
            case 107:
                bg = BitmapFactory.decodeResource(res, R.drawable.img107);
                break;
            case 108:
                bg = BitmapFactory.decodeResource(res, R.drawable.img108);
                break;
            case 201:
                // Two images, because drawSection picks one per draw from the ratio of labels[1]
                // to labels[0].
                background = BitmapFactory.decodeResource(res, R.drawable.img201_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img201_02);
                return;
            case 202:
                bg = BitmapFactory.decodeResource(res, R.drawable.img202);
                break;
            case 203:
                bg = BitmapFactory.decodeResource(res, R.drawable.img203);
                break;
            case 204:
                bg = BitmapFactory.decodeResource(res, R.drawable.img204);
                break;
            case 205:
                bg = BitmapFactory.decodeResource(res, R.drawable.img205);
                break;
            case 206:
                bg = BitmapFactory.decodeResource(res, R.drawable.img206);
                break;
            case 207:
                bg = BitmapFactory.decodeResource(res, R.drawable.img207);
                break;
            case 208:
                bg = BitmapFactory.decodeResource(res, R.drawable.img208);
                break;
            case 209:
                bg = BitmapFactory.decodeResource(res, R.drawable.img209);
                break;
            case 210:
                bg = BitmapFactory.decodeResource(res, R.drawable.img210);
                break;
            case 211:
                bg = BitmapFactory.decodeResource(res, R.drawable.img211);
                break;
            case 212:
                bg = BitmapFactory.decodeResource(res, R.drawable.img212);
                break;
            case 213:
                bg = BitmapFactory.decodeResource(res, R.drawable.img213);
                break;
            case 214:
                bg = BitmapFactory.decodeResource(res, R.drawable.img214);
                break;
            case 301:
                // Two images: draw301 uses background when labels[2] equals labels[3], and
                // secondaryBitmap otherwise.
                background = BitmapFactory.decodeResource(res, R.drawable.img301_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img301_02);
                return;
            case 302:
                bg = BitmapFactory.decodeResource(res, R.drawable.img302);
                break;
            case 303:
                bg = BitmapFactory.decodeResource(res, R.drawable.img303);
                break;
            case 304:
                bg = BitmapFactory.decodeResource(res, R.drawable.img304);
                break;
            case 305:
                bg = BitmapFactory.decodeResource(res, R.drawable.img305);
                break;
            case 306:
                bg = BitmapFactory.decodeResource(res, R.drawable.img306);
                break;
            case 307:
                // Two images, picked in draw307 by whether labels[1] / labels[0] is above 0.8.
                background = BitmapFactory.decodeResource(res, R.drawable.img307_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img307_02);
                return;
            case 308:
                // Two images, picked in draw308 by the same 0.8 ratio rule as 307.
                background = BitmapFactory.decodeResource(res, R.drawable.img308_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img308_02);
                return;
            case 311:
                // Four images, one for each pattern 1 to 4 read by draw311 from labels[0].
                background = BitmapFactory.decodeResource(res, R.drawable.img311_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img311_02);
                extraBitmap1 = BitmapFactory.decodeResource(res, R.drawable.img311_03);
                extraBitmap2 = BitmapFactory.decodeResource(res, R.drawable.img311_04);
                return;
            case 401:
                bg = BitmapFactory.decodeResource(res, R.drawable.img401);
                break;
            case 402:
                bg = BitmapFactory.decodeResource(res, R.drawable.img402);
                break;
            case 403:
                bg = BitmapFactory.decodeResource(res, R.drawable.img403);
                break;
            case 404:
                bg = BitmapFactory.decodeResource(res, R.drawable.img404);
                break;
            case 405:
                bg = BitmapFactory.decodeResource(res, R.drawable.img405);
                break;
            case 406:
                bg = BitmapFactory.decodeResource(res, R.drawable.img406);
                break;
            case 407:
                bg = BitmapFactory.decodeResource(res, R.drawable.img407);
                break;
            case 408:
                bg = BitmapFactory.decodeResource(res, R.drawable.img408);
                break;
            case 409:
                // Two images: draw409 uses background when labels[0] equals labels[1], and
                // secondaryBitmap otherwise.
                background = BitmapFactory.decodeResource(res, R.drawable.img409_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img409_02);
                return;
            case 410:
                bg = BitmapFactory.decodeResource(res, R.drawable.img410);
                break;
            case 411:
                // Two images, with the same equal-values rule as 409, used by draw411.
                background = BitmapFactory.decodeResource(res, R.drawable.img411_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img411_02);
                return;
            case 412:
                // Two images, with the same equal-values rule, used by draw412.
                background = BitmapFactory.decodeResource(res, R.drawable.img412_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img412_02);
                return;
            case 413:
                bg = BitmapFactory.decodeResource(res, R.drawable.img413);
                break;
            case 414:
                bg = BitmapFactory.decodeResource(res, R.drawable.img414);
                break;
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
            case 507:
            case 508:
            case 509:
            case 510:
            case 511:
            case 512:
                // Sections 501 to 512 share one image; only the text drawn over it differs.
                bg = BitmapFactory.decodeResource(res, R.drawable.img501);
                break;
            case 601:
                bg = BitmapFactory.decodeResource(res, R.drawable.img601);
                break;
            case 602:
                bg = BitmapFactory.decodeResource(res, R.drawable.img602);
                break;
            case 603:
                bg = BitmapFactory.decodeResource(res, R.drawable.img603);
                break;
            case 604:
                bg = BitmapFactory.decodeResource(res, R.drawable.img604);
                break;
            case 605:
                bg = BitmapFactory.decodeResource(res, R.drawable.img605);
                break;
            case 606:
                bg = BitmapFactory.decodeResource(res, R.drawable.img606);
                break;
            case 607:
                bg = BitmapFactory.decodeResource(res, R.drawable.img607);
                break;
            case 608:
                bg = BitmapFactory.decodeResource(res, R.drawable.img608);
                break;
            case 609:
                bg = BitmapFactory.decodeResource(res, R.drawable.img609);
                break;
            case 701:
                bg = BitmapFactory.decodeResource(res, R.drawable.img701);
                break;
            case 702:
                bg = BitmapFactory.decodeResource(res, R.drawable.img702);
                break;
            case 703:
                // Two images, picked in draw703And801 by whether labels[1] / labels[0] is above
                // 0.8.
                background = BitmapFactory.decodeResource(res, R.drawable.img703_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img703_02);
                return;
            case 704:
                bg = BitmapFactory.decodeResource(res, R.drawable.img704);
                break;
            case 705:
                bg = BitmapFactory.decodeResource(res, R.drawable.img705);
                break;
            case 706:
                bg = BitmapFactory.decodeResource(res, R.drawable.img706);
                break;
            case 707:
                // Two images, picked in draw707 by the same 0.8 ratio rule.
                background = BitmapFactory.decodeResource(res, R.drawable.img707_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img707_02);
                return;
            case 708:
                bg = BitmapFactory.decodeResource(res, R.drawable.img708);
                break;
            case 709:
                bg = BitmapFactory.decodeResource(res, R.drawable.img709);
                break;
            case 801:
                // 801 shares draw703And801 with 703, so it needs the same pair of images.
                background = BitmapFactory.decodeResource(res, R.drawable.img801_01);
                secondaryBitmap = BitmapFactory.decodeResource(res, R.drawable.img801_02);
                return;
            case 802:
                bg = BitmapFactory.decodeResource(res, R.drawable.img802);
                break;
            case 803:
                bg = BitmapFactory.decodeResource(res, R.drawable.img803);
                break;
            case 804:
                bg = BitmapFactory.decodeResource(res, R.drawable.img804);
                break;
            case 805:
                bg = BitmapFactory.decodeResource(res, R.drawable.img805);
                break;
            case 806:
                bg = BitmapFactory.decodeResource(res, R.drawable.img806);
                break;
            case 901:
                bg = BitmapFactory.decodeResource(res, R.drawable.img901);
                break;
            case 902:
                bg = BitmapFactory.decodeResource(res, R.drawable.img902);
                break;
            case 903:
                bg = BitmapFactory.decodeResource(res, R.drawable.img903);
                break;
            case 904:
                bg = BitmapFactory.decodeResource(res, R.drawable.img904);
                break;
            case 905:
                bg = BitmapFactory.decodeResource(res, R.drawable.img905);
                break;
            case 906:
                bg = BitmapFactory.decodeResource(res, R.drawable.img906);
                break;
            case 907:
                bg = BitmapFactory.decodeResource(res, R.drawable.img907);
                break;
            case 908:
                bg = BitmapFactory.decodeResource(res, R.drawable.img908);
                break;
            case 909:
                bg = BitmapFactory.decodeResource(res, R.drawable.img909);
                break;
            // Unknown numbers, and 309 and 310, return without touching the bitmap fields.
            // draw309And310 decodes its own image on each draw.
            default:
                return;
        }
        // Reached only by single-image cases; the decoded bitmap replaces background.
        setImageFile(bg);
    }

    /**
     * Draws 209 with two radius labels and seven property rows built by a chain of TextBuilder and
     * TextFormatter calls. Each row string is passed to the next TextBuilder.drawAndStart call
     * together with that row's position and alignment code 2. The last string, Zy, goes to
     * drawAlignedText at row 6. The rows read labels[6], [10], [11], [14], [15], [19] and [20].
     */
    public void draw209() {
        canvas.drawBitmap(background, 0, 0, paint);
        drawTitle();
        drawAlignedText(labels[0], 275, 185, 1);
        drawAlignedText(labels[1], 170, 320, 0);
        drawAlignedText(labels[2], 120, 165, 2);
        // labels[3] is passed with position (180,240) and code 1. The builder returned then
        // continues with "R" and labels[4] to form the size-28 radius label at (185,190).
        drawTextSized(TextBuilder.drawAndStart(this, labels[3], 180, 240, 1)
                .append("R").append(labels[4]).toString(), 185, 190, 1, 28);
        drawTextSized(StringBuilders.newBuilder("R").append(labels[5]).toString(), 230, 235, 1, 28);
        drawUnit("kg/m");
        // The area row starts from PaintLabelBuilder.startSized with size 24 and "A:", followed by
        // labels[6] and "cm2".
        String areaText = TextFormatter.appendAndBuild(PaintLabelBuilder.startSized(paint, 24, "A:"), labels[6], "cm2");
        String inertiaXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, areaText, viewWidth - 10, baseY + lineSpacing * 0, 2)
                .append("Ix:"), labels[10], "cm4");
        String inertiaYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, inertiaXText, viewWidth - 10, baseY + lineSpacing * 1, 2)
                .append("Iy:"), labels[11], "cm4");
        String radiusXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, inertiaYText, viewWidth - 10, baseY + lineSpacing * 2, 2)
                .append("ix:"), labels[14], "cm ");
        String radiusYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, radiusXText, viewWidth - 10, baseY + lineSpacing * 3, 2)
                .append("iy:"), labels[15], "cm ");
        String modulusXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, radiusYText, viewWidth - 10, baseY + lineSpacing * 4, 2)
                .append("Zx:"), labels[19], "cm3");
        String modulusYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, modulusXText, viewWidth - 10, baseY + lineSpacing * 5, 2)
                .append("Zy:"), labels[20], "cm3");
        // Final row at baseY + 6 * lineSpacing = 224.
        drawAlignedText(modulusYText, viewWidth - 10, baseY + lineSpacing * 6, 2);
    }

    /**
     * Draws the bracketed title centred at the top. The text is the catalogue's formatLabel result
     * for the current section, values and variant, with "$$$" removed, placed between 【 and 】. The
     * builder is started from the shared paint with size 36. If the measured width exceeds
     * viewWidth, the text is squeezed horizontally. Afterwards the scale is reset and the size set
     * to 33, which the callers rely on as their default label size.
     */
    public void drawTitle() {
        paint.setColor(Color.BLACK);
        String title = PaintLabelBuilder.startSized(this.paint, 36, "【").append(this.catalogue.formatLabel(this.sectionType, this.labels, this.variant)
                .replace("$$$", "")).append("】").toString();
        int width = 0;
        float[] widths = new float[title.length()];
        // count is the number of characters measured. The running total is cast to int after each
        // glyph, so two widths of 10.6 add up to 20, not 21.
        int count = paint.getTextWidths(title, widths);
        for (int i = 0; i < count; i++) {
            width = (int) (width + widths[i]);
        }
        // shrink the title horizontally when it is wider than the view
        if (width > viewWidth) {
            // For example, a title 600 px wide on a 480 px view gets scale 0.8 and spans the whole
            // view. The float cast stops the ratio from being integer-divided down to 0.
            paint.setTextScaleX((float) viewWidth / width);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        // Centred on viewWidth / 2 with baseline 40. The division is integer division, so a 481 px
        // view centres at 240.
        canvas.drawText(title,
                viewWidth / 2, 40, paint);
        // Reset so that later text is drawn at normal width; otherwise every label after a long
        // title would stay compressed.
        paint.setTextScaleX(1f);
        // Default label size for callers: many layouts draw their dimension labels right after
        // drawTitle without setting a size.
        paint.setTextSize(33);
    }

    /**
     * Draws 207: one dimension label centred at (207,200) and property rows built by the
     * TextBuilder chain. Ix and Iy both read labels[3], ix and iy labels[4], and Zx and Zy
     * labels[5], so each x row always shows the same value as its y row.
     */
    public void draw207() {
        canvas.drawBitmap(background, 147, 125, paint);
        drawTitle();
        drawAlignedText(labels[0], 207, 200, 0);
        drawUnit("kg/m");
        String areaText = TextFormatter.appendAndBuild(PaintLabelBuilder.startSized(paint, 24, "A:"), labels[1], "cm2");
        String inertiaXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, areaText, viewWidth - 10, baseY + lineSpacing * 0, 2)
                .append("Ix:"), labels[3], "cm4");
        String inertiaYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, inertiaXText, viewWidth - 10, baseY + lineSpacing * 1, 2)
                .append("Iy:"), labels[3], "cm4");
        String radiusXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, inertiaYText, viewWidth - 10, baseY + lineSpacing * 2, 2)
                .append("ix:"), labels[4], "cm");
        String radiusYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, radiusXText, viewWidth - 10, baseY + lineSpacing * 3, 2)
                .append("iy:"), labels[4], "cm");
        String modulusXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, radiusYText, viewWidth - 10, baseY + lineSpacing * 4, 2)
                .append("Zx:"), labels[5], "cm3");
        String modulusYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, modulusXText, viewWidth - 10, baseY + lineSpacing * 5, 2)
                .append("Zy:"), labels[5], "cm3");
        drawAlignedText(modulusYText, viewWidth - 10, baseY + lineSpacing * 6, 2);
    }

    /**
     * Draws 304 with plain canvas.drawText, so no text gets a background box. labels[2] appears
     * twice, at the top and bottom dimension positions. The weight is labels[6], and the rows read
     * labels[5] for the area and labels[9] to labels[14] for Ix to Zy.
     */
    public void draw304() {
        canvas.drawBitmap(background, 142, 80, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[1], 140, 195, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[2], 210, 84, paint);
        canvas.drawText(labels[2], 210, 309, paint);
        canvas.drawText(labels[3], 300, 257, paint);
        canvas.drawText(labels[4], 225, 195, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Weight text is built from a fresh StringBuilder with labels[6] and "kg/m", drawn at the
        // size 33 left by drawTitle.
        canvas.drawText(TextFormatter.appendAndBuild(new StringBuilder(), labels[6], "kg/m"), viewWidth - 10, 316, paint);
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("A:"), labels[5], "cm2"), viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Ix:"), labels[9], "cm4"), viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Iy:"), labels[10], "cm4"), viewWidth - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("ix:"), labels[11], "cm "), viewWidth - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("iy:"), labels[12], "cm "), viewWidth - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Zx:"), labels[13], "cm3"), viewWidth - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Zy:"), labels[14], "cm3"), viewWidth - 10, baseY + lineSpacing * 6, paint);
    }

    /**
     * Draws 306 with plain drawText. labels[1] to labels[4] are all left-aligned at their
     * positions. The weight is labels[6], and the rows read labels[5] and labels[9] to labels[14],
     * as in 304.
     */
    public void draw306() {
        canvas.drawBitmap(background, 110, 80, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[1], 72, 192, paint);
        canvas.drawText(labels[2], 202, 85, paint);
        canvas.drawText(labels[3], 132, 309, paint);
        canvas.drawText(labels[4], 282, 197, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TextFormatter.appendAndBuild(new StringBuilder(), labels[6], "kg/m"), viewWidth - 10, 316, paint);
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("A:"), labels[5], "cm2"), viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Ix:"), labels[9], "cm4"), viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Iy:"), labels[10], "cm4"), viewWidth - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("ix:"), labels[11], "cm "), viewWidth - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("iy:"), labels[12], "cm "), viewWidth - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Zx:"), labels[13], "cm3"), viewWidth - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Zy:"), labels[14], "cm3"), viewWidth - 10, baseY + lineSpacing * 6, paint);
    }

    /**
     * Draws 305: labels[2] is drawn twice, at (168,85) and (237,309). The weight is labels[6], and
     * the rows read labels[5], [9], [10], [13], [14], [18] and [19], skipping the entries between.
     */
    public void draw305() {
        canvas.drawBitmap(background, 122, 83, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[1], 70, 200, paint);
        canvas.drawText(labels[2], 168, 85, paint);
        canvas.drawText(labels[2], 237, 309, paint);
        canvas.drawText(labels[3], 335, 260, paint);
        canvas.drawText(labels[4], 248, 195, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TextFormatter.appendAndBuild(new StringBuilder(), labels[6], "kg/m"), viewWidth - 10, 316, paint);
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("A:"), labels[5], "cm2"), viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Ix:"), labels[9], "cm4"), viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Iy:"), labels[10], "cm4"), viewWidth - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("ix:"), labels[13], "cm "), viewWidth - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("iy:"), labels[14], "cm "), viewWidth - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Zx:"), labels[18], "cm3"), viewWidth - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Zy:"), labels[19], "cm3"), viewWidth - 10, baseY + lineSpacing * 6, paint);
    }

    /**
     * Draws 208: labels[0] is drawn twice, centred at (185,110) and left-aligned at (265,205). As
     * in 207, each axis pair reads one entry (labels[3], [4] and [5]), so x and y rows match.
     */
    public void draw208() {
        canvas.drawBitmap(background, 132, 110, paint);
        drawTitle();
        drawAlignedText(labels[0], 185, 110, 0);
        drawAlignedText(labels[0], 265, 205, 1);
        drawUnit("kg/m");
        String areaText = TextFormatter.appendAndBuild(PaintLabelBuilder.startSized(paint, 24, "A:"), labels[1], "cm2");
        String inertiaXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, areaText, viewWidth - 10, baseY + lineSpacing * 0, 2)
                .append("Ix:"), labels[3], "cm4");
        String inertiaYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, inertiaXText, viewWidth - 10, baseY + lineSpacing * 1, 2)
                .append("Iy:"), labels[3], "cm4");
        String radiusXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, inertiaYText, viewWidth - 10, baseY + lineSpacing * 2, 2)
                .append("ix:"), labels[4], "cm");
        String radiusYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, radiusXText, viewWidth - 10, baseY + lineSpacing * 3, 2)
                .append("iy:"), labels[4], "cm");
        String modulusXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, radiusYText, viewWidth - 10, baseY + lineSpacing * 4, 2)
                .append("Zx:"), labels[5], "cm3");
        String modulusYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, modulusXText, viewWidth - 10, baseY + lineSpacing * 5, 2)
                .append("Zy:"), labels[5], "cm3");
        drawAlignedText(modulusYText, viewWidth - 10, baseY + lineSpacing * 6, 2);
    }

    /**
     * Draws 213 with the same positions as 201, but always draws background and never chooses by
     * ratio. values[14] of this section also decides in drawSection whether the footer line is
     * drawn.
     */
    public void draw213() {
        canvas.drawBitmap(background, 97, 80, paint);
        drawTitle();
        drawAlignedText(labels[0].replace("*", ""), 270, 190, 0);
        drawAlignedText(labels[1], 175, 312, 0);
        drawAlignedText(labels[2], 145, 173, 2);
        // labels[3] is passed with (227,95) and code 1. The returned builder continues with "R"
        // and labels[4] for the size-28 right-aligned radius at (145,215).
        drawTextSized(TextBuilder.drawAndStart(this, labels[3], 227, 95, 1)
                .append("R").append(labels[4]).toString(), 145, 215, 2, 28);
        drawUnit("kg/m");
        String areaText = TextFormatter.appendAndBuild(PaintLabelBuilder.startSized(paint, 24, "A:"), labels[5], "cm2");
        String inertiaXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, areaText, viewWidth - 10, baseY + lineSpacing * 0, 2)
                .append("Ix:"), labels[7], "cm4");
        String inertiaYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, inertiaXText, viewWidth - 10, baseY + lineSpacing * 1, 2)
                .append("Iy:"), labels[8], "cm4");
        String radiusXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, inertiaYText, viewWidth - 10, baseY + lineSpacing * 2, 2)
                .append("ix:"), labels[9], "cm ");
        String radiusYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, radiusXText, viewWidth - 10, baseY + lineSpacing * 3, 2)
                .append("iy:"), labels[10], "cm ");
        String modulusXText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, radiusYText, viewWidth - 10, baseY + lineSpacing * 4, 2)
                .append("Zx:"), labels[11], "cm3");
        String modulusYText = TextFormatter.appendAndBuild(TextBuilder.drawAndStart(this, modulusXText, viewWidth - 10, baseY + lineSpacing * 5, 2)
                .append("Zy:"), labels[12], "cm3");
        drawAlignedText(modulusYText, viewWidth - 10, baseY + lineSpacing * 6, 2);
    }

    /**
     * Draws 409, whose figure depends on whether labels[0] equals labels[1]. Equal values use
     * background with one set of positions; different values use secondaryBitmap with another. A
     * caption under the title depends on labels[2]: "(R)" and "(S)" pick their own string
     * resources, and anything else uses vl_gitem_text2.
     */
    public void draw409() {
        String de = res.getString(R.string.vl_gitem_text2);
        if (labels[2].equals("(R)"))
            de = res.getString(R.string.vl_gitem_text3);
        if (labels[2].equals("(S)"))
            de = res.getString(R.string.vl_gitem_text4);
        drawTitle();
        paint.setTextSize(20);
        paint.setTextAlign(Paint.Align.LEFT);
        // Caption at size 20, in parentheses at (30,85), left-aligned from the previous line.
        canvas.drawText(TextFormatter.concat("(", de, ")"), 30, 85, paint);
        // Both branches set size 33 before the dimension labels, because the caption left the
        // paint at 20.
        if (labels[0].equals(labels[1])) {
            canvas.drawBitmap(background, 92, 113, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(33);
            canvas.drawText(labels[0], 273, 192, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(labels[1], 175, 299, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(labels[3], 87, 190, paint);
        } else {
            canvas.drawBitmap(secondaryBitmap, 130, 87, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(36);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(33);
            canvas.drawText(labels[0], 280, 185, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(labels[1], 195, 309, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(labels[3], 125, 190, paint);
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        // Weight from labels[4]. The rows read A, Ix and Iy from labels[5] to labels[7], ix and iy
        // from labels[10] and labels[11], and Zx and Zy from labels[8] and labels[9], so the array
        // order differs from the row order.
        canvas.drawText(TextFormatter.appendAndBuild(new StringBuilder(), labels[4], "kg/m"), viewWidth - 10, 316, paint);
        paint.setTextSize(24);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("A:"), labels[5], "cm2"), viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Ix:"), labels[6], "cm4"), viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Iy:"), labels[7], "cm4"), viewWidth - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("ix:"), labels[10], "cm"), viewWidth - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("iy:"), labels[11], "cm"), viewWidth - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Zx:"), labels[8], "cm3"), viewWidth - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText(TextFormatter.appendAndBuild(StringBuilders.newBuilder("Zy:"), labels[9], "cm3"), viewWidth - 10, baseY + lineSpacing * 6, paint);
    }

    //--------------------------------------------------------------------------------------------
    // Section Drawing
    //--------------------------------------------------------------------------------------------
    public void draw401And405()
    {
        canvas.drawBitmap(background, 130, 114, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[0],212,114,paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[1],300,180,paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[2] + "kg/m", this.viewWidth - 10,316, paint);
        paint.setTextSize(24);
        //断面積A
        canvas.drawText("A:" + labels[3] + "cm2", this.viewWidth - 10,this.baseY + lineSpacing * (0),paint);
        //断面二次モーメントI
        canvas.drawText("I:" + labels[4] + "cm4", this.viewWidth - 10,this.baseY + lineSpacing * (1),paint);
        //極大断面二次半径i
        canvas.drawText("i:" + labels[6] + "cm", this.viewWidth - 10,this.baseY + lineSpacing * (2),paint);
        //断面係数Z
        canvas.drawText("Z:" + labels[5] + "cm3", this.viewWidth - 10,this.baseY + lineSpacing * (3),paint);
    }

    public void draw404And410()
    {
        // Same positions as draw401And405, but the array order differs: the area is labels[2] and
        // the weight labels[3], then I, i and Z come from labels[4] to labels[6] in row order.
        canvas.drawBitmap(background, 130, 114, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[0],212,114,paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[1],300,180,paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[3] + "kg/m", this.viewWidth - 10,316, paint);
        paint.setTextSize(24);
        //断面積A
        canvas.drawText("A:" + labels[2] + "cm2", this.viewWidth - 10,this.baseY + lineSpacing * (0),paint);
        //断面二次モーメントI
        canvas.drawText("I:" + labels[4] + "cm4", this.viewWidth - 10,this.baseY + lineSpacing * (1),paint);
        //極大断面二次半径i
        canvas.drawText("i:" + labels[5] + "cm", this.viewWidth - 10,this.baseY + lineSpacing * (2),paint);
        //断面係数Z
        canvas.drawText("Z:" + labels[6] + "cm3", this.viewWidth - 10,this.baseY + lineSpacing * (3),paint);
    }

    /**
     * Draws 402, where each axis pair reads one entry: Ix and Iy labels[5], ix and iy labels[7],
     * Zx and Zy labels[6]. An eighth row at baseY + 7 * lineSpacing = 248, at size 22, shows the
     * vl_gitem_text5 string followed by "3t".
     */
    public void draw402()
    {
        //A:断面積
        //Ix:X軸に対する断面2次モーメント
        //Iy:Y軸に対する断面2次モーメント
        //ix:X軸に対する断面2次半径
        //iy:Y軸に対する断面2次半径
        //Zx:X軸に対する一般部断面係数
        //Zy:Y軸に対する一般部断面係数
        //限界幅厚比
        canvas.drawBitmap(background, 92, 113, paint);
        drawTitle();

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[0],273,192,paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[1],175,299,paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[2],87,190,paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[3] + "kg/m",this.viewWidth - 10,316,paint);
        paint.setTextSize(24);

        //断面積A
        canvas.drawText("A:" + labels[4] + "cm2", this.viewWidth - 10, this.baseY + lineSpacing * (0), paint);
        //断面二次モーメントI
        canvas.drawText("Ix:" + labels[5] + "cm4", this.viewWidth - 10, this.baseY + lineSpacing * (1), paint);
        //断面二次モーメントI
        canvas.drawText("Iy:" + labels[5] + "cm4", this.viewWidth - 10, this.baseY + lineSpacing * (2), paint);
        //極大断面二次半径i
        canvas.drawText("ix:" + labels[7] + "cm", this.viewWidth - 10, this.baseY + lineSpacing * (3), paint);
        canvas.drawText("iy:" + labels[7] + "cm", this.viewWidth - 10, this.baseY + lineSpacing * (4), paint);
        //断面係数Z
        canvas.drawText("Zx:" + labels[6] + "cm3", this.viewWidth - 10, this.baseY + lineSpacing * (5), paint);
        canvas.drawText("Zy:" + labels[6] + "cm3", this.viewWidth - 10, this.baseY + lineSpacing * (6), paint);
        //限界幅厚比
        paint.setTextSize(22);
        canvas.drawText(res.getString(R.string.vl_gitem_text5) + "3t", this.viewWidth - 10,this.baseY + lineSpacing * (7),paint);
    }
    /**
     * Same positions as the unequal branch of draw409, but every axis has its own entry: Ix
     * labels[5], Iy labels[6], Zx labels[7], Zy labels[8], ix labels[9] and iy labels[10]. The
     * "3t" row is the same as in 402.
     */
    public void draw403()
    {
        //A:断面積
        //Ix:X軸に対する断面2次モーメント
        //Iy:Y軸に対する断面2次モーメント
        //ix:X軸に対する断面2次半径
        //iy:Y軸に対する断面2次半径
        //Zx:X軸に対する一般部断面係数
        //Zy:Y軸に対する一般部断面係数
        //限界幅厚比
        canvas.drawBitmap(background, 130, 87, paint);
        drawTitle();

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[0],280,185,paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[1],195,309,paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[2],125,190,paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[3] + "kg/m",this.viewWidth - 10,316,paint);
        paint.setTextSize(24);

        //断面積A
        canvas.drawText("A:" + labels[4] + "cm2", this.viewWidth - 10, this.baseY + lineSpacing * (0), paint);
        //断面二次モーメントI
        canvas.drawText("Ix:" + labels[5] + "cm4", this.viewWidth - 10, this.baseY + lineSpacing * (1), paint);
        //断面二次モーメントI
        canvas.drawText("Iy:" + labels[6] + "cm4", this.viewWidth - 10, this.baseY + lineSpacing * (2), paint);
        //極大断面二次半径i
        canvas.drawText("ix:" + labels[9] + "cm", this.viewWidth - 10, this.baseY + lineSpacing * (3), paint);
        canvas.drawText("iy:" + labels[10] + "cm", this.viewWidth - 10, this.baseY + lineSpacing * (4), paint);
        //断面係数Z
        canvas.drawText("Zx:" + labels[7] + "cm3", this.viewWidth - 10, this.baseY + lineSpacing * (5), paint);
        canvas.drawText("Zy:" + labels[8] + "cm3", this.viewWidth - 10, this.baseY + lineSpacing * (6), paint);
        //限界幅厚比
        paint.setTextSize(22);
        canvas.drawText(res.getString(R.string.vl_gitem_text5) + "3t", this.viewWidth - 10,this.baseY + lineSpacing * (7),paint);
    }
    /**
     * Draws 702. The weight is labels[4 + variant], so variant 0 reads labels[4] and variant 1
     * reads labels[5]. The rows start at labels[6], and each axis pair shares one entry.
     */
    public void draw702()
    {
        //A:断面積
        //Ix:X軸に対する断面2次モーメント
        //Iy:Y軸に対する断面2次モーメント
        //ix:X軸に対する断面2次半径
        //iy:Y軸に対する断面2次半径
        //Zx:X軸に対する一般部断面係数
        //Zy:Y軸に対する一般部断面係数
        canvas.drawBitmap(background, 92, 103, paint);
        drawTitle();

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[0],273,192,paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[1],175,299,paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[2],87,190,paint);
        paint.setTextAlign(Paint.Align.LEFT);
        // This radius label keeps the size 33 left by drawTitle, unlike the layouts that draw
        // radii at 28.
        canvas.drawText("R" + labels[3],253,103,paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[4 + variant] + "kg/m",this.viewWidth - 10,316,paint);
        paint.setTextSize(24);

        //断面積A
        canvas.drawText("A:" + labels[6] + "cm2", this.viewWidth - 10, this.baseY + lineSpacing * (0), paint);
        //断面二次モーメントI
        canvas.drawText("Ix:" + labels[7] + "cm4", this.viewWidth - 10, this.baseY + lineSpacing * (1), paint);
        //断面二次モーメントI
        canvas.drawText("Iy:" + labels[7] + "cm4",  this.viewWidth - 10, this.baseY + lineSpacing * (2), paint);
        //極大断面二次半径i
        canvas.drawText("ix:" + labels[8] + "cm",  this.viewWidth - 10, this.baseY + lineSpacing * (3), paint);
        canvas.drawText("iy:" + labels[8] + "cm",  this.viewWidth - 10, this.baseY + lineSpacing * (4), paint);
        //断面係数Z
        canvas.drawText("Zx:" + labels[9] + "cm3",  this.viewWidth - 10, this.baseY + lineSpacing * (5), paint);
        canvas.drawText("Zy:" + labels[9] + "cm3",  this.viewWidth - 10, this.baseY + lineSpacing * (6), paint);
    }
    public void draw701()
    {
        canvas.drawBitmap(background, 130, 114, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[0],212,114,paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[1],300,180,paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[3 + variant] + "kg/m",this.viewWidth - 10,316, paint);
        paint.setTextSize(24);
        //断面積A
        canvas.drawText("A:" + labels[2] + "cm2", this.viewWidth - 10, this.baseY + lineSpacing * (0),paint);
        //断面二次モーメントI
        canvas.drawText("I:" + labels[5] + "cm4", this.viewWidth - 10, this.baseY + lineSpacing * (1),paint);
        //極大断面二次半径i
        canvas.drawText("i:" + labels[6] + "cm", this.viewWidth - 10, this.baseY + lineSpacing * (2),paint);
        //断面係数Z
        canvas.drawText("Z:" + labels[7] + "cm3", this.viewWidth - 10, this.baseY + lineSpacing * (3),paint);
    }
    /**
     * Same as case 503, but the pair is offset by one: the second value is labels[3 + variant *
     * 2], so variant 2 reads labels[7]. The derived value is labels[2] minus twice that value,
     * computed through joinValues.
     */
    public void draw504To512()
    {
        canvas.drawBitmap(background, 0, 0, paint);
        drawTitle();
        this.drawAlignedText(labels[2], 240, 95, 0);
        this.drawAlignedText(labels[3 + variant*2], 135, 125, 2);
        this.drawAlignedText(
                this.joinValues(labels[2], labels[3 + variant*2]),
                240,
                125,
                0
        );
        this.drawUnit("kg/m");
    }
    /**
     * Draws 704 and 708: labels[2] is drawn twice, right-aligned at (123,173) and left-aligned at
     * (194,95). Both radii are drawn at size 28 before the size goes back to 33. The weight is
     * labels[14 + variant], and the rows read labels[5] and labels[8] to labels[13].
     */
    public void draw704And708()
    {
        canvas.drawBitmap(background, 125, 83, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[0],260,189,paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[1],180,312,paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[2],123,173,paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[2],194,95,paint);
        paint.setTextSize(28);
        canvas.drawText("R" + labels[3],175,170,paint);
        canvas.drawText("R" + labels[4],275,245,paint);
        paint.setTextSize(33);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[14 + variant] + "kg/m",this.viewWidth - 10,316,paint);

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);
        //断面積A
        canvas.drawText("A:" + labels[5] + "cm2", this.viewWidth - 10, this.baseY + lineSpacing * (0), paint);
        //断面二次モーメントI
        canvas.drawText("Ix:" + labels[8] + "cm4", this.viewWidth - 10, this.baseY + lineSpacing * (1), paint);
        //断面二次モーメントI
        canvas.drawText("Iy:" + labels[9] + "cm4", this.viewWidth - 10, this.baseY + lineSpacing * (2), paint);
        //極大断面二次半径i
        canvas.drawText("ix:" + labels[10] + "cm ", this.viewWidth - 10, this.baseY + lineSpacing * (3), paint);
        canvas.drawText("iy:" + labels[11] + "cm ", this.viewWidth - 10, this.baseY + lineSpacing * (4), paint);
        //断面係数Z
        canvas.drawText("Zx:" + labels[12] + "cm3", this.viewWidth - 10, this.baseY + lineSpacing * (5), paint);
        canvas.drawText("Zy:" + labels[13] + "cm3", this.viewWidth - 10, this.baseY + lineSpacing * (6), paint);


    }
    /**
     * Draws 901: labels[0] is right-aligned on the left side, and labels[1] to labels[3] are
     * left-aligned. The weight is labels[13 + variant], and the rows read labels[4] and labels[7]
     * to labels[12].
     */
    public void draw901()
    {
        canvas.drawBitmap(background, 145, 83, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[0],140,195,paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[1],215,87,paint);
        canvas.drawText(labels[2],215,312,paint);
        canvas.drawText(labels[3],227,200,paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[13 + variant] + "kg/m",this.viewWidth - 10,316,paint);

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);
        //断面積A
        canvas.drawText("A:" + labels[4] + "cm2", this.viewWidth - 10, this.baseY + lineSpacing * (0), paint);
        //断面二次モーメントI
        canvas.drawText("Ix:" + labels[7] + "cm4", this.viewWidth - 10, this.baseY + lineSpacing * (1), paint);
        //断面二次モーメントI
        canvas.drawText("Iy:" + labels[8] + "cm4", this.viewWidth - 10, this.baseY + lineSpacing * (2), paint);
        //極大断面二次半径i
        canvas.drawText("ix:" + labels[9] + "cm ", this.viewWidth - 10, this.baseY + lineSpacing * (3), paint);
        canvas.drawText("iy:" + labels[10] + "cm ", this.viewWidth - 10, this.baseY + lineSpacing * (4), paint);
        //断面係数Z
        canvas.drawText("Zx:" + labels[11] + "cm3", this.viewWidth - 10, this.baseY + lineSpacing * (5), paint);
        canvas.drawText("Zy:" + labels[12] + "cm3", this.viewWidth - 10, this.baseY + lineSpacing * (6), paint);


    }

    /**
     * Same as draw704And708, except that the left copy of labels[2] sits at y 185 instead of 173.
     */
    public void draw802() {
        canvas.drawBitmap(background, 125f, 83f, paint);
        drawTitle();

        paint.setTextAlign(Align.LEFT);
        canvas.drawText(labels[0], 260f, 189f, paint);

        paint.setTextAlign(Align.CENTER);
        canvas.drawText(labels[1], 180f, 312f, paint);

        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(labels[2], 123f, 185f, paint);

        paint.setTextAlign(Align.LEFT);
        canvas.drawText(labels[2], 194f, 95f, paint);

        paint.setTextSize(28);
        canvas.drawText("R" + labels[3], 175f, 170f, paint);
        canvas.drawText("R" + labels[4], 275f, 245f, paint);

        paint.setTextSize(33);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(labels[14 + variant] + "kg/m", viewWidth - 10, 316f, paint);

        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);

        canvas.drawText("A:" + labels[5] + "cm2", viewWidth - 10, baseY + (lineSpacing * 0), paint);
        canvas.drawText("Ix:" + labels[8] + "cm4", viewWidth - 10, baseY + (lineSpacing * 1), paint);
        canvas.drawText("Iy:" + labels[9] + "cm4", viewWidth - 10, baseY + (lineSpacing * 2), paint);
        canvas.drawText("ix:" + labels[10] + "cm ", viewWidth - 10, baseY + (lineSpacing * 3), paint);
        canvas.drawText("iy:" + labels[11] + "cm ", viewWidth - 10, baseY + (lineSpacing * 4), paint);
        canvas.drawText("Zx:" + labels[12] + "cm3", viewWidth - 10, baseY + (lineSpacing * 5), paint);
        canvas.drawText("Zy:" + labels[13] + "cm3", viewWidth - 10, baseY + (lineSpacing * 6), paint);
    }

    /**
     * Draws 709: a fixed "C", labels[1] after a φ sign, labels[4] at the top, and labels[5] and
     * labels[6] right-aligned at x 185. The weight is labels[8 + variant]. The three rows show the
     * area (labels[3]), the vl_gitem_text1 resource with labels[2] in cm, and labels[7] as 2C in
     * mm.
     */
    public void draw709() {
        canvas.drawBitmap(background, 40f, 100f, paint);
        drawTitle();

        paint.setTextAlign(Align.LEFT);
        canvas.drawText("C", 180f, 260f, paint);

        paint.setTextAlign(Align.CENTER);
        canvas.drawText("φ" + labels[1], 115f, 208f, paint);

        canvas.drawText(labels[4], 280f, 100f, paint);

        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(labels[5], 185f, 98f, paint);
        canvas.drawText(labels[6], 185f, 128f, paint);

        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(labels[8 + variant] + "kg/m", viewWidth - 10, 316f, paint);

        // The words "min" and "max" start at x 185 at size 24, left-aligned, exactly where
        // labels[5] and labels[6] end, because those were drawn right-aligned at the same points.
        paint.setTextSize(24);
        paint.setTextAlign(Align.LEFT);
        canvas.drawText("min", 185f, 98f, paint);
        canvas.drawText("max", 185f, 128f, paint);

        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + labels[3] + "cm2", viewWidth - 10, baseY + (lineSpacing * 0), paint);
        canvas.drawText(res.getString(R.string.vl_gitem_text1) + labels[2] + "cm", viewWidth - 10, baseY + (lineSpacing * 1), paint);
        canvas.drawText("2C:" + labels[7] + "mm", viewWidth - 10, baseY + (lineSpacing * 2), paint);
    }

    /**
     * Draws 906: labels[0] left-aligned and labels[1] centred, the weight from labels[3 +
     * variant], and a single area row from labels[2].
     */
    public void draw906() {
        canvas.drawBitmap(background, 122f, 125f, paint);
        drawTitle();

        paint.setTextAlign(Align.LEFT);
        canvas.drawText(labels[0], 328f, 185f, paint);

        paint.setTextAlign(Align.CENTER);
        canvas.drawText(labels[1], 200f, 267f, paint);

        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(labels[3 + variant] + "kg/m", viewWidth - 10, 316f, paint);

        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);

        canvas.drawText("A:" + labels[2] + "cm2", viewWidth - 10, baseY + (lineSpacing * 0), paint);
    }

    public void draw806And909() {
        canvas.drawBitmap(background, 117f, 110f, paint);
        drawTitle();

        paint.setTextAlign(Align.LEFT);
        canvas.drawText(labels[0], 265f, 205f, paint);

        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(labels[6 + variant] + "kg/m", viewWidth - 10, 316f, paint);

        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + labels[1] + "cm2", viewWidth - 10, baseY + (lineSpacing * 0), paint);
        canvas.drawText("Ix:" + labels[2] + "cm4", viewWidth - 10, baseY + (lineSpacing * 1), paint);
        canvas.drawText("Iy:" + labels[2] + "cm4", viewWidth - 10, baseY + (lineSpacing * 2), paint);
        canvas.drawText("ix:" + labels[3] + "cm", viewWidth - 10, baseY + (lineSpacing * 3), paint);
        canvas.drawText("iy:" + labels[3] + "cm", viewWidth - 10, baseY + (lineSpacing * 4), paint);
        canvas.drawText("Zx:" + labels[4] + "cm3", viewWidth - 10, baseY + (lineSpacing * 5), paint);
        canvas.drawText("Zy:" + labels[5] + "cm3", viewWidth - 10, baseY + (lineSpacing * 6), paint);
    }

    /**
     * Like draw409 without the caption: equal labels[0] and labels[1] pick background, otherwise
     * secondaryBitmap. The weight comes from catalogue.unitWeight. Each x row equals its y row
     * (labels[8], [9] and [10]), and the eighth row ends in "3.5t".
     */
    public void draw412() {
        drawTitle();

        if (labels[0].equals(labels[1])) {
            canvas.drawBitmap(background, 92f, 113f, paint);
            paint.setTextAlign(Align.LEFT);
            paint.setTextSize(33);
            canvas.drawText(labels[0], 273f, 192f, paint);
            paint.setTextAlign(Align.CENTER);
            canvas.drawText(labels[1], 175f, 299f, paint);
            paint.setTextAlign(Align.RIGHT);
            canvas.drawText(labels[2], 87f, 190f, paint);
        } else {
            canvas.drawBitmap(secondaryBitmap, 130f, 87f, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(36);
            paint.setTextAlign(Align.LEFT);
            paint.setTextSize(33);
            canvas.drawText(labels[0], 280f, 185f, paint);
            paint.setTextAlign(Align.CENTER);
            canvas.drawText(labels[1], 195f, 309f, paint);
            paint.setTextAlign(Align.RIGHT);
            canvas.drawText(labels[2], 125f, 190f, paint);
        }

        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(catalogue.unitWeight(sectionType, labels, variant) + "kg/m", viewWidth - 10, 316f, paint);

        paint.setTextSize(24);
        canvas.drawText("A:" + labels[6] + "cm2", viewWidth - 10, baseY + (lineSpacing * 0), paint);
        canvas.drawText("Ix:" + labels[8] + "cm4", viewWidth - 10, baseY + (lineSpacing * 1), paint);
        canvas.drawText("Iy:" + labels[8] + "cm4", viewWidth - 10, baseY + (lineSpacing * 2), paint);
        canvas.drawText("ix:" + labels[9] + "cm", viewWidth - 10, baseY + (lineSpacing * 3), paint);
        canvas.drawText("iy:" + labels[9] + "cm", viewWidth - 10, baseY + (lineSpacing * 4), paint);
        canvas.drawText("Zx:" + labels[10] + "cm3", viewWidth - 10, baseY + (lineSpacing * 5), paint);
        canvas.drawText("Zy:" + labels[10] + "cm3", viewWidth - 10, baseY + (lineSpacing * 6), paint);

        paint.setTextSize(22);
        canvas.drawText(res.getString(R.string.vl_gitem_text5) + "3.5t", viewWidth - 10, baseY + (lineSpacing * 7), paint);
    }

    /**
     * Like draw412, but the rows read separate x and y entries and the eighth row ends in "2.5t".
     * When labels[0] equals labels[1], the y entries are first overwritten with the x entries so
     * that both axes show the same values.
     */
    public void draw411() {
        drawTitle();

        if (labels[0].equals(labels[1])) {
            canvas.drawBitmap(background, 92f, 113f, paint);
            paint.setTextAlign(Align.LEFT);
            paint.setTextSize(33);
            canvas.drawText(labels[0], 273f, 192f, paint);

            paint.setTextAlign(Align.CENTER);
            canvas.drawText(labels[1], 175f, 299f, paint);

            paint.setTextAlign(Align.RIGHT);
            canvas.drawText(labels[2], 87f, 190f, paint);
        } else {
            canvas.drawBitmap(secondaryBitmap, 130f, 87f, paint);

            paint.setColor(Color.BLACK);
            paint.setTextSize(36);
            paint.setTextAlign(Align.LEFT);
            paint.setTextSize(33);
            canvas.drawText(labels[0], 280f, 185f, paint);

            paint.setTextAlign(Align.CENTER);
            canvas.drawText(labels[1], 195f, 309f, paint);

            paint.setTextAlign(Align.RIGHT);
            canvas.drawText(labels[2], 125f, 190f, paint);
        }

        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(catalogue.unitWeight(sectionType, labels, variant) + "kg/m", viewWidth - 10, 316f, paint);

        // Equal legs: the y-axis values are the same as the x-axis ones
        if (labels[0].equals(labels[1])) {
            // Writes through to the caller's values array, because labels is that same array.
            // After this, Iy, Zy and iy, drawn from labels[7], [9] and [11], show the x values.
            labels[7] = labels[6];
            labels[9] = labels[8];
            labels[11] = labels[10];
        }

        paint.setTextSize(24);
        canvas.drawText("A:" + labels[5] + "cm2", viewWidth - 10, baseY + (lineSpacing * 0), paint);
        canvas.drawText("Ix:" + labels[6] + "cm4", viewWidth - 10, baseY + (lineSpacing * 1), paint);
        canvas.drawText("Iy:" + labels[7] + "cm4", viewWidth - 10, baseY + (lineSpacing * 2), paint);
        canvas.drawText("ix:" + labels[10] + "cm", viewWidth - 10, baseY + (lineSpacing * 3), paint);
        canvas.drawText("iy:" + labels[11] + "cm", viewWidth - 10, baseY + (lineSpacing * 4), paint);
        canvas.drawText("Zx:" + labels[8] + "cm3", viewWidth - 10, baseY + (lineSpacing * 5), paint);
        canvas.drawText("Zy:" + labels[9] + "cm3", viewWidth - 10, baseY + (lineSpacing * 6), paint);

        paint.setTextSize(22);
        // Concatenating the double 2.5 yields "2.5", so the row reads the resource text, then
        // "2.5", then "t".
        canvas.drawText(res.getString(R.string.vl_gitem_text5) + 2.5 + "t", viewWidth - 10, baseY + (lineSpacing * 7), paint);
    }

    /**
     * Draws 905 with the same positions as 306. The weight is labels[variant + 14], and the rows
     * read labels[4] and labels[8] to labels[13].
     */
    public void draw905() {
        canvas.drawBitmap(background, 110, 80, paint);
        drawTitle();
        paint.setTextAlign(Align.LEFT);
        canvas.drawText(labels[0], 72, 192, paint);
        canvas.drawText(labels[1], 202, 85, paint);
        canvas.drawText(labels[2], 132, 309, paint);
        canvas.drawText(labels[3], 282, 197, paint);
        // Peso por metro
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(labels[(variant + 14)] + "kg/m", viewWidth - 10, 316, paint);
        // A
        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + labels[4] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, paint);
        // Ix
        canvas.drawText("Ix:" + labels[8] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, paint);
        // Iy
        canvas.drawText("Iy:" + labels[9] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, paint);
        // ix
        canvas.drawText("ix:" + labels[10] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, paint);
        // iy
        canvas.drawText("iy:" + labels[11] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, paint);
        // Zx
        canvas.drawText("Zx:" + labels[12] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, paint);
        // Zy
        canvas.drawText("Zy:" + labels[13] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, paint);
    }

    /**
     * Draws 703 and 801, choosing the figure by the ratio of labels[1] to labels[0], as in 201.
     * The labels and rows are drawn with background boxes through drawAlignedText, drawTextSized
     * and the TextBuilder chain.
     */
    public void draw703And801() {
        // The '*' marker is removed before parsing. labels[0] "200*" with labels[1] "180" gives
        // 0.9 and the background image; "200" with "150" gives 0.75 and secondaryBitmap. A zero in
        // labels[0] gives an infinite ratio, which selects background.
        double h = Double.parseDouble(labels[0].replace("*", ""));
        double rhy = Double.parseDouble(labels[1]) / h;

        if (rhy > 0.8) {
            canvas.drawBitmap(background, 97, 80, paint);
        } else {
            canvas.drawBitmap(secondaryBitmap, 97, 80, paint);
        }
        // título
        drawTitle();

        drawAlignedText(labels[0].replace("*", ""), 270, 190, 0);
        // y
        drawAlignedText(labels[1], 175, 312, 0);
        // e
        drawAlignedText(labels[2], 145, 173, 2);
        // rh
        drawTextSized(text.TextBuilder.drawAndNewBuilder(this, labels[3], 227, 95, 1).append("R")
                .append(labels[4]).toString(), 145, 215, 2, 28);

        // Peso por metro
        drawUnit("kg/m");
        // A
        String textB = label.PaintLabelBuilder.sizedBuilder(paint, 24, "A:").append(labels[5]).append("cm2").toString();
        // Each row string is passed with its row position and code 2 to the next drawAndNewBuilder
        // call, whose builder starts the following row. The last string, Zy, is handed to
        // drawAlignedText at row 6.
        String text2 = text.TextBuilder.drawAndNewBuilder(this, textB, viewWidth - 10, baseY + lineSpacing * 0, 2)
                .append("Ix:").append(labels[6]).append("cm4").toString(); // Ix
        String text3 = text.TextBuilder.drawAndNewBuilder(this, text2, viewWidth - 10, baseY + lineSpacing * 1, 2)
                .append("Iy:").append(labels[7]).append("cm4").toString(); // Iy
        String text4 = text.TextBuilder.drawAndNewBuilder(this, text3, viewWidth - 10, baseY + lineSpacing * 2, 2)
                .append("ix:").append(labels[8]).append("cm ").toString(); // ix
        String text5 = text.TextBuilder.drawAndNewBuilder(this, text4, viewWidth - 10, baseY + lineSpacing * 3, 2)
                .append("iy:").append(labels[9]).append("cm ").toString(); // iy
        String text6 = text.TextBuilder.drawAndNewBuilder(this, text5, viewWidth - 10, baseY + lineSpacing * 4, 2)
                .append("Zx:").append(labels[10]).append("cm3").toString(); // Zx
        String text7 = text.TextBuilder.drawAndNewBuilder(this, text6, viewWidth - 10, baseY + lineSpacing * 5, 2)
                .append("Zy:").append(labels[11]).append("cm3").toString(); // Zy
        drawAlignedText(text7, viewWidth - 10, baseY + lineSpacing * 6, 2); // Zy
    }

    /**
     * Draws 602. drawTitle leaves the paint centred, so labels[0] and labels[1] are centred on
     * their x before alignment switches to left for labels[2] and labels[3]. The weight comes from
     * catalogue.unitWeight, and the rows read labels[6] to labels[12].
     */
    public void draw602() {
        canvas.drawBitmap(background, 10, 10, paint);
        // título
        drawTitle();
        // h
        canvas.drawText(labels[0], 85, 190, paint);
        // y
        canvas.drawText(labels[1], 180, 315, paint);
        // e
        paint.setTextAlign(Align.LEFT);
        canvas.drawText(labels[2], 170, 225, paint);
        // r1
        canvas.drawText(labels[3], 255, 95, paint);
        // Peso por metro
        paint.setTextSize(33);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(catalogue.unitWeight(sectionType, labels, variant) + "kg/m", viewWidth - 10, 316, paint);
        // A
        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + labels[6] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, paint);
        // Ix
        canvas.drawText("Ix:" + labels[7] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, paint);
        // Iy
        canvas.drawText("Iy:" + labels[8] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, paint);
        // ix
        canvas.drawText("ix:" + labels[9] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, paint);
        // iy
        canvas.drawText("iy:" + labels[10] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, paint);
        // Zx
        canvas.drawText("Zx:" + labels[11] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, paint);
        // Zy
        canvas.drawText("Zy:" + labels[12] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, paint);
        // Descrição
        paint.setTextSize(22);
        // Variant caption from getTitle, right-aligned at size 22 at y 290, just above the weight
        // line at 316.
        canvas.drawText("(" + getTitle() + ")", viewWidth - 10, 290, paint);
    }

    /**
     * Draws 609. Only labels[0] is shown on the figure, centred by the alignment drawTitle left.
     * The weight is drawn at size 33, the rows read labels[6] to labels[12], and the variant
     * caption appears at y 290.
     */
    public void draw609() {
        canvas.drawBitmap(background, 10, 10, paint);
        // título
        drawTitle();
        // h
        canvas.drawText(labels[0], 65, 205, paint);
        // Peso por metro
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(catalogue.unitWeight(sectionType, labels, variant) + "kg/m", viewWidth - 10, 316, paint);
        // A
        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + labels[6] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, paint);
        // Ix
        canvas.drawText("Ix:" + labels[7] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, paint);
        // Iy
        canvas.drawText("Iy:" + labels[8] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, paint);
        // ix
        canvas.drawText("ix:" + labels[9] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, paint);
        // iy
        canvas.drawText("iy:" + labels[10] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, paint);
        // Zx
        canvas.drawText("Zx:" + labels[11] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, paint);
        // Zy
        canvas.drawText("Zy:" + labels[12] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, paint);
        // Descrição
        paint.setTextSize(22);
        canvas.drawText("(" + getTitle() + ")", viewWidth - 10, 290, paint);
    }

    /**
     * Draws 707: the figure is chosen by whether labels[1] / labels[0] (with '*' removed) is above
     * 0.8. The dimensions are drawn with background boxes, and the rows read labels[4] to
     * labels[10] through the TextBuilder chain.
     */
    public void draw707() {
        double h = Double.parseDouble(labels[0].replace("*", ""));
        double ratio = Double.parseDouble(labels[1]) / h;

        if (ratio > 0.8) {
            canvas.drawBitmap(background, 97, 80, paint);
        } else {
            canvas.drawBitmap(secondaryBitmap, 97, 80, paint);
        }
        // título
        drawTitle();
        paint.setTextAlign(Align.LEFT);
        paint.setTextSize(33);
        drawAlignedText(labels[0].replace("*", ""), 270, 190, 0);

        // y
        drawAlignedText(labels[1], 175, 312, 0);
        // e
        drawAlignedText(labels[2], 145, 173, 2);

        // r
        drawAlignedText(labels[3], 227, 95, 1);

        // Peso por metro
        drawUnit("kg/m");
        // A
        String textF = label.PaintLabelBuilder.sizedBuilder(paint, 24, "A:").append(labels[4]).append("cm2").toString();
        String textF2 = text.TextBuilder.drawAndNewBuilder(this, textF, viewWidth - 10, baseY + lineSpacing * 0, 2)
                .append("Ix:").append(labels[5]).append("cm4").toString(); // Ix
        String textF3 = text.TextBuilder.drawAndNewBuilder(this, textF2, viewWidth - 10, baseY + lineSpacing * 1, 2)
                .append("Iy:").append(labels[6]).append("cm4").toString(); // Iy
        String textF4 = text.TextBuilder.drawAndNewBuilder(this, textF3, viewWidth - 10, baseY + lineSpacing * 2, 2)
                .append("ix:").append(labels[7]).append("cm ").toString(); // ix
        String textF5 = text.TextBuilder.drawAndNewBuilder(this, textF4, viewWidth - 10, baseY + lineSpacing * 3, 2)
                .append("iy:").append(labels[8]).append("cm ").toString(); // iy
        String textF6 = text.TextBuilder.drawAndNewBuilder(this, textF5, viewWidth - 10, baseY + lineSpacing * 4, 2)
                .append("Zx:").append(labels[9]).append("cm3").toString(); // Zx
        String textF7 = text.TextBuilder.drawAndNewBuilder(this, textF6, viewWidth - 10, baseY + lineSpacing * 5, 2)
                .append("Zy:").append(labels[10]).append("cm3").toString(); // Zy
        drawAlignedText(textF7, viewWidth - 10, baseY + lineSpacing * 6, 2); // Zy
    }

    /**
     * Draws 601 with the same structure as draw602. Only the left-aligned positions of labels[2]
     * at (215,225) and labels[3] at (250,95) differ.
     */
    public void draw601() {
        canvas.drawBitmap(background, 10, 10, paint);
        // título
        drawTitle();
        // h
        canvas.drawText(labels[0], 85, 190, paint);
        // y
        canvas.drawText(labels[1], 180, 315, paint);
        // e
        paint.setTextAlign(Align.LEFT);
        canvas.drawText(labels[2], 215, 225, paint);
        // r1
        canvas.drawText(labels[3], 250, 95, paint);
        // Peso por metro
        paint.setTextSize(33);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(catalogue.unitWeight(sectionType, labels, variant) + "kg/m", viewWidth - 10, 316, paint);
        // A
        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + labels[6] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, paint);
        // Ix
        canvas.drawText("Ix:" + labels[7] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, paint);
        // Iy
        canvas.drawText("Iy:" + labels[8] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, paint);
        // ix
        canvas.drawText("ix:" + labels[9] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, paint);
        // iy
        canvas.drawText("iy:" + labels[10] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, paint);
        // Zx
        canvas.drawText("Zx:" + labels[11] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, paint);
        // Zy
        canvas.drawText("Zy:" + labels[12] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, paint);
        // Descrição
        paint.setTextSize(22);

        canvas.drawText("(" + getTitle() + ")", viewWidth - 10, 290, paint);
    }

    /**
     * Derives the radius label from labels[2]: times 2.0 when labels[0] is "1", times 1.2 for any
     * other value. BigDecimal keeps the combined scale, so "4.5" times 2.0 gives "9.00" and "6"
     * times 1.2 gives "7.2". labels[2] must be a decimal number, or the constructor throws
     * NumberFormatException.
     */
    public void draw902() {
        // Raio: espessura multiplicada por 2.0 ou 1.2, conforme labels[0]
        BigDecimal radius = new BigDecimal(labels[2])
                .multiply(labels[0].equals("1") ? new BigDecimal("2.0") : new BigDecimal("1.2"));
        canvas.drawBitmap(background, 107, 113, paint);
        // título
        drawTitle();
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(labels[1], 110, 192, paint);
        paint.setTextAlign(Align.CENTER);
        canvas.drawText(labels[1], 225, 305, paint);
        paint.setTextAlign(Align.LEFT);
        canvas.drawText(labels[2], 190, 186, paint);
        canvas.drawText("R" + radius.toString(), 240, 210, paint);
        // Peso por metro
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(labels[(variant + 12)] + "kg/m", viewWidth - 10, 316, paint);
        // A
        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + labels[3] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, paint);
        // Mesmos valores para os dois eixos
        // Ix
        canvas.drawText("Ix:" + labels[5] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, paint);
        // Iy
        canvas.drawText("Iy:" + labels[5] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, paint);
        // ix
        canvas.drawText("ix:" + labels[8] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, paint);
        // iy
        canvas.drawText("iy:" + labels[8] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, paint);
        // Zx
        canvas.drawText("Zx:" + labels[11] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, paint);
        // Zy
        canvas.drawText("Zy:" + labels[11] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, paint);
    }

    /**
     * Draws 603 with every dimension over a background box: labels[0] to labels[2] centred and
     * labels[3] left-aligned. The weight comes from drawUnit, and the rows read labels[6] to
     * labels[12] through the TextBuilder chain.
     */
    public void draw603() {
        canvas.drawBitmap(background, 10, 10, paint);
        // título
        drawTitle();
        // h
        drawAlignedText(labels[0], 85, 195, 0);
        // y
        drawAlignedText(labels[1], 180, 320, 0);
        // e
        drawAlignedText(labels[2], 140, 80, 0);
        // r1
        drawAlignedText(labels[3], 255, 265, 1);
        // Peso por metro
        drawUnit("kg/m");

        // A
        String textH = label.PaintLabelBuilder.sizedBuilder(paint, 24, "A:").append(labels[6]).append("cm2").toString();
        String textH2 = text.TextBuilder.drawAndNewBuilder(this, textH, viewWidth - 10, baseY + lineSpacing * 0, 2)
                .append("Ix:").append(labels[7]).append("cm4").toString(); // Ix
        String textH3 = text.TextBuilder.drawAndNewBuilder(this, textH2, viewWidth - 10, baseY + lineSpacing * 1, 2)
                .append("Iy:").append(labels[8]).append("cm4").toString(); // Iy
        String textH4 = text.TextBuilder.drawAndNewBuilder(this, textH3, viewWidth - 10, baseY + lineSpacing * 2, 2)
                .append("ix:").append(labels[9]).append("cm ").toString(); // ix
        String textH5 = text.TextBuilder.drawAndNewBuilder(this, textH4, viewWidth - 10, baseY + lineSpacing * 3, 2)
                .append("iy:").append(labels[10]).append("cm ").toString(); // iy
        String textH6 = text.TextBuilder.drawAndNewBuilder(this, textH5, viewWidth - 10, baseY + lineSpacing * 4, 2)
                .append("Zx:").append(labels[11]).append("cm3").toString(); // Zx
        String textH7 = text.TextBuilder.drawAndNewBuilder(this, textH6, viewWidth - 10, baseY + lineSpacing * 5, 2)
                .append("Zy:").append(labels[12]).append("cm3").toString(); // Zy
        drawAlignedText(textH7, viewWidth - 10, baseY + lineSpacing * 6, 2); // Zy

        // Variant caption in parentheses at y 290, built through PaintLabelBuilder with size 22
        // and drawn right-aligned with a background box.
        drawAlignedText(label.PaintLabelBuilder.sizedBuilder(paint, 22, "(").append(getTitle()).append(")").toString(), viewWidth - 10, 290, 2);
    }

    /**
     * Returns the catalogue label at index variant. It is used as the caption in 108 and the
     * 600-series layouts, and throws ArrayIndexOutOfBoundsException if variant is outside that
     * array.
     */
    public String getTitle() {
        return catalogue.getLabels()[variant];
    }

    /**
     * Draws 804 with three radius labels, labels[3] to labels[5], at size 28, then size 33 for the
     * weight from labels[15 + variant]. The rows read labels[6] and labels[9] to labels[14].
     */
    public void draw804() {
        canvas.drawBitmap(background, 100,80,paint);// x, y, paint

        drawTitle();

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[0],270,180, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[1],170,305, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[2],100,162, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(28);
        canvas.drawText("R"+labels[3], 182, 177, paint);
        canvas.drawText("R"+labels[4], 150, 88, paint);
        canvas.drawText("R"+labels[5], 285, 230, paint);

        paint.setTextSize(33);
        paint.setTextAlign(Paint.Align.RIGHT);


        canvas.drawText((labels[15+variant])+"kg/m",viewWidth-10,316, paint);

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(new StringBuilder().append("A:").append(labels[6]).append("cm2").toString(), viewWidth-10, lineSpacing *  0 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Ix:").append(labels[9]).append("cm4").toString(), viewWidth-10, lineSpacing *  1 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Iy:").append(labels[10]).append("cm4").toString(), viewWidth-10, lineSpacing *  2 + baseY, paint);
        canvas.drawText(new StringBuilder().append("ix:").append(labels[11]).append("cm ").toString(), viewWidth-10, lineSpacing *  3 + baseY, paint);
        canvas.drawText(new StringBuilder().append("iy:").append(labels[12]).append("cm ").toString(), viewWidth-10, lineSpacing *  4 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Zx:").append(labels[13]).append("cm3").toString(), viewWidth-10, lineSpacing *  5 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Zy:").append(labels[14]).append("cm3").toString(), viewWidth-10, lineSpacing *  6 + baseY, paint);




    }
    public void draw705And803() {
        canvas.drawBitmap(background, 100,80,paint);// x, y, paint

        drawTitle();

        drawAlignedText(labels[0],290,180, 0);
        drawAlignedText(labels[0],197,305,0);
        drawAlignedText(labels[1],100,162,2);
        drawTextSized(new StringBuilder().append("R").append(labels[2]).toString(), 182, 177, 1,28);
        drawTextSized(new StringBuilder().append("R").append(labels[3]).toString(), 150, 88, 1,28);
        drawUnit("kg/m");

        // property rows, right-aligned one below another
        paint.setTextSize(24);
        drawAlignedText(new StringBuilder().append("A:").append(labels[4]).append("cm2").toString(),viewWidth-10,lineSpacing*0+baseY,2);
        drawAlignedText(new StringBuilder().append("Ix:").append(labels[6]).append("cm4").toString(),viewWidth-10,lineSpacing*1+baseY,2);
        drawAlignedText(new StringBuilder().append("Iy:").append(labels[6]).append("cm4").toString(),viewWidth-10,lineSpacing*2+baseY,2);
        drawAlignedText(new StringBuilder().append("ix:").append(labels[9]).append("cm ").toString(),viewWidth-10,lineSpacing*3+baseY,2);
        drawAlignedText(new StringBuilder().append("iy:").append(labels[9]).append("cm ").toString(),viewWidth-10,lineSpacing*4+baseY,2);
        drawAlignedText(new StringBuilder().append("Zx:").append(labels[12]).append("cm3").toString(),viewWidth-10,lineSpacing*5+baseY,2);
        drawAlignedText(new StringBuilder().append("Zy:").append(labels[12]).append("cm3").toString(),viewWidth-10,lineSpacing*6+baseY,2);
    }


    /**
     * Same radius rule as draw902, but from labels[3]: times 2.0 when labels[0] is "1", otherwise
     * times 1.2. The weight is labels[18 + variant], and the rows read labels[4], [8], [9], [12],
     * [13], [16] and [17].
     */
    public void draw903() {

        BigDecimal weightRed;
        if( labels[0].equals("1")) {
            weightRed = new BigDecimal(labels[3]).multiply(new BigDecimal("2.0"));
        }else{
            weightRed = new BigDecimal(labels[3]).multiply(new BigDecimal("1.2"));
        }

        canvas.drawBitmap(background, 107,113,paint);// x, y, paint
        drawTitle();
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[1],110,192, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[2],205,305, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[3],190,186, paint);
        canvas.drawText(new StringBuilder().append("R").append(weightRed.toString()).toString(),240,210, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText((labels[18+variant])+"kg/m",viewWidth-10,316, paint);
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(new StringBuilder().append("A:").append(labels[4]).append("cm2").toString(), viewWidth-10, lineSpacing *  0 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Ix:").append(labels[8]).append("cm4").toString(), viewWidth-10, lineSpacing *  1 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Iy:").append(labels[9]).append("cm4").toString(), viewWidth-10, lineSpacing *  2 + baseY, paint);
        canvas.drawText(new StringBuilder().append("ix:").append(labels[12]).append("cm ").toString(), viewWidth-10, lineSpacing *  3 + baseY, paint);
        canvas.drawText(new StringBuilder().append("iy:").append(labels[13]).append("cm ").toString(), viewWidth-10, lineSpacing *  4 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Zx:").append(labels[16]).append("cm3").toString(), viewWidth-10, lineSpacing *  5 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Zy:").append(labels[17]).append("cm3").toString(), viewWidth-10, lineSpacing *  6 + baseY, paint);

    }

    /**
     * Draws 608: labels[0] and labels[1] are centred by the alignment drawTitle left. The weight
     * comes from catalogue.unitWeight at size 33, the rows read labels[6] to labels[12], and the
     * variant caption appears at size 22.
     */
    public void draw608() {

        canvas.drawBitmap(background, 10,10,paint);// x, y, paint

        drawTitle();

        canvas.drawText(labels[0],65,240, paint);
        canvas.drawText(labels[1],190,90, paint);

        paint.setTextSize(33);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText((catalogue.unitWeight(sectionType, labels, variant))+"kg/m",viewWidth-10,316, paint);


        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(new StringBuilder().append("A:").append(labels[6]).append("cm2").toString(), viewWidth-10, lineSpacing *  0 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Ix:").append(labels[7]).append("cm4").toString(), viewWidth-10, lineSpacing *  1 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Iy:").append(labels[8]).append("cm4").toString(), viewWidth-10, lineSpacing *  2 + baseY, paint);
        canvas.drawText(new StringBuilder().append("ix:").append(labels[9]).append("cm ").toString(), viewWidth-10, lineSpacing *  3 + baseY, paint);
        canvas.drawText(new StringBuilder().append("iy:").append(labels[10]).append("cm ").toString(), viewWidth-10, lineSpacing *  4 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Zx:").append(labels[11]).append("cm3").toString(), viewWidth-10, lineSpacing *  5 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Zy:").append(labels[12]).append("cm3").toString(), viewWidth-10, lineSpacing *  6 + baseY, paint);


        paint.setTextSize(22);


        canvas.drawText("("+getTitle()+")", viewWidth-10, 290, paint);



    }

    public void draw607() {

        canvas.drawBitmap(background, 10,10,paint);// x, y, paint

        drawTitle();

        canvas.drawText(labels[0],175,90, paint);

        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText((catalogue.unitWeight(sectionType, labels, variant))+"kg/m",viewWidth-10,316, paint);

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(new StringBuilder().append("A:").append(labels[6]).append("cm2").toString(), viewWidth-10, lineSpacing *  0 + baseY, paint);
        canvas.drawText(new StringBuilder().append("I:").append(labels[7]).append("cm4").toString(), viewWidth-10, lineSpacing *  1 + baseY, paint);
        canvas.drawText(new StringBuilder().append("i:").append(labels[9]).append("cm ").toString(), viewWidth-10, lineSpacing *  2 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Z:").append(labels[11]).append("cm3").toString(), viewWidth-10, lineSpacing *  3 + baseY, paint);

        paint.setTextSize(22);


        canvas.drawText("("+getTitle()+")", viewWidth-10, 290, paint);



    }

        /**
         * Draws 706. The radius is always labels[1] times 2.0, so "3.2" gives "6.40". labels[0]
         * appears twice, right-aligned and centred. The weight is labels[11 + variant], and each
         * axis pair reads one entry (labels[4], [7] and [10]).
         */
        public void draw706() {


            BigDecimal weightRed = new BigDecimal(labels[1]).multiply(new BigDecimal("2.0"));
            canvas.drawBitmap(background, 107,113,paint);

            drawTitle();
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(labels[0],110,192, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(labels[0],225,305, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(labels[1],190,186, paint);
            canvas.drawText(new StringBuilder().append("R").append(weightRed.toString()).toString(),240,210, paint);
            paint.setTextAlign(Paint.Align.RIGHT);

            canvas.drawText((labels[11+variant])+"kg/m",viewWidth-10,316, paint);
            paint.setTextSize(24);
            paint.setTextAlign(Paint.Align.RIGHT);

            canvas.drawText(new StringBuilder().append("A:").append(labels[2]).append("cm2").toString(), viewWidth-10, lineSpacing *  0 + baseY, paint);
            canvas.drawText(new StringBuilder().append("Ix:").append(labels[4]).append("cm4").toString(), viewWidth-10, lineSpacing *  1 + baseY, paint);
            canvas.drawText(new StringBuilder().append("Iy:").append(labels[4]).append("cm4").toString(), viewWidth-10, lineSpacing *  2 + baseY, paint);
            canvas.drawText(new StringBuilder().append("ix:").append(labels[7]).append("cm ").toString(), viewWidth-10, lineSpacing *  3 + baseY, paint);
            canvas.drawText(new StringBuilder().append("iy:").append(labels[7]).append("cm ").toString(), viewWidth-10, lineSpacing *  4 + baseY, paint);
            canvas.drawText(new StringBuilder().append("Zx:").append(labels[10]).append("cm3").toString(), viewWidth-10, lineSpacing *  5 + baseY, paint);
            canvas.drawText(new StringBuilder().append("Zy:").append(labels[10]).append("cm3").toString(), viewWidth-10, lineSpacing *  6 + baseY, paint);


        }

    /**
     * Draws 606: labels[0] and labels[1] centred and labels[2] right-aligned at (230,130). The
     * weight comes from the catalogue, the rows read labels[6] to labels[12], and the variant
     * caption appears below.
     */
    public void draw606() {

        canvas.drawBitmap(background, 10,10,paint);// x, y, paint

        drawTitle();

        canvas.drawText(labels[0],65,240, paint);
        canvas.drawText(labels[1],190,90, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[2],230,130, paint);

        paint.setTextSize(33);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText((catalogue.unitWeight(sectionType, labels, variant))+"kg/m",viewWidth-10,316, paint);


        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(new StringBuilder().append("A:").append(labels[6]).append("cm2").toString(), viewWidth-10, lineSpacing *  0 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Ix:").append(labels[7]).append("cm4").toString(), viewWidth-10, lineSpacing *  1 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Iy:").append(labels[8]).append("cm4").toString(), viewWidth-10, lineSpacing *  2 + baseY, paint);
        canvas.drawText(new StringBuilder().append("ix:").append(labels[9]).append("cm ").toString(), viewWidth-10, lineSpacing * 3 +  baseY, paint);
        canvas.drawText(new StringBuilder().append("iy:").append(labels[10]).append("cm ").toString(), viewWidth-10, lineSpacing * 4 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Zx:").append(labels[11]).append("cm3").toString(), viewWidth-10, lineSpacing * 5 +  baseY, paint);
        canvas.drawText(new StringBuilder().append("Zy:").append(labels[12]).append("cm3").toString(), viewWidth-10, lineSpacing * 6 +  baseY, paint);


        paint.setTextSize(22);


        canvas.drawText("("+getTitle()+")", viewWidth-10, 290, paint);



    }



    /**
     * Draws 605: labels[0] centred and labels[1] right-aligned. The rows and caption are the same
     * as in 607: A, I, i and Z from labels[6], [7], [9] and [11].
     */
    public void draw605() {

        canvas.drawBitmap(background, 10,10,paint);// x, y, paint

        drawTitle();

        canvas.drawText(labels[0],175,90, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[1],215,130, paint);

        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText((catalogue.unitWeight(sectionType, labels, variant))+"kg/m",viewWidth-10,316, paint);

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(new StringBuilder().append("A:").append(labels[6]).append("cm2").toString(), viewWidth-10, lineSpacing * 0 + baseY, paint);
        canvas.drawText(new StringBuilder().append("I:").append(labels[7]).append("cm4").toString(), viewWidth-10, lineSpacing * 1 + baseY, paint);
        canvas.drawText(new StringBuilder().append("i:").append(labels[9]).append("cm ").toString(), viewWidth-10, lineSpacing * 2 + baseY, paint);
        canvas.drawText(new StringBuilder().append("Z:").append(labels[11]).append("cm3").toString(), viewWidth-10, lineSpacing * 3 + baseY, paint);

        paint.setTextSize(22);


        canvas.drawText("("+getTitle()+")", viewWidth-10, 290, paint);



    }

    /**
     * Draws 604 with the bitmap at the origin: labels[0] and labels[1] centred and labels[2] and
     * labels[3] right-aligned. The weight comes from the catalogue, and the variant caption is
     * drawn at size 22.
     */
    public void draw604() {
        canvas.drawBitmap(background, 0.0f, 0.0f, paint);
        drawTitle();
        canvas.drawText(labels[0],  75.0f, 210.0f, paint);
        canvas.drawText(labels[1], 185.0f, 100.0f, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[2], 150.0f, 285.0f, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[3], 235.0f, 140.0f, paint);

        paint.setTextSize(33.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(catalogue.unitWeight(sectionType, labels, variant)+"kg/m", viewWidth - 10, 316.0f, paint); // 重量

        // Indices of the property rows in labels, in row order from A to Zy; row n is drawn at
        // baseY + n * lineSpacing.
        int INDEX_A   = 6;
        int INDEX_IX  = 7;
        int INDEX_IY  = 8;
        int INDEX_IXX = 9;
        int INDEX_IYY = 10;
        int INDEX_ZX  = 11;
        int INDEX_ZY  = 12;
        int TX_SIZE   = 24;
        paint.setTextSize(TX_SIZE);
        paint.setTextAlign(Paint.Align.RIGHT);
canvas.drawText("A:"  +labels[INDEX_A]  +"cm2", viewWidth - 10, baseY+lineSpacing*0, paint); // 断面積
canvas.drawText("Ix:" +labels[INDEX_IX] +"cm4", viewWidth - 10, baseY+lineSpacing*1, paint); // 断面2次モーメントx
canvas.drawText("Iy:" +labels[INDEX_IY] +"cm4", viewWidth - 10, baseY+lineSpacing*2, paint); // 断面2次モーメントy
canvas.drawText("ix:" +labels[INDEX_IXX]+"cm ", viewWidth - 10, baseY+lineSpacing*3, paint); // 断面2次半径x
canvas.drawText("iy:" +labels[INDEX_IYY]+"cm ", viewWidth - 10, baseY+lineSpacing*4, paint); // 断面2次半径y
canvas.drawText("Zx:" +labels[INDEX_ZX] +"cm3", viewWidth - 10, baseY+lineSpacing*5, paint); // 断面係数x
canvas.drawText("Zy:" +labels[INDEX_ZY] +"cm3", viewWidth - 10, baseY+lineSpacing*6, paint); // 断面係数y

        paint.setTextSize(22.0f);
        canvas.drawText("("+getTitle()+")", viewWidth - 10, 290.0f, paint); // タイトル
    }

    /**
     * Draws 805 and 907: one centred dimension and the weight from labels[variant + 5]. The area
     * is labels[1], and each axis pair shares one entry after it.
     */
    public void draw805And907() {
        canvas.drawBitmap(background, 147.0f, 125.0f, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[0],  207.0f, 200.0f, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[variant+5] + "kg/m", viewWidth - 10, 316.0f, paint); // 重量
        int INDEX_A   = 1;
        int INDEX_IX  = 2;
        int TX_SIZE   = 24;
        paint.setTextSize(TX_SIZE);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("A:"  +labels[INDEX_A]  +"cm2", viewWidth - 10, baseY+lineSpacing*0, paint); // 断面積
        canvas.drawText("Ix:" +labels[INDEX_IX] +"cm4", viewWidth - 10, baseY+lineSpacing*1, paint); // 断面2次モーメントx
        canvas.drawText("Iy:" +labels[INDEX_IX] +"cm4", viewWidth - 10, baseY+lineSpacing*2, paint); // 断面2次モーメントy
        // INDEX_IX + 1 and INDEX_IX + 2 are labels[3] and labels[4]. Each is shared by the x row
        // and the y row.
        canvas.drawText("ix:" +labels[INDEX_IX+1]+"cm", viewWidth - 10, baseY+lineSpacing*3, paint); // 断面2次半径x
        canvas.drawText("iy:" +labels[INDEX_IX+1]+"cm", viewWidth - 10, baseY+lineSpacing*4, paint); // 断面2次半径y
        canvas.drawText("Zx:" +labels[INDEX_IX+2] +"cm3", viewWidth - 10, baseY+lineSpacing*5, paint); // 断面係数x
        canvas.drawText("Zy:" +labels[INDEX_IX+2] +"cm3", viewWidth - 10, baseY+lineSpacing*6, paint); // 断面係数y
    }

    /**
     * 図画像を再描画する
     */
    public void draw309And310() {
        // Draws 309 and 310 by choosing a bitmap from the shape code in labels[0] and the variant,
        // decoding it into background on every call; this replaces any bitmap loadImage left.
        // Shape 1 has variants 0 to 2, shape 2 variants 0 and 1, shape 3 variants 0 to 2, and
        // shapes 4 and 5 only variant 2. Any other combination draws no figure or labels, but the
        // title and weight are still drawn. labels[0] must parse as an int.
        int shapeCode = Integer.parseInt(labels[0]);
        String unit;
        switch (shapeCode){
            case 1:
                switch (variant){
                    case 0:
                        background = BitmapFactory.decodeResource(res,R.drawable.img309_01);
                        canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        // These labels are right-aligned over textColor boxes; the paint was set
                        // to black just above so that the text shows on the boxes.
                        drawTextWithBackground(canvas, labels[7], 100.0f, 310.0f, paint, textColor);
                        drawTextWithBackground(canvas, labels[9], 65.0f,250.0f, paint, textColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+labels[11], 195.0f, 305.0f, paint, textColor);
                        break;
                    case 1:
                        background = BitmapFactory.decodeResource(res,R.drawable.img309_02);
                        canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        drawTextWithBackground(canvas, labels[14], 110.0f, 290.0f, paint, textColor);
                        drawTextWithBackground(canvas, labels[16], 45.0f, 215.0f, paint, textColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+labels[18], 205.0f, 305.0f, paint, textColor);
                        break;
                    case 2:
                        background = BitmapFactory.decodeResource(res,R.drawable.img309_03);
                        canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(labels[23], 175.0f, 290.0f, paint);
                        drawTextWithBackground(canvas, labels[21], 155.0f, 190.0f,paint, textColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+labels[25], 230.0f, 285.0f, paint, textColor);
                        break;
                }
                break;
            case 2:
                switch (variant) {
                    case 0:
                        background = BitmapFactory.decodeResource(res,R.drawable.img309_04);
                        canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                        // Shapes 2 and 3 draw their dimension labels in light grey, some with
                        // boxes and some without. Only the "t=" thickness label switches to black.
                        paint.setColor(Color.LTGRAY);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.LEFT);

                        canvas.drawText(labels[7], 220.0f, 305.0f, paint);
                        drawTextWithBackground(canvas, labels[9], 275.0f, 170.0f, paint, textColor);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        drawTextWithBackground(canvas, labels[12], 140.0f, 180.0f, paint, textColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+labels[11], 270.0f, 250.0f, paint, textColor);
                        break;
                    case 1:
                        background = BitmapFactory.decodeResource(res,R.drawable.img309_05);
                        canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                        paint.setColor(Color.LTGRAY);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(labels[14], 220.0f, 305.0f, paint);
                        drawTextWithBackground(canvas, labels[16], 310.0f, 150.0f, paint, textColor);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        drawTextWithBackground(canvas, labels[19], 105.0f, 200.0f, paint, textColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+labels[18], 305.0f, 240.0f, paint, textColor);
                        break;
                 }
                 break;
            case 3:
                switch (variant){
                    case 0:
                        background = BitmapFactory.decodeResource(res,R.drawable.img309_06);
                        canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                        paint.setColor(Color.LTGRAY);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(labels[7], 100.0f, 310.0f, paint);
                        drawTextWithBackground(canvas, labels[9], 65.0f,255.0f, paint, textColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        drawTextWithBackground(canvas, labels[12], 295.0f, 270.0f, paint, textColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+labels[11], 365.0f, 250.0f, paint, textColor);
                        break;
                    case 1:
                        background = BitmapFactory.decodeResource(res,R.drawable.img309_07);
                        canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                        paint.setColor(Color.LTGRAY);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(labels[14], 105.0f, 300.0f, paint);
                        drawTextWithBackground(canvas, labels[16], 70.0f, 180.0f,paint, textColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        drawTextWithBackground(canvas, labels[19], 310.0f, 265.0f, paint, textColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+labels[18], 365.0f, 250.0f, paint, textColor);
                        break;
                    case 2:
                        background = BitmapFactory.decodeResource(res,R.drawable.img309_08);
                        canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                        paint.setColor(Color.LTGRAY);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        drawTextWithBackground(canvas, labels[23], 110.0f, 230.0f, paint, textColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        drawTextWithBackground(canvas, labels[26], 305.0f, 265.0f, paint, textColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+labels[25], 380.0f, 250.0f, paint, textColor);
                        break;
                }
                break;
            case 4:
                // Shape 4 has a figure only for variant 2; for its other variants this branch
                // draws nothing.
                if (variant == 2) {
                    background = BitmapFactory.decodeResource(res, R.drawable.img309_09);
                    canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                    paint.setColor(Color.LTGRAY);
                    paint.setTextSize(33.0f);
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(labels[21], 310.0f, 295.0f, paint);
                    drawTextWithBackground(canvas, "Φ"+labels[23], 320.0f,100.0f,paint, textColor);
                    paint.setTextAlign(Paint.Align.RIGHT);
                    drawTextWithBackground(canvas, labels[26], 155.0f,180.0f,paint, textColor);
                    paint.setTextAlign(Paint.Align.LEFT);
                    paint.setColor(Color.BLACK);
                    drawTextWithBackground(canvas, "t="+labels[25], 380.0f, 250.0f, paint, textColor);
                }
                break;
            case 5:
                switch (variant){
                    case 2:
                        background = BitmapFactory.decodeResource(res,R.drawable.img309_10);
                        canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(28.0f);
                        paint.setTextAlign(Paint.Align.LEFT);
                        // Shape 5, variant 2, lists four fixed text lines at size 28, 25 px apart,
                        // built from labels[21], labels[23] and labels[25].
                        canvas.drawText(labels[21]+"吊りﾎﾞﾙﾄ", 280.0f, 110.0f, paint);
                        canvas.drawText(labels[21]+"ﾅｯﾄ", 280.0f, 135.0f, paint);
                        canvas.drawText("ねじ山径Φ"+labels[23], 280.0f, 160.0f, paint);
                        canvas.drawText("ﾅｯﾄ高さ"+labels[25], 280.0f, 185.0f, paint);
                        break;
                }
                break;
        }
        // 図形タイトル描画
        drawTitle();
        // 重量描画
        paint.setTextAlign(Paint.Align.RIGHT);
        // Weight unit is per metre for shapes 1 and 5 and "個" for all other codes, including codes
        // that drew no figure.
        unit = (shapeCode == 1 || shapeCode == 5) ? "m" : "個";
        // The weight is drawn light grey and without a box, unlike the black weight that drawUnit
        // produces elsewhere.
        paint.setColor(Color.LTGRAY);
        canvas.drawText(catalogue.unitWeight(this.sectionType, labels, variant)+"kg/"+unit, viewWidth - 10, 316.0f, paint); // 重量
        // Shape 1 also lists the lengths 4000 and 5000 under a length heading at x 350, at size 33
        // in black.
        if (shapeCode==1){
            paint.setTextSize(33.0f);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);
            canvas.drawText("長さ(L)", 350.0f, 220.0f, paint);
            canvas.drawText("4000", 350.0f, 250.0f, paint);
            canvas.drawText("5000", 350.0f, 277.0f, paint);
        }

    }

    /**
     * Passes Paint.Align ordinals as alignment codes. drawAlignedText reads them through its own
     * table (0 centre, 1 left, 2 right), not as the enum they came from; RIGHT.ordinal() is 2,
     * which gives right alignment.
     */
    public void draw212() {
        canvas.drawBitmap(background, 0.0f, 0.0f, paint);
        drawTitle();
        drawAlignedText(labels[2] , 135.0f, 255.0f, Paint.Align.RIGHT.ordinal());
        drawAlignedText(labels[3] , 185.0f, 100.0f, Paint.Align.LEFT.ordinal());
        drawAlignedText(labels[4] , 225.0f, 285.0f, Paint.Align.CENTER.ordinal());
        drawAlignedText(labels[5], 250.0f, 200.0f, Paint.Align.CENTER.ordinal());
        // Radius label at size 28; drawTextSized puts the previous size back, and drawUnit then
        // sets 33 for the weight.
        drawTextSized("R" + labels[6], 235.0f, 230.0f, Paint.Align.CENTER.ordinal(), 28.0f); // 半径
        drawUnit("kg/m");
        paint.setTextSize(24.0f);
        drawAlignedText("A:"  + labels[7]  + "cm2", viewWidth - 10, baseY + lineSpacing * 0, Paint.Align.RIGHT.ordinal()); // 断面積
        drawAlignedText("Ix:" + labels[11] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, Paint.Align.RIGHT.ordinal()); // 断面2次モーメントx
        drawAlignedText("Iy:" + labels[12] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, Paint.Align.RIGHT.ordinal()); // 断面2次モーメントy
        drawAlignedText("ix:" + labels[13] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, Paint.Align.RIGHT.ordinal()); // 断面2次半径x
        drawAlignedText("iy:" + labels[14] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, Paint.Align.RIGHT.ordinal()); // 断面2次半径y
        drawAlignedText("Zx:" + labels[15] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, Paint.Align.RIGHT.ordinal()); // 断面係数x
        drawAlignedText("Zy:" + labels[16] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, Paint.Align.RIGHT.ordinal()); // 断面係数y
    }

    /**
     * Draws 904 with the positions of 304, but labels are shifted down one index: labels[1]
     * appears twice, the weight is labels[14 + variant], and the rows read labels[4] and labels[8]
     * to labels[13].
     */
    public void draw904(){
        canvas.drawBitmap(background, 142, 80, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[0], 140, 195, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[1], 210, 84, paint);
        canvas.drawText(labels[1], 210, 309, paint);
        canvas.drawText(labels[2], 300, 257, paint);
        canvas.drawText(labels[3], 225, 195, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[14 + variant] + "kg/m", viewWidth - 10, 316, paint);
        paint.setTextSize(24.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("A:" + labels[4] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText("Ix:" + labels[8] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText("Iy:" + labels[9] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText("ix:" + labels[10] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText("iy:" + labels[11] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText("Zx:" + labels[12] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText("Zy:" + labels[13] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, paint);
    }
    /**
     * Same layout as draw709 with different indices: labels[5] at the top, labels[6] and labels[7]
     * beside "min" and "max", the weight from labels[4], and 2C from labels[8].
     */
    public void draw408(){
        canvas.drawBitmap(background, 40, 100, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("C", 180, 260, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("φ"+labels[1] , 115, 208, paint);
        canvas.drawText(labels[5], 280, 100, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[6], 185, 98, paint);
        canvas.drawText(labels[7], 185, 128, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[4] + "kg/m", viewWidth - 10, 316, paint);

        paint.setTextSize(24.0f);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("min", 185,  98, paint);
        canvas.drawText("max", 185, 128, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("A:" + labels[3] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText(res.getString(R.string.vl_gitem_text1) + labels[2] + "cm" , viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText("2C:" + labels[8] + "mm", viewWidth - 10, baseY + lineSpacing * 2, paint);
    }
    /**
     * Draws 908: labels[0] twice, centred and left-aligned. The weight is labels[5 + variant], and
     * each axis pair shares one entry (labels[2], [3] and [4]).
     */
    public void draw908(){
        canvas.drawBitmap(background, 147, 110, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[0], 200, 110, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[0], 280, 205, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[5 + variant] + "kg/m", viewWidth - 10, 316, paint);
        paint.setTextSize(24.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("A:" + labels[1] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText("Ix:" + labels[2] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText("Iy:" + labels[2] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText("ix:" + labels[3] + "cm", viewWidth - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText("iy:" + labels[3] + "cm", viewWidth - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText("Zx:" + labels[4] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText("Zy:" + labels[4] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, paint);
    }
    /**
     * Draws 211: four dimensions with background boxes and two radii at size 28, one right-aligned
     * and one left-aligned. The rows read labels[6] and labels[10] to labels[15].
     */
    public void draw211(){
        canvas.drawBitmap(background, 0, 0, paint);
        drawTitle();
        drawAlignedText(labels[0]         ,195,115,0);
        drawAlignedText(labels[1]        ,240,160,2);
        drawAlignedText(labels[2]        ,35,160,1);
        drawAlignedText(labels[3]        ,195,280,0);

        drawTextSized("R"+labels[4]        ,170,225,2,28);
        drawTextSized("R"+labels[5]        ,300,220,1,28);

        drawUnit("kg/m");
        paint.setTextSize(24.0f);
            drawAlignedText("A:" + labels[6]  + "cm2"     ,viewWidth - 10,baseY + lineSpacing * 0,2);
            drawAlignedText("Ix:" + labels[10] + "cm4"     ,viewWidth - 10,baseY + lineSpacing * 1,2);
            drawAlignedText("Iy:" + labels[11] + "cm4"     ,viewWidth - 10,baseY + lineSpacing * 2,2);
            drawAlignedText("ix:" + labels[12] + "cm ",viewWidth - 10,baseY + lineSpacing * 3,2);
            drawAlignedText("iy:" + labels[13] + "cm ",viewWidth - 10,baseY + lineSpacing * 4,2);
            drawAlignedText("Zx:" + labels[14] + "cm3"     ,viewWidth - 10,baseY + lineSpacing * 5,2);
            drawAlignedText("Zy:" + labels[15] + "cm3"     ,viewWidth - 10,baseY + lineSpacing * 6,2);
    }

    /**
     * Draws 406 with the bitmap at (97,80) and a single left-aligned radius at size 28. The rows
     * read labels[5] and labels[7] to labels[12].
     */
    public void draw406(){
        canvas.drawBitmap(background, 97, 80, paint);
        drawTitle();
        drawAlignedText(labels[0]         ,270,190,0);
        drawAlignedText(labels[1]         ,175,312,0);
        drawAlignedText(labels[2]         , 150 ,160 , 2);
        drawAlignedText(labels[3]         ,220,95,1);
        drawTextSized("R"+labels[4]        ,200,220,1,28);

        drawUnit("kg/m");
        paint.setTextSize(24.0f);

        drawAlignedText("A:" + labels[5]  + "cm2"     ,viewWidth - 10,baseY + lineSpacing * 0,2);
        drawAlignedText("Ix:" + labels[7] + "cm4"     ,viewWidth - 10,baseY + lineSpacing * 1,2);
        drawAlignedText("Iy:" + labels[8] + "cm4"     ,viewWidth - 10,baseY + lineSpacing * 2,2);
        drawAlignedText("ix:" + labels[9] + "cm ",viewWidth - 10,baseY + lineSpacing * 3,2);
        drawAlignedText("iy:" + labels[10] + "cm ",viewWidth - 10,baseY + lineSpacing * 4,2);
        drawAlignedText("Zx:" + labels[11] + "cm3"     ,viewWidth - 10,baseY + lineSpacing * 5,2);
        drawAlignedText("Zy:" + labels[12] + "cm3"     ,viewWidth - 10,baseY + lineSpacing * 6,2);
    }

    /**
     * Draws 214 with the same positions as 212, but the indices start at labels[0]. The rows read
     * labels[5] and labels[9] to labels[14].
     */
    public void draw214(){
        canvas.drawBitmap(background, 0, 0, paint);
        drawTitle();
        drawAlignedText(labels[0]         ,135,255,2);
        drawAlignedText(labels[1]        ,185,100,0);
        drawAlignedText(labels[2]        ,225,285,1);
        drawAlignedText(labels[3]        ,250,200,1);

        drawTextSized("R"+labels[4]        ,235,230,1,28);
        drawUnit("kg/m");
        paint.setTextSize(24.0f);

        drawAlignedText("A:" + labels[5]  + "cm2"     ,viewWidth - 10,baseY + lineSpacing * 0,2);
        drawAlignedText("Ix:" + labels[9] + "cm4"     ,viewWidth - 10,baseY + lineSpacing * 1,2);
        drawAlignedText("Iy:" + labels[10] + "cm4"     ,viewWidth - 10,baseY + lineSpacing * 2,2);
        drawAlignedText("ix:" + labels[11] + "cm ",viewWidth - 10,baseY + lineSpacing * 3,2);
        drawAlignedText("iy:" + labels[12] + "cm ",viewWidth - 10,baseY + lineSpacing * 4,2);
        drawAlignedText("Zx:" + labels[13] + "cm3"     ,viewWidth - 10,baseY + lineSpacing * 5,2);
        drawAlignedText("Zy:" + labels[14] + "cm3"     ,viewWidth - 10,baseY + lineSpacing * 6,2);
    }

    public void draw407(){
        canvas.drawBitmap(background, 47, 100, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[1]        ,181,252, paint);
        canvas.drawText(labels[2]        ,195,173, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[3]        , 137 ,115, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[7] + "kg/m", viewWidth - 10, 316, paint);
        paint.setTextSize(24.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("A:" + labels[4] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText("I:" + labels[5] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText("Z:" + labels[6] + "cm3", viewWidth - 10, baseY + lineSpacing * 2, paint);
        // Row 4 starts the second block; row 3, at y 152, stays blank as a gap.
        canvas.drawText("A:" + labels[8] + "cm2/m", viewWidth - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText("I:" + labels[9] + "cm4/m", viewWidth - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText("Z:" + labels[10] + "cm3/m", viewWidth - 10, baseY + lineSpacing * 6, paint);
        canvas.drawText("" + labels[11] + "kg/m2", viewWidth - 10, baseY + lineSpacing * 7, paint);
    }

    /**
     * Draws 311 by pattern labels[0], 1 to 4, each using one of the four bitmaps loaded by
     * loadImage(311). labels[11 + variant * 2] is the variant's name, and labels[12 + variant * 2]
     * is a '-'-separated list of lengths. For every pattern except 4, the list entries are printed
     * under a length heading, 27 px apart. A pattern outside 1 to 4 draws no figure but still
     * draws the title, weight and length list.
     */
    public void draw311() {
        /*断面形状による分岐*/
        int pattern = Integer.parseInt(labels[0]);
        // Split before the switch, so this entry must exist for every pattern, including 4, which
        // does not print it. For example, "4000-5000-6000" gives three lines at y 170, 197 and
        // 224.
        String data[] = labels[12 + variant * 2].split("-");

        switch (pattern) {
            case 1:
            {
                canvas.drawBitmap(background, 0, 0, paint);
                paint.setColor( Color.BLACK);
                paint.setTextSize(33.0f);
                paint.setTextAlign(Paint.Align.CENTER);
                // Variant name centred under the figure; labels[22] and labels[24] follow, with
                // their positions adjusted per pattern.
                drawTextWithBackground(canvas, labels[11 + variant * 2], 200, 280, paint, textColor);
                paint.setTextAlign(Paint.Align.RIGHT);
                drawTextWithBackground(canvas, labels[22], 75, 200, paint, textColor);
                paint.setTextAlign(Paint.Align.LEFT);
                drawTextWithBackground(canvas, labels[24], 300, 175, paint, textColor);
            }
                break;
            case 2:
            {
                canvas.drawBitmap(secondaryBitmap, 0, 0, paint);
                paint.setColor( Color.BLACK);
                paint.setTextSize(33.0f);
                paint.setTextAlign(Paint.Align.CENTER);
                drawTextWithBackground(canvas, labels[11 + variant * 2], 200, 280, paint, textColor);
                paint.setTextAlign(Paint.Align.RIGHT);
                drawTextWithBackground(canvas, labels[22], 75, 205, paint, textColor);
                paint.setTextAlign(Paint.Align.LEFT);
                drawTextWithBackground(canvas, labels[24], 300, 175, paint, textColor);
            }
                break;
            case 3:
            {
                canvas.drawBitmap(extraBitmap1, 0, 0, paint);
                paint.setColor( Color.BLACK);
                paint.setTextSize(33.0f);
                paint.setTextAlign(Paint.Align.CENTER);
                drawTextWithBackground(canvas, labels[11 + variant * 2], 195, 280, paint, textColor);
                paint.setTextAlign(Paint.Align.RIGHT);
                drawTextWithBackground(canvas, labels[22], 75, 230, paint, textColor);
                paint.setTextAlign(Paint.Align.LEFT);

                drawTextWithBackground(canvas, labels[24], 285, 210, paint, textColor);
            }
                break;

            case 4:
            {
                canvas.drawBitmap(extraBitmap2, 0, 0, paint);
                paint.setColor( Color.BLACK);
                paint.setTextSize(33.0f);
                // Pattern 4 draws its name label light grey over a box; the colour goes back to
                // black only for the thickness label.
                paint.setColor(Color.LTGRAY);
                paint.setTextAlign(Paint.Align.CENTER);

                drawTextWithBackground(canvas, labels[11 + variant * 2], 230, 255, paint, textColor);
                // Fixed value under the name: "25" for variant 0, "38" for variants 1 to 4, and
                // nothing for any other variant.
                switch(variant){

                case 0:
                    drawTextWithBackground(canvas, "25", 245, 290, paint, textColor);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    drawTextWithBackground(canvas, "38", 245, 290, paint, textColor);
                    break;
                }

                paint.setColor( Color.BLACK);
                drawTextWithBackground(canvas, "t="+labels[24], 365, 250, paint, textColor);
            }
                break;
        }
        drawTitle(); //タイトルを表示

        paint.setTextAlign(Paint.Align.RIGHT);
        /*パターン4のときは単位が「m」でなく「個」になる*/
        String lengthUnit = (pattern == 4) ? "個" : "m";
        // The weight is light grey, per "個" for pattern 4 and per metre otherwise.
        paint.setColor(Color.LTGRAY);
        canvas.drawText( catalogue.unitWeight(sectionType,labels,variant) + "kg/"+ lengthUnit, viewWidth - 10, 316, paint);
        // The length heading and list are drawn for every pattern except 4, in black at size 33
        // from x 350 and x 365.
        if(pattern != 4){
            paint.setTextSize(33.0f);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);
            canvas.drawText("長さ(L)", 350, 140, paint);
            for (int i = 0; i < data.length; i++) {
                canvas.drawText(data[i], 365, 170 + i * 27, paint);
            }
        }
    }

    /**
     * Stores the single decoded image that the layouts draw as background; loadImage calls it for
     * one-image sections.
     */
    public void setImageFile(Bitmap imageFile) {
        this.background = imageFile;
    }

    /**
     * Draws 205: four dimensions with boxes and two radii at size 28. The rows read labels[6] and
     * labels[8] to labels[13].
     */
    public void draw205() {
        canvas.drawBitmap(background, 120, 76, paint);

        drawTitle();
        drawAlignedText(labels[0], 275, 180, 1);  // left
        drawAlignedText(labels[1], 175, 306, 0);  // centered
        drawAlignedText(labels[2], 150, 168, 2);  // right
        drawAlignedText(labels[3], 155, 90, 1);  // left
        drawTextSized("R" + labels[4], 150, 216, 2, 28); // right
        drawTextSized("R"+labels[5], 280, 239, 1, 28); // left
        drawUnit("kg/m");
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);
        int gap = 10;
        int y = baseY;
        drawAlignedText("A:" + labels[6] + "cm2", viewWidth - gap, y + (lineSpacing * 0), 2);
        drawAlignedText("Ix:" + labels[8] + "cm4", viewWidth - gap, y + (lineSpacing * 1), 2);
        drawAlignedText("Iy:" + labels[9] + "cm4", viewWidth - gap, y + (lineSpacing * 2), 2);
        drawAlignedText("ix:" + labels[10] + "cm ", viewWidth - gap, y + (lineSpacing * 3), 2);
        drawAlignedText("iy:" + labels[11] + "cm ", viewWidth - gap, y + (lineSpacing * 4), 2);
        drawAlignedText("Zx:" + labels[12] + "cm3", viewWidth - gap, y + (lineSpacing * 5), 2);
        drawAlignedText("Zy:" + labels[13] + "cm3", viewWidth - gap, y + (lineSpacing * 6), 2);

    }

    /**
     * Draws the weight line at the bottom right: catalogue.unitWeight for the current section,
     * values and variant, followed by the unit. It is right-aligned 10 px from the edge at
     * baseline 316, over a textColor box. The paint is left at size 33, black and right-aligned,
     * so callers set size 24 before the property rows.
     */
    public void drawUnit(String unit) {
        paint.setTextSize(33);
        paint.setColor(Color.BLACK);

        paint.setTextAlign(Paint.Align.RIGHT);

        int gap = 10;
        int y = 316;
        String weight = catalogue.unitWeight(sectionType, labels, variant);
        drawTextWithBackground(canvas, weight + unit, viewWidth - gap, y, paint, textColor);

    }

    /**
     * Draws 210: labels[3] is used for two radius labels at different points, and labels[4] for a
     * third, right-aligned one. The rows read labels[5], [9], [10], [13], [14], [18] and [19].
     */
    public void draw210() {
        canvas.drawBitmap(background, 0, 0, paint);

        drawTitle();
        drawAlignedText(labels[0], 255, 195, 1);  // left
        drawAlignedText(labels[2], 155, 185, 1);  // left
        drawAlignedText(labels[1], 125, 185, 2);  // right
        drawTextSized("R" + labels[3], 165, 235, 1, 28); // left
        // Second copy of the labels[3] radius, 35 px right and 25 px lower than the first.
        drawTextSized("R"+labels[3], 200, 260, 1, 28); // left
        drawTextSized("R"+labels[4], 120, 265, 2, 28); // right
        drawUnit("kg/m");
        paint.setTextSize(24);
        int gap = 10;
        int y = baseY;
        drawAlignedText("A:" + labels[5] + "cm2", viewWidth - gap, y + (lineSpacing * 0), 2);
        drawAlignedText("Ix:" + labels[9] + "cm4", viewWidth - gap, y + (lineSpacing * 1), 2);
        drawAlignedText("Iy:" + labels[10] + "cm4", viewWidth - gap, y + (lineSpacing * 2), 2);
        drawAlignedText("ix:" + labels[13] + "cm ", viewWidth - gap, y + (lineSpacing * 3), 2);
        drawAlignedText("iy:" + labels[14] + "cm ", viewWidth - gap, y + (lineSpacing * 4), 2);
        drawAlignedText("Zx:" + labels[18] + "cm3", viewWidth - gap, y + (lineSpacing * 5), 2);
        drawAlignedText("Zy:" + labels[19] + "cm3", viewWidth - gap, y + (lineSpacing * 6), 2);

    }

    /**
     * Draws 301: background when labels[2] equals labels[3], otherwise secondaryBitmap, both at
     * (145,83). Text is drawn without boxes. The weight is labels[6], and the rows read labels[5]
     * and labels[9] to labels[14].
     */
    public void draw301() {
        if (labels[2].equals(labels[3]))
            canvas.drawBitmap(background, 145, 83, paint);
        else
            canvas.drawBitmap(secondaryBitmap, 145, 83, paint);

        drawTitle();
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(labels[1], 145, 195, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[2], 215, 85, paint);
        canvas.drawText(labels[3], 215, 310, paint);
        canvas.drawText(labels[4], 227, 190, paint);

        paint.setTextAlign(Paint.Align.RIGHT); // ✅ Right align all labels and values
        canvas.drawText(labels[6] + "kg/m", viewWidth - 10, 316, paint);
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);

        paint.setTextAlign(Paint.Align.RIGHT); // ✅ Right align all labels and values
        int gap = 10;
        int y = baseY;
        canvas.drawText("A:" + labels[5] + "cm2", viewWidth - gap, y + (lineSpacing * 0), paint);
        canvas.drawText("Ix:" + labels[9] + "cm4", viewWidth - gap, y + (lineSpacing * 1), paint);
        canvas.drawText("Iy:" + labels[10] + "cm4", viewWidth - gap, y + (lineSpacing * 2), paint);
        canvas.drawText("ix:" + labels[11] + "cm ", viewWidth - gap, y + (lineSpacing * 3), paint);
        canvas.drawText("iy:" + labels[12] + "cm ", viewWidth - gap, y + (lineSpacing * 4), paint);
        canvas.drawText("Zx:" + labels[13] + "cm3", viewWidth - gap, y + (lineSpacing * 5), paint);
        canvas.drawText("Zy:" + labels[14] + "cm3", viewWidth - gap, y + (lineSpacing * 6), paint);

    }


    /**
     * Draws 307 with the same 0.8 ratio rule as 201. Dimensions and rows are drawn with boxes: the
     * area is labels[4], and Ix to Zy are labels[6] to labels[11].
     */
    public void draw307() {
        double prop0 = Double.parseDouble(labels[0].replace("*", "")); // Property 0
        double prop1 = Double.parseDouble(labels[1]); // Property 1
        // the ratio of property 1 to property 0 picks the bitmap
        if (prop1 / prop0 > 0.8)
            canvas.drawBitmap(background, 97, 80, paint);
        else
            canvas.drawBitmap(secondaryBitmap, 97, 80, paint);

        drawTitle();
        drawAlignedText(labels[0].replace("*", ""), 270, 190, 0);  // Property 0, center
        drawAlignedText(labels[1], 175, 312, 0);  // Property 1, center
        drawAlignedText(labels[2], 145, 173, 2);  // Property 2, right
        drawAlignedText(labels[3], 227, 95, 1);  // Property 3, left
        drawUnit("kg/m");
        paint.setTextSize(24);
        int gap = 10;
        int y = baseY;
        drawAlignedText("A:" + labels[4] + "cm2", viewWidth - gap, y + (lineSpacing * 0), 2);
        drawAlignedText("Ix:" + labels[6] + "cm4", viewWidth - gap, y + (lineSpacing * 1), 2);
        drawAlignedText("Iy:" + labels[7] + "cm4", viewWidth - gap, y + (lineSpacing * 2), 2);
        drawAlignedText("ix:" + labels[8] + "cm ", viewWidth - gap, y + (lineSpacing * 3), 2);
        drawAlignedText("iy:" + labels[9] + "cm ", viewWidth - gap, y + (lineSpacing * 4), 2);
        drawAlignedText("Zx:" + labels[10] + "cm3", viewWidth - gap, y + (lineSpacing * 5), 2);
        drawAlignedText("Zy:" + labels[11] + "cm3", viewWidth - gap, y + (lineSpacing * 6), 2);

    }

    /**
     * Returns value1 minus twice value2 as a BigDecimal string, or "-" when either input is "-".
     * The scale follows the inputs: "100" and "6" give "88"; "100.0" and "4.5" give "91.0". Any
     * other non-numeric input throws NumberFormatException.
     */
    public String joinValues(String value1, String value2) {
        // Check for invalid values first
        if (value1.equals("-")) return "-";
        if (value2.equals("-")) return "-";

        // Parse the values
        BigDecimal val1 = new BigDecimal(value1);
        BigDecimal val2 = new BigDecimal(value2);

        // Perform subtraction: val1 - 2 * val2
        BigDecimal result = val1.subtract(val2).subtract(val2);

        return result.toString();
    }

    /**
     * Draws 303: labels[1] right-aligned, labels[2] centred and labels[3] left-aligned, all
     * without boxes. The weight is labels[5], and the rows read labels[4], [8], [9], [12], [13],
     * [17] and [18].
     */
    public void draw303() {
        canvas.drawBitmap(background, 107, 113, paint);

        drawTitle();
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(labels[1], 110, 192, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[2], 225, 305, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[3], 190, 186, paint);


        paint.setTextAlign(Paint.Align.RIGHT); // ✅ Right align all labels and values
        canvas.drawText(labels[5] + "kg/m", viewWidth - 10, 316, paint);
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);

        paint.setTextAlign(Paint.Align.RIGHT); // ✅ Right align all labels and values
        int gap = 10;
        int y = baseY;
        canvas.drawText("A:" + labels[4] + "cm2", viewWidth - gap, y + (lineSpacing * 0), paint);
        canvas.drawText("Ix:" + labels[8] + "cm4", viewWidth - gap, y + (lineSpacing * 1), paint);
        canvas.drawText("Iy:" + labels[9] + "cm4", viewWidth - gap, y + (lineSpacing * 2), paint);
        canvas.drawText("ix:" + labels[12] + "cm ", viewWidth - gap, y + (lineSpacing * 3), paint);
        canvas.drawText("iy:" + labels[13] + "cm ", viewWidth - gap, y + (lineSpacing * 4), paint);
        canvas.drawText("Zx:" + labels[17] + "cm3", viewWidth - gap, y + (lineSpacing * 5), paint);
        canvas.drawText("Zy:" + labels[18] + "cm3", viewWidth - gap, y + (lineSpacing * 6), paint);

    }

    /**
     * Maps the layout's alignment code to Paint.Align (0 centre, 1 left, 2 right; any other code
     * centre), then draws through drawTextWithBackground with textColor behind the text. Size and
     * colour are whatever the paint already holds. The alignment set here remains afterwards,
     * because drawTextWithBackground puts it back.
     */
    public final void drawAlignedText(String text, float x, float y, int alignMode) {
        Paint.Align align = Paint.Align.CENTER; // default

        switch (alignMode) {
            case 0:
                align = Paint.Align.CENTER;
                break;
            case 1:
                align = Paint.Align.LEFT;
                break;
            case 2:
                align = Paint.Align.RIGHT;
                break;
        }

        paint.setTextAlign(align);
        drawTextWithBackground(canvas, text, x, y, paint, textColor);
    }


    /**
     * Draws 308 with the 0.8 ratio rule, with the bitmap at (73,80) instead of (97,80). Five
     * dimensions come from labels[0] to labels[4], and the rows read labels[5] and labels[7] to
     * labels[12].
     */
    public void draw308() {
        double prop0 = Double.parseDouble(labels[0].replace("*", "")); // Property 0
        double prop1 = Double.parseDouble(labels[1]); // Property 1
        // the ratio of property 1 to property 0 picks the bitmap
        if (prop1 / prop0 > 0.8)
            canvas.drawBitmap(background, 73, 80, paint);
        else
            canvas.drawBitmap(secondaryBitmap, 73, 80, paint);

        drawTitle();
        drawAlignedText(labels[0].replace("*", ""), 270, 190, 0);  // Property 0, center
        drawAlignedText(labels[1], 175, 312, 0);  // Property 1, center
        drawAlignedText(labels[2], 70, 125, 2);  // Property 2, right
        drawAlignedText(labels[3], 145, 173, 2);  // Property 3, right
        drawAlignedText(labels[4], 227, 95, 1);  // Property 4, left
        drawUnit("kg/m");
        paint.setTextSize(24);
        int gap = 10;
        int y = baseY;
        drawAlignedText("A:" + labels[5] + "cm2", viewWidth - gap, y + (lineSpacing * 0), 2);
        drawAlignedText("Ix:" + labels[7] + "cm4", viewWidth - gap, y + (lineSpacing * 1), 2);
        drawAlignedText("Iy:" + labels[8] + "cm4", viewWidth - gap, y + (lineSpacing * 2), 2);
        drawAlignedText("ix:" + labels[9] + "cm ", viewWidth - gap, y + (lineSpacing * 3), 2);
        drawAlignedText("iy:" + labels[10] + "cm ", viewWidth - gap, y + (lineSpacing * 4), 2);
        drawAlignedText("Zx:" + labels[11] + "cm3", viewWidth - gap, y + (lineSpacing * 5), 2);
        drawAlignedText("Zy:" + labels[12] + "cm3", viewWidth - gap, y + (lineSpacing * 6), 2);


    }

    /**
     * Draws at a temporary size and then puts the previous size back, so a radius label at 28 does
     * not change the size of the text drawn after it.
     */
    public final void drawTextSized(String text, float x, float y, int alignMode, float textSize) {
        float original = paint.getTextSize();
        paint.setTextSize(textSize);
        drawAlignedText(text, x, y, alignMode);
        paint.setTextSize(original);
    }

    /**
     * Draws 302: labels[1] right-aligned and labels[2] to labels[4] left-aligned, without boxes.
     * The weight is labels[6], and the rows read labels[5], [9], [10], [13], [14], [18] and [19].
     */
    public void draw302() {
        canvas.drawBitmap(background, 127, 87, paint);

        drawTitle();
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(labels[1], 125, 200, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[2], 170, 90, paint);
        canvas.drawText(labels[3], 240, 312, paint);
        canvas.drawText(labels[4], 247, 200, paint);
        paint.setTextAlign(Paint.Align.RIGHT); // ✅ Right align all labels and values
        canvas.drawText(labels[6] + "kg/m", viewWidth - 10, 316, paint);

        paint.setTextSize(24);        paint.setTextAlign(Paint.Align.LEFT);


        paint.setTextAlign(Paint.Align.RIGHT); // ✅ Right align all labels and values
        int gap = 10;
        int y = baseY;
        canvas.drawText("A:" + labels[5] + "cm2", viewWidth - gap, y + (lineSpacing * 0), paint);
        canvas.drawText("Ix:" + labels[9] + "cm4", viewWidth - gap, y + (lineSpacing * 1), paint);
        canvas.drawText("Iy:" + labels[10] + "cm4", viewWidth - gap, y + (lineSpacing * 2), paint);
        canvas.drawText("ix:" + labels[13] + "cm ", viewWidth - gap, y + (lineSpacing * 3), paint);
        canvas.drawText("iy:" + labels[14] + "cm ", viewWidth - gap, y + (lineSpacing * 4), paint);
        canvas.drawText("Zx:" + labels[18] + "cm3", viewWidth - gap, y + (lineSpacing * 5), paint);
        canvas.drawText("Zy:" + labels[19] + "cm3", viewWidth - gap, y + (lineSpacing * 6), paint);

    }

    /**
     * Draws text over a filled rectangle of backgroundColor. It measures the text, converts the
     * aligned x into the left edge, and fills the box from that edge. It then draws the text
     * left-aligned from the same edge so that box and text line up. The colour and alignment of
     * textPaint are put back afterwards, so callers keep their settings.
     */
    public void drawTextWithBackground(Canvas canvas, String text, float x, float y, Paint textPaint, int backgroundColor) {
        Paint.Align originalAlign = textPaint.getTextAlign();
        int originalColor = textPaint.getColor();

        // 1. Get text bounds
        Rect bounds = new Rect();
        Rect back = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        // 2. Adjust x based on alignment
        if (originalAlign == Paint.Align.CENTER) {
            // bounds.right / 2 is integer division: a measured right edge of 81 moves x left by
            // 40.
            x = x - bounds.right / 2;
        }
        if (originalAlign == Paint.Align.LEFT) {
            x = x;
        }
        if (originalAlign == Paint.Align.RIGHT) {
            // Right alignment: the left edge is x minus the measured right edge.
            x = x - bounds.right;
        }
        // The box runs horizontally from the left edge to the left edge plus bounds.right,
        // matching the text; its vertical edges are y and y + bounds.bottom + bounds.top.
        back.set((int) x, (int) y, (int) x + bounds.right, (int) y + bounds.bottom + bounds.top);
        // 3. Draw background rectangle
        textPaint.setColor(backgroundColor);
        // Filled before the text is drawn, so the text ends up on top of the box.
        canvas.drawRect(back, textPaint);

        // 4. Draw from the adjusted left edge with the original color
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The text is drawn left-aligned from the computed edge; drawing it with the original
        // alignment would shift it a second time.
        textPaint.setColor(originalColor);

        // 5. Draw the text
        canvas.drawText(text, x, y, textPaint);

        // 6. Restore original align
        textPaint.setTextAlign(originalAlign);
    }
}
