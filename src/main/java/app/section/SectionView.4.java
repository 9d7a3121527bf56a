package app.section;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.dravera.application.kouzaiv1.R;

public class SectionView extends View {

    public Canvas canvas;
    public int viewWidth;
    public String[] labels;
    public int variant;
    public Bitmap background;
    public Paint paint = new Paint();
    public Resources  resources = getContext().getResources();
    public int baseY = 80;
    public int lineSpacing = 24;

    //--------------------------------------------------------------------------------------------
    // Section Drawing
    //--------------------------------------------------------------------------------------------
    public void drawSectionOne()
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

    public void drawSectionTwo()
    {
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

    public void drawSectionThree()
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
        canvas.drawText(resources.getString(R.string.vl_gitem_text5) + "3t", this.viewWidth - 10,this.baseY + lineSpacing * (7),paint);
    }
    public void drawSectionFour()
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
        canvas.drawText(resources.getString(R.string.vl_gitem_text5) + "3t", this.viewWidth - 10,this.baseY + lineSpacing * (7),paint);
    }
    public void drawSectionFive()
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
    public void drawSectionSix()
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
    public void drawSectionTen()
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
    public void drawSectionSeven()
    {
        canvas.drawBitmap(background, 0, 0, paint);
        drawTitle();
        this.drawAlignedText(labels[2], 240, 95, 0);
        this.drawAlignedText(labels[3 + variant*2], 135, 125, 2);
        String[] values = labels;
        this.drawAlignedText(
                this.joinValues(values[2], values[3 + variant*2]),
                240,
                125,
                0
        );
        this.drawUnit("kg/m");
    }
    public void drawSectionEight()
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
    public void drawSectionNine()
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


}
