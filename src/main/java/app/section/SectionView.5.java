package app.section;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.view.View;

import com.dravera.application.kouzaiv1.R;

// Draws cross-section diagrams with their dimension labels and section properties.
public class SectionView extends View {
    public Canvas canvas;
    public Paint paint = new Paint();
    public ValueFormatter formatter = new ValueFormatter(getContext());

    public Resources resources = getContext().getResources();
    public int baseY = 80;
    public int lineSpacing = 24;
    public Bitmap background;
    public Bitmap secondaryBitmap;
    public String[] labels;
    public int sectionType;
    public int variant;
    public int viewWidth;

    public void drawFullLayout() {
        canvas.drawBitmap(background, 125f, 83f, paint);
        drawTitle();

        paint.setTextAlign(Align.LEFT);
        canvas.drawText(labels[0], 260f, 189f, paint);

        paint.setTextAlign(Align.CENTER);
        canvas.drawText(labels[1], 180f, 312f, paint);

        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(labels[2], 123f, 173f, paint);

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

    public void drawAltLayout() {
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

    public void drawPhiLayout() {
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

        paint.setTextSize(24);
        paint.setTextAlign(Align.LEFT);
        canvas.drawText("min", 185f, 98f, paint);
        canvas.drawText("max", 185f, 128f, paint);

        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + labels[3] + "cm2", viewWidth - 10, baseY + (lineSpacing * 0), paint);
        canvas.drawText(resources.getString(R.string.vl_gitem_text1) + labels[2] + "cm", viewWidth - 10, baseY + (lineSpacing * 1), paint);
        canvas.drawText("2C:" + labels[7] + "mm", viewWidth - 10, baseY + (lineSpacing * 2), paint);
    }

    public void drawShortLayout() {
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

    public void drawCompactLayout() {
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

    public void drawDualPanel() {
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
        canvas.drawText(formatter.weightPerMeter(sectionType, labels, variant) + "kg/m", viewWidth - 10, 316f, paint);

        paint.setTextSize(24);
        canvas.drawText("A:" + labels[6] + "cm2", viewWidth - 10, baseY + (lineSpacing * 0), paint);
        canvas.drawText("Ix:" + labels[8] + "cm4", viewWidth - 10, baseY + (lineSpacing * 1), paint);
        canvas.drawText("Iy:" + labels[8] + "cm4", viewWidth - 10, baseY + (lineSpacing * 2), paint);
        canvas.drawText("ix:" + labels[9] + "cm", viewWidth - 10, baseY + (lineSpacing * 3), paint);
        canvas.drawText("iy:" + labels[9] + "cm", viewWidth - 10, baseY + (lineSpacing * 4), paint);
        canvas.drawText("Zx:" + labels[10] + "cm3", viewWidth - 10, baseY + (lineSpacing * 5), paint);
        canvas.drawText("Zy:" + labels[10] + "cm3", viewWidth - 10, baseY + (lineSpacing * 6), paint);

        paint.setTextSize(22);
        canvas.drawText(resources.getString(R.string.vl_gitem_text5) + "3.5t", viewWidth - 10, baseY + (lineSpacing * 7), paint);
    }

    public void drawCompactLayoutCopy() {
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

    public void drawDualPanelMirrored() {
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
        canvas.drawText(formatter.weightPerMeter(sectionType, labels, variant) + "kg/m", viewWidth - 10, 316f, paint);

        // Equal legs: the y-axis values are the same as the x-axis ones
        if (labels[0].equals(labels[1])) {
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
        canvas.drawText(resources.getString(R.string.vl_gitem_text5) + 2.5 + "t", viewWidth - 10, baseY + (lineSpacing * 7), paint);
    }
}
