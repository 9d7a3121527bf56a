package app.section;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.view.View;

import java.math.BigDecimal;

import label.PaintLabelBuilder;
import text.TextBuilder;

public class SectionView extends View {

    public int type;
    public String[] data;

    // Canvas & Bitmap 
    public int variant;
    public Bitmap bitmap;
    public Bitmap bitmap2;
    public Canvas canvas;
    public Paint paint = new Paint();
    public int bitmapWidth;
    public int usableY = 80; // Starting Y of the property list
    public int verticalSpacing = 24; // Line spacing of the property list

    // Textos
    public SectionDescriptions description = new SectionDescriptions(getContext());

    public void drawLayoutA() {
        canvas.drawBitmap(bitmap, 110, 80, paint);
        drawTitle();
        paint.setTextAlign(Align.LEFT);
        canvas.drawText(data[0], 72, 192, paint);
        canvas.drawText(data[1], 202, 85, paint);
        canvas.drawText(data[2], 132, 309, paint);
        canvas.drawText(data[3], 282, 197, paint);
        // Peso por metro
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(data[(variant + 14)] + "kg/m", bitmapWidth - 10, 316, paint);
        // A
        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + data[4] + "cm2", bitmapWidth - 10, usableY + verticalSpacing * 0, paint);
        // Ix
        canvas.drawText("Ix:" + data[8] + "cm4", bitmapWidth - 10, usableY + verticalSpacing * 1, paint);
        // Iy
        canvas.drawText("Iy:" + data[9] + "cm4", bitmapWidth - 10, usableY + verticalSpacing * 2, paint);
        // ix
        canvas.drawText("ix:" + data[10] + "cm ", bitmapWidth - 10, usableY + verticalSpacing * 3, paint);
        // iy
        canvas.drawText("iy:" + data[11] + "cm ", bitmapWidth - 10, usableY + verticalSpacing * 4, paint);
        // Zx
        canvas.drawText("Zx:" + data[12] + "cm3", bitmapWidth - 10, usableY + verticalSpacing * 5, paint);
        // Zy
        canvas.drawText("Zy:" + data[13] + "cm3", bitmapWidth - 10, usableY + verticalSpacing * 6, paint);
    }

    public void drawLayoutB() {
        double h = Double.parseDouble(data[0].replace("*", ""));
        double rhy = Double.parseDouble(data[1]) / h;

        if (rhy > 0.8) {
            canvas.drawBitmap(bitmap, 97, 80, paint);
        } else {
            canvas.drawBitmap(bitmap2, 97, 80, paint);
        }
        // título
        drawTitle();

        drawAlignedText(data[0].replace("*", ""), 270, 190, 0);
        // y
        drawAlignedText(data[1], 175, 312, 0);
        // e
        drawAlignedText(data[2], 145, 173, 2);
        // rh
        drawTextSized(TextBuilder.drawAndNewBuilder(this, data[3], 227, 95, 1).append("R")
                .append(data[4]).toString(), 145, 215, 2, 28);

        // Peso por metro
        drawUnit("kg/m");
        // A
        String text = PaintLabelBuilder.sizedBuilder(paint, 24, "A:").append(data[5]).append("cm2").toString();
        String text2 = TextBuilder.drawAndNewBuilder(this, text, bitmapWidth - 10, usableY + verticalSpacing * 0, 2)
                .append("Ix:").append(data[6]).append("cm4").toString(); // Ix
        String text3 = TextBuilder.drawAndNewBuilder(this, text2, bitmapWidth - 10, usableY + verticalSpacing * 1, 2)
                .append("Iy:").append(data[7]).append("cm4").toString(); // Iy
        String text4 = TextBuilder.drawAndNewBuilder(this, text3, bitmapWidth - 10, usableY + verticalSpacing * 2, 2)
                .append("ix:").append(data[8]).append("cm ").toString(); // ix
        String text5 = TextBuilder.drawAndNewBuilder(this, text4, bitmapWidth - 10, usableY + verticalSpacing * 3, 2)
                .append("iy:").append(data[9]).append("cm ").toString(); // iy
        String text6 = TextBuilder.drawAndNewBuilder(this, text5, bitmapWidth - 10, usableY + verticalSpacing * 4, 2)
                .append("Zx:").append(data[10]).append("cm3").toString(); // Zx
        String text7 = TextBuilder.drawAndNewBuilder(this, text6, bitmapWidth - 10, usableY + verticalSpacing * 5, 2)
                .append("Zy:").append(data[11]).append("cm3").toString(); // Zy
        drawAlignedText(text7, bitmapWidth - 10, usableY + verticalSpacing * 6, 2); // Zy
    }

    public void drawLayoutC() {
        canvas.drawBitmap(bitmap, 10, 10, paint);
        // título
        drawTitle();
        // h
        canvas.drawText(data[0], 85, 190, paint);
        // y
        canvas.drawText(data[1], 180, 315, paint);
        // e
        paint.setTextAlign(Align.LEFT);
        canvas.drawText(data[2], 170, 225, paint);
        // r1
        canvas.drawText(data[3], 255, 95, paint);
        // Peso por metro
        paint.setTextSize(33);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(description.weightPerMeter(type, data, variant) + "kg/m", bitmapWidth - 10, 316, paint);
        // A
        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + data[6] + "cm2", bitmapWidth - 10, usableY + verticalSpacing * 0, paint);
        // Ix
        canvas.drawText("Ix:" + data[7] + "cm4", bitmapWidth - 10, usableY + verticalSpacing * 1, paint);
        // Iy
        canvas.drawText("Iy:" + data[8] + "cm4", bitmapWidth - 10, usableY + verticalSpacing * 2, paint);
        // ix
        canvas.drawText("ix:" + data[9] + "cm ", bitmapWidth - 10, usableY + verticalSpacing * 3, paint);
        // iy
        canvas.drawText("iy:" + data[10] + "cm ", bitmapWidth - 10, usableY + verticalSpacing * 4, paint);
        // Zx
        canvas.drawText("Zx:" + data[11] + "cm3", bitmapWidth - 10, usableY + verticalSpacing * 5, paint);
        // Zy
        canvas.drawText("Zy:" + data[12] + "cm3", bitmapWidth - 10, usableY + verticalSpacing * 6, paint);
        // Descrição
        paint.setTextSize(22);
        canvas.drawText("(" + getTitle() + ")", bitmapWidth - 10, 290, paint);
    }

    public void drawLayoutD() {
        double h = Double.parseDouble(data[0].replace("*", ""));
        double valueRati = Double.parseDouble(data[1]) / h;

        if (valueRati > 0.8) {
            canvas.drawBitmap(bitmap, 97, 80, paint);
        } else {
            canvas.drawBitmap(bitmap2, 97, 80, paint);
        }

        // título
        drawTitle();

        drawAlignedText(data[0].replace("*", ""),
                270, 190, 0);

        // y
        drawAlignedText(data[1], 175, 312, 0);
        // e
        drawAlignedText(data[2], 145, 173, 2);

        // rh
        drawTextSized(TextBuilder.drawAndNewBuilder(this, data[3], 227, 95, 1).append("R")
                .append(data[4]).toString(), 145, 215, 2, 28);

        // Peso por metro
        drawUnit("kg/m");
        // A
        String textD = PaintLabelBuilder.sizedBuilder(paint, 24, "A:").append(data[5]).append("cm2").toString();
        String textD2 = TextBuilder.drawAndNewBuilder(this, textD, bitmapWidth - 10, usableY + verticalSpacing * 0, 2)
                .append("Ix:").append(data[6]).append("cm4").toString(); // Ix
        String textD3 = TextBuilder.drawAndNewBuilder(this, textD2, bitmapWidth - 10, usableY + verticalSpacing * 1, 2)
                .append("Iy:").append(data[7]).append("cm4").toString(); // Iy
        String textD4 = TextBuilder.drawAndNewBuilder(this, textD3, bitmapWidth - 10, usableY + verticalSpacing * 2, 2)
                .append("ix:").append(data[8]).append("cm ").toString(); // ix
        String textD5 = TextBuilder.drawAndNewBuilder(this, textD4, bitmapWidth - 10, usableY + verticalSpacing * 3, 2)
                .append("iy:").append(data[9]).append("cm ").toString(); // iy
        String textD6 = TextBuilder.drawAndNewBuilder(this, textD5, bitmapWidth - 10, usableY + verticalSpacing * 4, 2)
                .append("Zx:").append(data[10]).append("cm3").toString(); // Zx
        String textD7 = TextBuilder.drawAndNewBuilder(this, textD6, bitmapWidth - 10, usableY + verticalSpacing * 5, 2)
                .append("Zy:").append(data[11]).append("cm3").toString(); // Zy
        drawAlignedText(textD7, bitmapWidth - 10, usableY + verticalSpacing * 6, 2); // Zy
    }

    public void drawLayoutE() {
        canvas.drawBitmap(bitmap, 10, 10, paint);
        // título
        drawTitle();
        // h
        canvas.drawText(data[0], 65, 205, paint);
        // Peso por metro
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(description.weightPerMeter(type, data, variant) + "kg/m", bitmapWidth - 10, 316, paint);
        // A
        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + data[6] + "cm2", bitmapWidth - 10, usableY + verticalSpacing * 0, paint);
        // Ix
        canvas.drawText("Ix:" + data[7] + "cm4", bitmapWidth - 10, usableY + verticalSpacing * 1, paint);
        // Iy
        canvas.drawText("Iy:" + data[8] + "cm4", bitmapWidth - 10, usableY + verticalSpacing * 2, paint);
        // ix
        canvas.drawText("ix:" + data[9] + "cm ", bitmapWidth - 10, usableY + verticalSpacing * 3, paint);
        // iy
        canvas.drawText("iy:" + data[10] + "cm ", bitmapWidth - 10, usableY + verticalSpacing * 4, paint);
        // Zx
        canvas.drawText("Zx:" + data[11] + "cm3", bitmapWidth - 10, usableY + verticalSpacing * 5, paint);
        // Zy
        canvas.drawText("Zy:" + data[12] + "cm3", bitmapWidth - 10, usableY + verticalSpacing * 6, paint);
        // Descrição
        paint.setTextSize(22);
        canvas.drawText("(" + getTitle() + ")", bitmapWidth - 10, 290, paint);
    }

    public void drawLayoutF() {
        double h = Double.parseDouble(data[0].replace("*", ""));
        double ratio = Double.parseDouble(data[1]) / h;

        if (ratio > 0.8) {
            canvas.drawBitmap(bitmap, 97, 80, paint);
        } else {
            canvas.drawBitmap(bitmap2, 97, 80, paint);
        }
        // título
        drawTitle();
        paint.setTextAlign(Align.LEFT);
        paint.setTextSize(33);
        drawAlignedText(data[0].replace("*", ""), 270, 190, 0);

        // y
        drawAlignedText(data[1], 175, 312, 0);
        // e
        drawAlignedText(data[2], 145, 173, 2);

        // r
        drawAlignedText(data[3], 227, 95, 1);

        // Peso por metro
        drawUnit("kg/m");
        // A
        String textF = PaintLabelBuilder.sizedBuilder(paint, 24, "A:").append(data[4]).append("cm2").toString();
        String textF2 = TextBuilder.drawAndNewBuilder(this, textF, bitmapWidth - 10, usableY + verticalSpacing * 0, 2)
                .append("Ix:").append(data[5]).append("cm4").toString(); // Ix
        String textF3 = TextBuilder.drawAndNewBuilder(this, textF2, bitmapWidth - 10, usableY + verticalSpacing * 1, 2)
                .append("Iy:").append(data[6]).append("cm4").toString(); // Iy
        String textF4 = TextBuilder.drawAndNewBuilder(this, textF3, bitmapWidth - 10, usableY + verticalSpacing * 2, 2)
                .append("ix:").append(data[7]).append("cm ").toString(); // ix
        String textF5 = TextBuilder.drawAndNewBuilder(this, textF4, bitmapWidth - 10, usableY + verticalSpacing * 3, 2)
                .append("iy:").append(data[8]).append("cm ").toString(); // iy
        String textF6 = TextBuilder.drawAndNewBuilder(this, textF5, bitmapWidth - 10, usableY + verticalSpacing * 4, 2)
                .append("Zx:").append(data[9]).append("cm3").toString(); // Zx
        String textF7 = TextBuilder.drawAndNewBuilder(this, textF6, bitmapWidth - 10, usableY + verticalSpacing * 5, 2)
                .append("Zy:").append(data[10]).append("cm3").toString(); // Zy
        drawAlignedText(textF7, bitmapWidth - 10, usableY + verticalSpacing * 6, 2); // Zy
    }

    public void drawLayoutG() {
        canvas.drawBitmap(bitmap, 10, 10, paint);
        // título
        drawTitle();
        // h
        canvas.drawText(data[0], 85, 190, paint);
        // y
        canvas.drawText(data[1], 180, 315, paint);
        // e
        paint.setTextAlign(Align.LEFT);
        canvas.drawText(data[2], 215, 225, paint);
        // r1
        canvas.drawText(data[3], 250, 95, paint);
        // Peso por metro
        paint.setTextSize(33);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(description.weightPerMeter(type, data, variant) + "kg/m", bitmapWidth - 10, 316, paint);
        // A
        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + data[6] + "cm2", bitmapWidth - 10, usableY + verticalSpacing * 0, paint);
        // Ix
        canvas.drawText("Ix:" + data[7] + "cm4", bitmapWidth - 10, usableY + verticalSpacing * 1, paint);
        // Iy
        canvas.drawText("Iy:" + data[8] + "cm4", bitmapWidth - 10, usableY + verticalSpacing * 2, paint);
        // ix
        canvas.drawText("ix:" + data[9] + "cm ", bitmapWidth - 10, usableY + verticalSpacing * 3, paint);
        // iy
        canvas.drawText("iy:" + data[10] + "cm ", bitmapWidth - 10, usableY + verticalSpacing * 4, paint);
        // Zx
        canvas.drawText("Zx:" + data[11] + "cm3", bitmapWidth - 10, usableY + verticalSpacing * 5, paint);
        // Zy
        canvas.drawText("Zy:" + data[12] + "cm3", bitmapWidth - 10, usableY + verticalSpacing * 6, paint);
        // Descrição
        paint.setTextSize(22);

        canvas.drawText("(" + getTitle() + ")", bitmapWidth - 10, 290, paint);
    }

    public void drawRadiusLayout() {
        // Raio: espessura multiplicada por 2.0 ou 1.2, conforme data[0]
        BigDecimal radius = new BigDecimal(data[2])
                .multiply(data[0].equals("1") ? new BigDecimal("2.0") : new BigDecimal("1.2"));
        canvas.drawBitmap(bitmap, 107, 113, paint);
        // título
        drawTitle();
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(data[1], 110, 192, paint);
        paint.setTextAlign(Align.CENTER);
        canvas.drawText(data[1], 225, 305, paint);
        paint.setTextAlign(Align.LEFT);
        canvas.drawText(data[2], 190, 186, paint);
        canvas.drawText("R" + radius.toString(), 240, 210, paint);
        // Peso por metro
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText(data[(variant + 12)] + "kg/m", bitmapWidth - 10, 316, paint);
        // A
        paint.setTextSize(24);
        paint.setTextAlign(Align.RIGHT);
        canvas.drawText("A:" + data[3] + "cm2", bitmapWidth - 10, usableY + verticalSpacing * 0, paint);
        // Mesmos valores para os dois eixos
        // Ix
        canvas.drawText("Ix:" + data[5] + "cm4", bitmapWidth - 10, usableY + verticalSpacing * 1, paint);
        // Iy
        canvas.drawText("Iy:" + data[5] + "cm4", bitmapWidth - 10, usableY + verticalSpacing * 2, paint);
        // ix
        canvas.drawText("ix:" + data[8] + "cm ", bitmapWidth - 10, usableY + verticalSpacing * 3, paint);
        // iy
        canvas.drawText("iy:" + data[8] + "cm ", bitmapWidth - 10, usableY + verticalSpacing * 4, paint);
        // Zx
        canvas.drawText("Zx:" + data[11] + "cm3", bitmapWidth - 10, usableY + verticalSpacing * 5, paint);
        // Zy
        canvas.drawText("Zy:" + data[11] + "cm3", bitmapWidth - 10, usableY + verticalSpacing * 6, paint);
    }

    public void drawLayoutH() {
        canvas.drawBitmap(bitmap, 10, 10, paint);
        // título
        drawTitle();
        // h
        drawAlignedText(data[0], 85, 195, 0);
        // y
        drawAlignedText(data[1], 180, 320, 0);
        // e
        drawAlignedText(data[2], 140, 80, 0);
        // r1
        drawAlignedText(data[3], 255, 265, 1);
        // Peso por metro
        drawUnit("kg/m");

        // A
        String textH = PaintLabelBuilder.sizedBuilder(paint, 24, "A:").append(data[6]).append("cm2").toString();
        String textH2 = TextBuilder.drawAndNewBuilder(this, textH, bitmapWidth - 10, usableY + verticalSpacing * 0, 2)
                .append("Ix:").append(data[7]).append("cm4").toString(); // Ix
        String textH3 = TextBuilder.drawAndNewBuilder(this, textH2, bitmapWidth - 10, usableY + verticalSpacing * 1, 2)
                .append("Iy:").append(data[8]).append("cm4").toString(); // Iy
        String textH4 = TextBuilder.drawAndNewBuilder(this, textH3, bitmapWidth - 10, usableY + verticalSpacing * 2, 2)
                .append("ix:").append(data[9]).append("cm ").toString(); // ix
        String textH5 = TextBuilder.drawAndNewBuilder(this, textH4, bitmapWidth - 10, usableY + verticalSpacing * 3, 2)
                .append("iy:").append(data[10]).append("cm ").toString(); // iy
        String textH6 = TextBuilder.drawAndNewBuilder(this, textH5, bitmapWidth - 10, usableY + verticalSpacing * 4, 2)
                .append("Zx:").append(data[11]).append("cm3").toString(); // Zx
        String textH7 = TextBuilder.drawAndNewBuilder(this, textH6, bitmapWidth - 10, usableY + verticalSpacing * 5, 2)
                .append("Zy:").append(data[12]).append("cm3").toString(); // Zy
        drawAlignedText(textH7, bitmapWidth - 10, usableY + verticalSpacing * 6, 2); // Zy

        drawAlignedText(PaintLabelBuilder.sizedBuilder(paint, 22, "(").append(getTitle()).append(")").toString(), bitmapWidth - 10, 290, 2);
    }

    public String getTitle() {
        return description.getDescriptions()[variant];
    }
}
