package app.section;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.media.b_2;
import android.view.View;

import render.TextBuilder;
import format.TextFormatter;
import style.PaintLabelBuilder;

import com.dravera.application.kouzaiv1.R;

public class SectionView extends View {

    public Paint paint = new Paint();

    public Canvas canvas;

    public int viewWidth;

    public int variant;
    public String[] labels;
    public SectionDescriptions formatter = new SectionDescriptions(getContext());
    public int sectionType;

    public int baseY = 80;
    public int lineSpacing = 24;

    public Bitmap background;
    public Bitmap secondaryBitmap;
    public int textColor;
    public Resources resources = getContext().getResources();

    public void drawLayoutA() {
        canvas.drawBitmap(background, 0, 0, paint);
        drawTitle();
        drawAlignedText(labels[0], 275, 185, 1);
        drawAlignedText(labels[1], 170, 320, 0);
        drawAlignedText(labels[2], 120, 165, 2);
        drawTextSized(TextBuilder.drawAndStart(this, labels[3], 180, 240, 1)
                .append("R").append(labels[4]).toString(), 185, 190, 1, 28);
        drawTextSized(b_2.d("R").append(labels[5]).toString(), 230, 235, 1, 28);
        drawUnit("kg/m");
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
        drawAlignedText(modulusYText, viewWidth - 10, baseY + lineSpacing * 6, 2);
    }

    public void drawTitle() {
        paint.setColor(Color.BLACK);
        String title = PaintLabelBuilder.startSized(this.paint, 36, "【").append(this.formatter.getTitle(this.variant, this.labels, this.sectionType)
                .replace("$$$", "")).append("】").toString();
        int width = 0;
        float[] widths = new float[title.length()];
        int count = paint.getTextWidths(title, widths);
        for (int i = 0; i < count; i++) {
            width = (int) (width + widths[i]);
        }
        // shrink the title horizontally when it is wider than the view
        if (width > viewWidth) {
            paint.setTextScaleX((float) viewWidth / width);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title,
                viewWidth / 2, 40, paint);
        paint.setTextScaleX(1f);
        paint.setTextSize(33);
    }

    public void drawLayoutB() {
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

    public void drawLayoutC() {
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
        canvas.drawText(TextFormatter.appendAndBuild(new StringBuilder(), labels[6], "kg/m"), viewWidth - 10, 316, paint);
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("A:"), labels[5], "cm2"), viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Ix:"), labels[9], "cm4"), viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Iy:"), labels[10], "cm4"), viewWidth - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("ix:"), labels[11], "cm "), viewWidth - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("iy:"), labels[12], "cm "), viewWidth - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Zx:"), labels[13], "cm3"), viewWidth - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Zy:"), labels[14], "cm3"), viewWidth - 10, baseY + lineSpacing * 6, paint);
    }

    public void drawLayoutD() {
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
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("A:"), labels[5], "cm2"), viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Ix:"), labels[9], "cm4"), viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Iy:"), labels[10], "cm4"), viewWidth - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("ix:"), labels[11], "cm "), viewWidth - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("iy:"), labels[12], "cm "), viewWidth - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Zx:"), labels[13], "cm3"), viewWidth - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Zy:"), labels[14], "cm3"), viewWidth - 10, baseY + lineSpacing * 6, paint);
    }

    public void drawLayoutE() {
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
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("A:"), labels[5], "cm2"), viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Ix:"), labels[9], "cm4"), viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Iy:"), labels[10], "cm4"), viewWidth - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("ix:"), labels[13], "cm "), viewWidth - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("iy:"), labels[14], "cm "), viewWidth - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Zx:"), labels[18], "cm3"), viewWidth - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Zy:"), labels[19], "cm3"), viewWidth - 10, baseY + lineSpacing * 6, paint);
    }

    public void drawLayoutF() {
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

    public void drawLayoutG() {
        canvas.drawBitmap(background, 97, 80, paint);
        drawTitle();
        drawAlignedText(labels[0].replace("*", ""), 270, 190, 0);
        drawAlignedText(labels[1], 175, 312, 0);
        drawAlignedText(labels[2], 145, 173, 2);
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

    public void drawLayoutH() {
        canvas.drawBitmap(background, 130, 114, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[0], 212, 114, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[1], 300, 180, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TextFormatter.appendAndBuild(new StringBuilder(), labels[3], "kg/m"), viewWidth - 10, 316, paint);
        paint.setTextSize(24);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("A:"), labels[2], "cm2"), viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("I:"), labels[4], "cm4"), viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("i:"), labels[5], "cm"), viewWidth - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Z:"), labels[6], "cm3"), viewWidth - 10, baseY + lineSpacing * 3, paint);
    }

    public void drawLayoutI() {
        String de = resources.getString(R.string.vl_gitem_text2);
        if (labels[2].equals("(R)"))
            de = resources.getString(R.string.vl_gitem_text3);
        if (labels[2].equals("(S)"))
            de = resources.getString(R.string.vl_gitem_text4);
        drawTitle();
        paint.setTextSize(20);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(TextFormatter.concat("(", de, ")"), 30, 85, paint);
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
        canvas.drawText(TextFormatter.appendAndBuild(new StringBuilder(), labels[4], "kg/m"), viewWidth - 10, 316, paint);
        paint.setTextSize(24);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("A:"), labels[5], "cm2"), viewWidth - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Ix:"), labels[6], "cm4"), viewWidth - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Iy:"), labels[7], "cm4"), viewWidth - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("ix:"), labels[10], "cm"), viewWidth - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("iy:"), labels[11], "cm"), viewWidth - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Zx:"), labels[8], "cm3"), viewWidth - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText(TextFormatter.appendAndBuild(b_2.d("Zy:"), labels[9], "cm3"), viewWidth - 10, baseY + lineSpacing * 6, paint);
    }
}
