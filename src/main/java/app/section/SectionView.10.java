package app.section;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.math.BigDecimal;

public class SectionView extends View {

    public String[] labels;
    public Canvas canvas;
    public Paint paint = new Paint();

    public int viewWidth;
    public int sectionType;
    public int baseY = 80;
    public int lineSpacing = 24; // default spacing between lines
    public SectionDescriptions formatter = new SectionDescriptions(getContext());
    public Bitmap background;

    public int variant;
    public int textColor;

    public Bitmap secondaryBitmap;
    public Bitmap extraBitmap2;

    public void drawSectionSetA() {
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

    public void drawUnit(String unit) {
        paint.setTextSize(33);
        paint.setColor(Color.BLACK);

        paint.setTextAlign(Paint.Align.RIGHT);

        int gap = 10;
        int y = 316;
        String labe = formatter.formatWeight(sectionType, labels, variant);
        drawTextWithBackground(canvas, labe + unit, viewWidth - gap, y, paint, textColor);

    }

    public void drawSectionSetB() {
        canvas.drawBitmap(background, 0, 0, paint);

        drawTitle();
        drawAlignedText(labels[0], 255, 195, 1);  // left
        drawAlignedText(labels[2], 155, 185, 1);  // left
        drawAlignedText(labels[1], 125, 185, 2);  // right
        drawTextSized("R" + labels[3], 165, 235, 1, 28); // left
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

    public void drawSectionSetC() {
        if (labels[2].equals(labels[3]))
            canvas.drawBitmap(background, 145, 83, paint);
        else
            canvas.drawBitmap(secondaryBitmap, 145, 83, paint);

        canvas.drawBitmap(background, 145, 83, paint);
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


    public void drawSectionSetD() {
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

    public void drawSectionSetE() {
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


    public void drawSectionSetF() {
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

    public final void drawTextSized(String text, float x, float y, int alignMode, float textSize) {
        float original = paint.getTextSize();
        paint.setTextSize(textSize);
        drawAlignedText(text, x, y, alignMode);
        paint.setTextSize(original);
    }

    public void drawSectionSetG() {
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

    public void drawTextWithBackground(Canvas canvas, String text, float x, float y, Paint textPaint, int backgroundColor) {
        Paint.Align originalAlign = textPaint.getTextAlign();
        int originalColor = textPaint.getColor();

        // 1. Get text bounds
        Rect bounds = new Rect();
        Rect back = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        // 2. Adjust x based on alignment
        if (originalAlign == Paint.Align.CENTER) {
            x = x - bounds.right / 2;
        }
        if (originalAlign == Paint.Align.LEFT) {
            x = x;
        }
        if (originalAlign == Paint.Align.RIGHT) {
            x = x - bounds.right;
        }
        back.set((int) x, (int) y, (int) x + bounds.right, (int) y + bounds.bottom + bounds.top);
        // 3. Draw background rectangle
        textPaint.setColor(backgroundColor);
        canvas.drawRect(back, textPaint);

        // 4. Draw from the adjusted left edge with the original color
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(originalColor);

        // 5. Draw the text
        canvas.drawText(text, x, y, textPaint);

        // 6. Restore original align
        textPaint.setTextAlign(originalAlign);
    }

}
