package app.section;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.dravera.application.kouzaiv1.R;

public class SectionView extends View {
    /** 描画色 */
    public int textColor;

    /** 描画領域 */
    public Canvas canvas;

    /** 鋼材データ */
    public String[] labels;

    /** 鋼材タイプ(鋼材表示用)*/
    public int type;
    /** 鋼材バリエーションNo(鋼材表示用)*/
    public int varNo;

    public Bitmap imageFile, imageFile2, imageFile3, imageFile4;

    /** View領域横幅 */
    public int width;

    /** paintオブジェクト */
    public Paint paint = new Paint();

    /** 各行の開始位置 */
    public int baseY = 80;

    /** 1行あたりの行間(pixel) */
    public int lineSpacing = 24;

    public SectionDescriptions formatter = new SectionDescriptions(getContext());

    /** リソースパッケージ */
    public Resources resources = getContext().getResources();

    public void drawSectionPanelA(){
        canvas.drawBitmap(imageFile, 142, 80, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[0], 140, 195, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[1], 210, 84, paint);
        canvas.drawText(labels[1], 210, 309, paint);
        canvas.drawText(labels[2], 300, 257, paint);
        canvas.drawText(labels[3], 225, 195, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[14 + varNo] + "kg/m", width - 10, 316, paint);
        paint.setTextSize(24.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("A:" + labels[4] + "cm2", width - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText("Ix:" + labels[8] + "cm4", width - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText("Iy:" + labels[9] + "cm4", width - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText("ix:" + labels[10] + "cm ", width - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText("iy:" + labels[11] + "cm ", width - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText("Zx:" + labels[12] + "cm3", width - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText("Zy:" + labels[13] + "cm3", width - 10, baseY + lineSpacing * 6, paint);
    }
    public void drawSectionPanelB(){
        canvas.drawBitmap(imageFile, 40, 100, paint);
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
        canvas.drawText(labels[4] + "kg/m", width - 10, 316, paint);

        paint.setTextSize(24.0f);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("min", 185,  98, paint);
        canvas.drawText("max", 185, 128, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("A:" + labels[3] + "cm2", width - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText(resources.getString(R.string.vl_gitem_text1) + labels[2] + "cm" , width - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText("2C:" + labels[8] + "mm", width - 10, baseY + lineSpacing * 2, paint);
    }
    public void drawSectionPanelC(){
        canvas.drawBitmap(imageFile, 147, 110, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[0], 200, 110, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[0], 280, 205, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[5 + varNo] + "kg/m", width - 10, 316, paint);
        paint.setTextSize(24.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("A:" + labels[1] + "cm2", width - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText("Ix:" + labels[2] + "cm4", width - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText("Iy:" + labels[2] + "cm4", width - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText("ix:" + labels[3] + "cm", width - 10, baseY + lineSpacing * 3, paint);
        canvas.drawText("iy:" + labels[3] + "cm", width - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText("Zx:" + labels[4] + "cm3", width - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText("Zy:" + labels[4] + "cm3", width - 10, baseY + lineSpacing * 6, paint);
    }
    public void drawResultLines(){
        canvas.drawBitmap(imageFile, 0, 0, paint);
        drawTitle();
        drawAlignedText(labels[2]         ,240, 95,0);
        drawAlignedText(labels[3+varNo*2] ,135,125,2);
        drawAlignedText(            joinValues(labels[2],labels[3+varNo*2]) ,240,125,0);
        drawUnit("kg/m");
    }

    public void drawSectionRows(){
        canvas.drawBitmap(imageFile, 0, 0, paint);
        drawTitle();
        drawAlignedText(labels[0]         ,195,115,0);
        drawAlignedText(labels[1]        ,240,160,2);
        drawAlignedText(labels[2]        ,35,160,1);
        drawAlignedText(labels[3]        ,195,280,0);

        drawTextSized("R"+labels[4]        ,170,225,2,28);
        drawTextSized("R"+labels[5]        ,300,220,1,28);

        drawUnit("kg/m");
        paint.setTextSize(24.0f);
            drawAlignedText("A:" + labels[6]  + "cm2"     ,width - 10,baseY + lineSpacing * 0,2);
            drawAlignedText("Ix:" + labels[10] + "cm4"     ,width - 10,baseY + lineSpacing * 1,2);
            drawAlignedText("Iy:" + labels[11] + "cm4"     ,width - 10,baseY + lineSpacing * 2,2);
            drawAlignedText("ix:" + labels[12] + "cm ",width - 10,baseY + lineSpacing * 3,2);
            drawAlignedText("iy:" + labels[13] + "cm ",width - 10,baseY + lineSpacing * 4,2);
            drawAlignedText("Zx:" + labels[14] + "cm3"     ,width - 10,baseY + lineSpacing * 5,2);
            drawAlignedText("Zy:" + labels[15] + "cm3"     ,width - 10,baseY + lineSpacing * 6,2);
    }

    public void drawSectionRowsB(){
        canvas.drawBitmap(imageFile, 97, 80, paint);
        drawTitle();
        drawAlignedText(labels[0]         ,270,190,0);
        drawAlignedText(labels[1]         ,175,312,0);
        drawAlignedText(labels[2]         , 150 ,160 , 2);
        drawAlignedText(labels[3]         ,220,95,1);
        drawTextSized("R"+labels[4]        ,200,220,1,28);

        drawUnit("kg/m");
        paint.setTextSize(24.0f);

        drawAlignedText("A:" + labels[5]  + "cm2"     ,width - 10,baseY + lineSpacing * 0,2);
        drawAlignedText("Ix:" + labels[7] + "cm4"     ,width - 10,baseY + lineSpacing * 1,2);
        drawAlignedText("Iy:" + labels[8] + "cm4"     ,width - 10,baseY + lineSpacing * 2,2);
        drawAlignedText("ix:" + labels[9] + "cm ",width - 10,baseY + lineSpacing * 3,2);
        drawAlignedText("iy:" + labels[10] + "cm ",width - 10,baseY + lineSpacing * 4,2);
        drawAlignedText("Zx:" + labels[11] + "cm3"     ,width - 10,baseY + lineSpacing * 5,2);
        drawAlignedText("Zy:" + labels[12] + "cm3"     ,width - 10,baseY + lineSpacing * 6,2);
    }

    public void drawSectionRowsC(){
        canvas.drawBitmap(imageFile, 0, 0, paint);
        drawTitle();
        drawAlignedText(labels[0]         ,135,255,2);
        drawAlignedText(labels[1]        ,185,100,0);
        drawAlignedText(labels[2]        ,225,285,1);
        drawAlignedText(labels[3]        ,250,200,1);

        drawTextSized("R"+labels[4]        ,235,230,1,28);
        drawUnit("kg/m");
        paint.setTextSize(24.0f);

        drawAlignedText("A:" + labels[5]  + "cm2"     ,width - 10,baseY + lineSpacing * 0,2);
        drawAlignedText("Ix:" + labels[9] + "cm4"     ,width - 10,baseY + lineSpacing * 1,2);
        drawAlignedText("Iy:" + labels[10] + "cm4"     ,width - 10,baseY + lineSpacing * 2,2);
        drawAlignedText("ix:" + labels[11] + "cm ",width - 10,baseY + lineSpacing * 3,2);
        drawAlignedText("iy:" + labels[12] + "cm ",width - 10,baseY + lineSpacing * 4,2);
        drawAlignedText("Zx:" + labels[13] + "cm3"     ,width - 10,baseY + lineSpacing * 5,2);
        drawAlignedText("Zy:" + labels[14] + "cm3"     ,width - 10,baseY + lineSpacing * 6,2);
    }

    public void drawPropertyTable(){
        canvas.drawBitmap(imageFile, 47, 100, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(labels[1]        ,181,252, paint);
        canvas.drawText(labels[2]        ,195,173, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(labels[3]        , 137 ,115, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(labels[7] + "kg/m", width - 10, 316, paint);
        paint.setTextSize(24.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("A:" + labels[4] + "cm2", width - 10, baseY + lineSpacing * 0, paint);
        canvas.drawText("I:" + labels[5] + "cm4", width - 10, baseY + lineSpacing * 1, paint);
        canvas.drawText("Z:" + labels[6] + "cm3", width - 10, baseY + lineSpacing * 2, paint);
        canvas.drawText("A:" + labels[8] + "cm2/m", width - 10, baseY + lineSpacing * 4, paint);
        canvas.drawText("I:" + labels[9] + "cm4/m", width - 10, baseY + lineSpacing * 5, paint);
        canvas.drawText("Z:" + labels[10] + "cm3/m", width - 10, baseY + lineSpacing * 6, paint);
        canvas.drawText("" + labels[11] + "kg/m2", width - 10, baseY + lineSpacing * 7, paint);
    }

    public void drawSectionDiagram() {
        /*断面形状による分岐*/
        int pattern = Integer.parseInt(labels[0]);
        String data[] = labels[12 + varNo * 2].split("-");

        switch (pattern) {
            case 1:
            {
                canvas.drawBitmap(imageFile, 0, 0, paint);
                paint.setColor( Color.BLACK);
                paint.setTextSize(33.0f);
                paint.setTextAlign(Paint.Align.CENTER);
                drawTextWithBackground(canvas, labels[11 + varNo * 2], 200, 280, paint, textColor);
                paint.setTextAlign(Paint.Align.RIGHT);
                drawTextWithBackground(canvas, labels[22], 75, 200, paint, textColor);
                paint.setTextAlign(Paint.Align.LEFT);
                drawTextWithBackground(canvas, labels[24], 300, 175, paint, textColor);
            }
                break;
            case 2:
            {
                canvas.drawBitmap(imageFile2, 0, 0, paint);
                paint.setColor( Color.BLACK);
                paint.setTextSize(33.0f);
                paint.setTextAlign(Paint.Align.CENTER);
                drawTextWithBackground(canvas, labels[11 + varNo * 2], 200, 280, paint, textColor);
                paint.setTextAlign(Paint.Align.RIGHT);
                drawTextWithBackground(canvas, labels[22], 75, 205, paint, textColor);
                paint.setTextAlign(Paint.Align.LEFT);
                drawTextWithBackground(canvas, labels[24], 300, 175, paint, textColor);
            }
                break;
            case 3:
            {
                canvas.drawBitmap(imageFile3, 0, 0, paint);
                paint.setColor( Color.BLACK);
                paint.setTextSize(33.0f);
                paint.setTextAlign(Paint.Align.CENTER);
                drawTextWithBackground(canvas, labels[11 + varNo * 2], 195, 280, paint, textColor);
                paint.setTextAlign(Paint.Align.RIGHT);
                drawTextWithBackground(canvas, labels[22], 75, 230, paint, textColor);
                paint.setTextAlign(Paint.Align.LEFT);

                drawTextWithBackground(canvas, labels[24], 285, 210, paint, textColor);
            }
                break;

            case 4:
            {
                canvas.drawBitmap(imageFile4, 0, 0, paint);
                paint.setColor( Color.BLACK);
                paint.setTextSize(33.0f);
                paint.setColor(Color.LTGRAY);
                paint.setTextAlign(Paint.Align.CENTER);

                drawTextWithBackground(canvas, labels[11 + varNo * 2], 230, 255, paint, textColor);
                switch(varNo){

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
        paint.setColor(Color.LTGRAY);
        canvas.drawText( formatter.getUnitWeight(type,labels,varNo) + "kg/"+ lengthUnit, width - 10, 316, paint);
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

    public void setImageFile(Bitmap imageFile) {
        this.imageFile = imageFile;
    }

}
