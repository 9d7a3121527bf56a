package app.section;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.math.BigDecimal;

public class SectionView extends View {
    public int sectionType;
    public String[] labels;
    public Paint paint = new Paint();
    public int xPos = 80;
    public int yPos = 24;
    public Canvas canvas;
    public Bitmap backg;
    public int viewWidth;

    public int variant;
    public WeightCalculator formatter = new WeightCalculator(getContext());


    public void drawFullSectionLabels() {
        canvas.drawBitmap(backg, 100,80,paint);// x, y, paint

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

        canvas.drawText(new StringBuilder().append("A:").append(labels[6]).append("cm2").toString(), viewWidth-10, yPos *  0 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Ix:").append(labels[9]).append("cm4").toString(), viewWidth-10, yPos *  1 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Iy:").append(labels[10]).append("cm4").toString(), viewWidth-10, yPos *  2 + xPos, paint);
        canvas.drawText(new StringBuilder().append("ix:").append(labels[11]).append("cm ").toString(), viewWidth-10, yPos *  3 + xPos, paint);
        canvas.drawText(new StringBuilder().append("iy:").append(labels[12]).append("cm ").toString(), viewWidth-10, yPos *  4 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Zx:").append(labels[13]).append("cm3").toString(), viewWidth-10, yPos *  5 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Zy:").append(labels[14]).append("cm3").toString(), viewWidth-10, yPos *  6 + xPos, paint);




    }
    public void drawBoundedSectionLabels() {
        canvas.drawBitmap(backg, 100,80,paint);// x, y, paint

        drawTitle();

        drawAlignedText(labels[0],290,180, 0);
        drawAlignedText(labels[0],197,305,0);
        drawAlignedText(labels[1],100,162,2);
        drawTextSized(new StringBuilder().append("R").append(labels[2]).toString(), 182, 177, 1,28);
        drawTextSized(new StringBuilder().append("R").append(labels[3]).toString(), 150, 88, 1,28);
        drawUnit("kg/m");

        // property rows, right-aligned one below another
        paint.setTextSize(24);
        drawAlignedText(new StringBuilder().append("A:").append(labels[4]).append("cm2").toString(),viewWidth-10,yPos*0+xPos,2);
        drawAlignedText(new StringBuilder().append("Ix:").append(labels[6]).append("cm4").toString(),viewWidth-10,yPos*1+xPos,2);
        drawAlignedText(new StringBuilder().append("Iy:").append(labels[6]).append("cm4").toString(),viewWidth-10,yPos*2+xPos,2);
        drawAlignedText(new StringBuilder().append("ix:").append(labels[9]).append("cm ").toString(),viewWidth-10,yPos*3+xPos,2);
        drawAlignedText(new StringBuilder().append("iy:").append(labels[9]).append("cm ").toString(),viewWidth-10,yPos*4+xPos,2);
        drawAlignedText(new StringBuilder().append("Zx:").append(labels[12]).append("cm3").toString(),viewWidth-10,yPos*5+xPos,2);
        drawAlignedText(new StringBuilder().append("Zy:").append(labels[12]).append("cm3").toString(),viewWidth-10,yPos*6+xPos,2);
    }


    public void drawWeightedSectionLabels() {

        BigDecimal weightRed;
        if( labels[0].equals("1")) {
            weightRed = new BigDecimal(labels[3]).multiply(new BigDecimal("2.0"));
        }else{
            weightRed = new BigDecimal(labels[3]).multiply(new BigDecimal("1.2"));
        }

        canvas.drawBitmap(backg, 107,113,paint);// x, y, paint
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

        canvas.drawText(new StringBuilder().append("A:").append(labels[4]).append("cm2").toString(), viewWidth-10, yPos *  0 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Ix:").append(labels[8]).append("cm4").toString(), viewWidth-10, yPos *  1 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Iy:").append(labels[9]).append("cm4").toString(), viewWidth-10, yPos *  2 + xPos, paint);
        canvas.drawText(new StringBuilder().append("ix:").append(labels[12]).append("cm ").toString(), viewWidth-10, yPos *  3 + xPos, paint);
        canvas.drawText(new StringBuilder().append("iy:").append(labels[13]).append("cm ").toString(), viewWidth-10, yPos *  4 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Zx:").append(labels[16]).append("cm3").toString(), viewWidth-10, yPos *  5 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Zy:").append(labels[17]).append("cm3").toString(), viewWidth-10, yPos *  6 + xPos, paint);

    }

    public void drawShapeLabels() {

        canvas.drawBitmap(backg, 10,10,paint);// x, y, paint

        drawTitle();

        canvas.drawText(labels[0],65,240, paint);
        canvas.drawText(labels[1],190,90, paint);

        paint.setTextSize(33);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText((formatter.computeWeight(sectionType, labels, variant))+"kg/m",viewWidth-10,316, paint);


        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(new StringBuilder().append("A:").append(labels[6]).append("cm2").toString(), viewWidth-10, yPos *  0 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Ix:").append(labels[7]).append("cm4").toString(), viewWidth-10, yPos *  1 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Iy:").append(labels[8]).append("cm4").toString(), viewWidth-10, yPos *  2 + xPos, paint);
        canvas.drawText(new StringBuilder().append("ix:").append(labels[9]).append("cm ").toString(), viewWidth-10, yPos *  3 + xPos, paint);
        canvas.drawText(new StringBuilder().append("iy:").append(labels[10]).append("cm ").toString(), viewWidth-10, yPos *  4 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Zx:").append(labels[11]).append("cm3").toString(), viewWidth-10, yPos *  5 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Zy:").append(labels[12]).append("cm3").toString(), viewWidth-10, yPos *  6 + xPos, paint);


        paint.setTextSize(22);


        canvas.drawText("("+getTitle()+")", viewWidth-10, 290, paint);



    }

    public void drawBasicPropertyLabels() {

        canvas.drawBitmap(backg, 10,10,paint);// x, y, paint

        drawTitle();

        canvas.drawText(labels[0],175,90, paint);

        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText((formatter.computeWeight(sectionType, labels, variant))+"kg/m",viewWidth-10,316, paint);

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(new StringBuilder().append("A:").append(labels[6]).append("cm2").toString(), viewWidth-10, yPos *  0 + xPos, paint);
        canvas.drawText(new StringBuilder().append("I:").append(labels[7]).append("cm4").toString(), viewWidth-10, yPos *  1 + xPos, paint);
        canvas.drawText(new StringBuilder().append("i:").append(labels[9]).append("cm ").toString(), viewWidth-10, yPos *  2 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Z:").append(labels[11]).append("cm3").toString(), viewWidth-10, yPos *  3 + xPos, paint);

        paint.setTextSize(22);


        canvas.drawText("("+getTitle()+")", viewWidth-10, 290, paint);



    }

        public void drawWeightedShapeLabels() {


            BigDecimal weightRed = new BigDecimal(labels[1]).multiply(new BigDecimal("2.0"));
            canvas.drawBitmap(backg, 107,113,paint);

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

            canvas.drawText(new StringBuilder().append("A:").append(labels[2]).append("cm2").toString(), viewWidth-10, yPos *  0 + xPos, paint);
            canvas.drawText(new StringBuilder().append("Ix:").append(labels[4]).append("cm4").toString(), viewWidth-10, yPos *  1 + xPos, paint);
            canvas.drawText(new StringBuilder().append("Iy:").append(labels[4]).append("cm4").toString(), viewWidth-10, yPos *  2 + xPos, paint);
            canvas.drawText(new StringBuilder().append("ix:").append(labels[7]).append("cm ").toString(), viewWidth-10, yPos *  3 + xPos, paint);
            canvas.drawText(new StringBuilder().append("iy:").append(labels[7]).append("cm ").toString(), viewWidth-10, yPos *  4 + xPos, paint);
            canvas.drawText(new StringBuilder().append("Zx:").append(labels[10]).append("cm3").toString(), viewWidth-10, yPos *  5 + xPos, paint);
            canvas.drawText(new StringBuilder().append("Zy:").append(labels[10]).append("cm3").toString(), viewWidth-10, yPos *  6 + xPos, paint);


        }



    public void drawBoundedShapeLabels() {

        canvas.drawBitmap(backg, 100,80,paint);// x, y, paint
        drawTitle();


        drawAlignedText(labels[0],290,180, 0);
        drawAlignedText(labels[0],197,305,0);
        drawAlignedText(labels[1],100,162,2);
        drawTextSized(new StringBuilder().append("R").append(labels[2]).toString(), 182, 177, 1,28);
        drawTextSized(new StringBuilder().append("R").append(labels[3]).toString(), 150, 88, 1,28);
        drawUnit("kg/m");

        // property rows, right-aligned one below another
        paint.setTextSize(24);
        drawAlignedText(new StringBuilder().append("A:").append(labels[4]).append("cm2").toString(),viewWidth-10,yPos*0+xPos,2);
        drawAlignedText(new StringBuilder().append("Ix:").append(labels[6]).append("cm4").toString(),viewWidth-10,yPos*1+xPos,2);
        drawAlignedText(new StringBuilder().append("Iy:").append(labels[6]).append("cm4").toString(),viewWidth-10,yPos*2+xPos,2);
        drawAlignedText(new StringBuilder().append("ix:").append(labels[9]).append("cm ").toString(),viewWidth-10,yPos*3+xPos,2);
        drawAlignedText(new StringBuilder().append("iy:").append(labels[9]).append("cm ").toString(),viewWidth-10,yPos*4+xPos,2);
        drawAlignedText(new StringBuilder().append("Zx:").append(labels[12]).append("cm3").toString(),viewWidth-10,yPos*5+xPos,2);
        drawAlignedText(new StringBuilder().append("Zy:").append(labels[12]).append("cm3").toString(),viewWidth-10,yPos*6+xPos,2);
    }

    public void drawShapeLabelsAlt() {

        canvas.drawBitmap(backg, 10,10,paint);// x, y, paint

        drawTitle();

        canvas.drawText(labels[0],65,240, paint);
        canvas.drawText(labels[1],190,90, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[2],230,130, paint);

        paint.setTextSize(33);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText((formatter.computeWeight(sectionType, labels, variant))+"kg/m",viewWidth-10,316, paint);


        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(new StringBuilder().append("A:").append(labels[6]).append("cm2").toString(), viewWidth-10, yPos *  0 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Ix:").append(labels[7]).append("cm4").toString(), viewWidth-10, yPos *  1 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Iy:").append(labels[8]).append("cm4").toString(), viewWidth-10, yPos *  2 + xPos, paint);
        canvas.drawText(new StringBuilder().append("ix:").append(labels[9]).append("cm ").toString(), viewWidth-10, yPos * 3 +  xPos, paint);
        canvas.drawText(new StringBuilder().append("iy:").append(labels[10]).append("cm ").toString(), viewWidth-10, yPos * 4 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Zx:").append(labels[11]).append("cm3").toString(), viewWidth-10, yPos * 5 +  xPos, paint);
        canvas.drawText(new StringBuilder().append("Zy:").append(labels[12]).append("cm3").toString(), viewWidth-10, yPos * 6 +  xPos, paint);


        paint.setTextSize(22);


        canvas.drawText("("+getTitle()+")", viewWidth-10, 290, paint);



    }



    public void drawBasicPropertyLabelsAlt() {

        canvas.drawBitmap(backg, 10,10,paint);// x, y, paint

        drawTitle();

        canvas.drawText(labels[0],175,90, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[1],215,130, paint);

        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText((formatter.computeWeight(sectionType, labels, variant))+"kg/m",viewWidth-10,316, paint);

        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.RIGHT);

        canvas.drawText(new StringBuilder().append("A:").append(labels[6]).append("cm2").toString(), viewWidth-10, yPos * 0 + xPos, paint);
        canvas.drawText(new StringBuilder().append("I:").append(labels[7]).append("cm4").toString(), viewWidth-10, yPos * 1 + xPos, paint);
        canvas.drawText(new StringBuilder().append("i:").append(labels[9]).append("cm ").toString(), viewWidth-10, yPos * 2 + xPos, paint);
        canvas.drawText(new StringBuilder().append("Z:").append(labels[11]).append("cm3").toString(), viewWidth-10, yPos * 3 + xPos, paint);

        paint.setTextSize(22);


        canvas.drawText("("+getTitle()+")", viewWidth-10, 290, paint);



    }
}
