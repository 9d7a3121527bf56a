package app.section;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.dravera.application.kouzaiv1.R;

/** 鋼材の断面図と断面性能を描画するカスタムビュー。 */
public class SectionView extends View {
    public Canvas canvas;
    /** 描画に使用するペイントオブジェクト。 */
    public Paint paint = new Paint();

    /** 元画像（パターン）。 */
    public Bitmap element;
    public Bitmap modElement;
    public String[] data;
    /** 図形タイプコード。 */
    public int shapeCode;
    /** 画像種類コード(shapeCode毎)。 */
    public int imageKind;

    /** viewの幅（px）。*/
    public int vw;

    /** 文字列表示のyベース座標。 */
    public int yBase = 80;

    /** 文字列表示の行間隔。 */
    public int yInterval = 24;
    public ValueFormatter vf = new ValueFormatter(getContext());
    public Resources res = getContext().getResources();
    public int backColor;

    public void drawProperties() {
        canvas.drawBitmap(element, 0.0f, 0.0f, paint);
        drawTitle();
        canvas.drawText(data[0],  75.0f, 210.0f, paint);
        canvas.drawText(data[1], 185.0f, 100.0f, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(data[2], 150.0f, 285.0f, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(data[3], 235.0f, 140.0f, paint);

        paint.setTextSize(33.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(vf.calcWeight(shapeCode, data, imageKind)+"kg/m", vw - 10, 316.0f, paint); // 重量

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
canvas.drawText("A:"  +data[INDEX_A]  +"cm2", vw - 10, yBase+yInterval*0, paint); // 断面積
canvas.drawText("Ix:" +data[INDEX_IX] +"cm4", vw - 10, yBase+yInterval*1, paint); // 断面2次モーメントx
canvas.drawText("Iy:" +data[INDEX_IY] +"cm4", vw - 10, yBase+yInterval*2, paint); // 断面2次モーメントy
canvas.drawText("ix:" +data[INDEX_IXX]+"cm ", vw - 10, yBase+yInterval*3, paint); // 断面2次半径x
canvas.drawText("iy:" +data[INDEX_IYY]+"cm ", vw - 10, yBase+yInterval*4, paint); // 断面2次半径y
canvas.drawText("Zx:" +data[INDEX_ZX] +"cm3", vw - 10, yBase+yInterval*5, paint); // 断面係数x
canvas.drawText("Zy:" +data[INDEX_ZY] +"cm3", vw - 10, yBase+yInterval*6, paint); // 断面係数y

        paint.setTextSize(22.0f);
        canvas.drawText("("+getTitle()+")", vw - 10, 290.0f, paint); // タイトル
    }

    public void drawPropertyRows() {
        canvas.drawBitmap(element, 147.0f, 125.0f, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(data[0],  207.0f, 200.0f, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(data[imageKind+5] + "kg/m", vw - 10, 316.0f, paint); // 重量
        int INDEX_A   = 1;
        int INDEX_IX  = 2;
        int TX_SIZE   = 24;
        paint.setTextSize(TX_SIZE);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("A:"  +data[INDEX_A]  +"cm2", vw - 10, yBase+yInterval*0, paint); // 断面積
        canvas.drawText("Ix:" +data[INDEX_IX] +"cm4", vw - 10, yBase+yInterval*1, paint); // 断面2次モーメントx
        canvas.drawText("Iy:" +data[INDEX_IX] +"cm4", vw - 10, yBase+yInterval*2, paint); // 断面2次モーメントy
        canvas.drawText("ix:" +data[INDEX_IX+1]+"cm", vw - 10, yBase+yInterval*3, paint); // 断面2次半径x
        canvas.drawText("iy:" +data[INDEX_IX+1]+"cm", vw - 10, yBase+yInterval*4, paint); // 断面2次半径y
        canvas.drawText("Zx:" +data[INDEX_IX+2] +"cm3", vw - 10, yBase+yInterval*5, paint); // 断面係数x
        canvas.drawText("Zy:" +data[INDEX_IX+2] +"cm3", vw - 10, yBase+yInterval*6, paint); // 断面係数y
    }

    public void drawPropertyRowsAlt() {
        canvas.drawBitmap(element, 147.0f, 125.0f, paint);
        drawTitle();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(data[0],  207.0f, 200.0f, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(data[imageKind+5] + "kg/m", vw - 10, 316.0f, paint); // 重量
        int INDEX_A   = 1;
        int INDEX_IX  = 2;
        int TX_SIZE   = 24;
        paint.setTextSize(TX_SIZE);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("A:"  +data[INDEX_A]  +"cm2", vw - 10, yBase+yInterval*0, paint); // 断面積
        canvas.drawText("Ix:" +data[INDEX_IX] +"cm4", vw - 10, yBase+yInterval*1, paint); // 断面2次モーメントx
        canvas.drawText("Iy:" +data[INDEX_IX] +"cm4", vw - 10, yBase+yInterval*2, paint); // 断面2次モーメントy
        canvas.drawText("ix:" +data[INDEX_IX+1]+"cm", vw - 10, yBase+yInterval*3, paint); // 断面2次半径x
        canvas.drawText("iy:" +data[INDEX_IX+1]+"cm", vw - 10, yBase+yInterval*4, paint); // 断面2次半径y
        canvas.drawText("Zx:" +data[INDEX_IX+2] +"cm3", vw - 10, yBase+yInterval*5, paint); // 断面係数x
        canvas.drawText("Zy:" +data[INDEX_IX+2] +"cm3", vw - 10, yBase+yInterval*6, paint); // 断面係数y
    }

    /**
     * 図画像を再描画する
     */
    public void drawShapeDiagram() {
        int shapeCode = Integer.parseInt(data[0]);
        String unit;
        switch (shapeCode){
            case 1:
                switch (imageKind){
                    case 0:
                        element = BitmapFactory.decodeResource(res,R.drawable.img309_01);
                        canvas.drawBitmap(element, 0.0f, 0.0f, paint);
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        drawTextWithBackground(canvas, data[7], 100.0f, 310.0f, paint, backColor);
                        drawTextWithBackground(canvas, data[9], 65.0f,250.0f, paint, backColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+data[11], 195.0f, 305.0f, paint, backColor);
                        break;
                    case 1:
                        element = BitmapFactory.decodeResource(res,R.drawable.img309_02);
                        canvas.drawBitmap(element, 0.0f, 0.0f, paint);
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        drawTextWithBackground(canvas, data[14], 110.0f, 290.0f, paint, backColor);
                        drawTextWithBackground(canvas, data[16], 45.0f, 215.0f, paint, backColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+data[18], 205.0f, 305.0f, paint, backColor);
                        break;
                    case 2:
                        element = BitmapFactory.decodeResource(res,R.drawable.img309_03);
                        canvas.drawBitmap(element, 0.0f, 0.0f, paint);
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(data[23], 175.0f, 290.0f, paint);
                        drawTextWithBackground(canvas, data[21], 155.0f, 190.0f,paint, backColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+data[25], 230.0f, 285.0f, paint, backColor);
                        break;
                }
                break;
            case 2:
                switch (imageKind) {
                    case 0:
                        element = BitmapFactory.decodeResource(res,R.drawable.img309_04);
                        canvas.drawBitmap(element, 0.0f, 0.0f, paint);
                        paint.setColor(Color.LTGRAY);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.LEFT);

                        canvas.drawText(data[7], 220.0f, 305.0f, paint);
                        drawTextWithBackground(canvas, data[9], 275.0f, 170.0f, paint, backColor);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        drawTextWithBackground(canvas, data[12], 140.0f, 180.0f, paint, backColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+data[11], 270.0f, 250.0f, paint, backColor);
                        break;
                    case 1:
                        element = BitmapFactory.decodeResource(res,R.drawable.img309_05);
                        canvas.drawBitmap(element, 0.0f, 0.0f, paint);
                        paint.setColor(Color.LTGRAY);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(data[14], 220.0f, 305.0f, paint);
                        drawTextWithBackground(canvas, data[16], 310.0f, 150.0f, paint, backColor);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        drawTextWithBackground(canvas, data[19], 105.0f, 200.0f, paint, backColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+data[18], 305.0f, 240.0f, paint, backColor);
                        break;
                 }
                 break;
            case 3:
                switch (imageKind){
                    case 0:
                        element = BitmapFactory.decodeResource(res,R.drawable.img309_06);
                        canvas.drawBitmap(element, 0.0f, 0.0f, paint);
                        paint.setColor(Color.LTGRAY);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(data[7], 100.0f, 310.0f, paint);
                        drawTextWithBackground(canvas, data[9], 65.0f,255.0f, paint, backColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        drawTextWithBackground(canvas, data[12], 295.0f, 270.0f, paint, backColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+data[11], 365.0f, 250.0f, paint, backColor);
                        break;
                    case 1:
                        element = BitmapFactory.decodeResource(res,R.drawable.img309_07);
                        canvas.drawBitmap(element, 0.0f, 0.0f, paint);
                        paint.setColor(Color.LTGRAY);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(data[14], 105.0f, 300.0f, paint);
                        drawTextWithBackground(canvas, data[16], 70.0f, 180.0f,paint, backColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        drawTextWithBackground(canvas, data[19], 310.0f, 265.0f, paint, backColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+data[18], 365.0f, 250.0f, paint, backColor);
                        break;
                    case 2:
                        element = BitmapFactory.decodeResource(res,R.drawable.img309_08);
                        canvas.drawBitmap(element, 0.0f, 0.0f, paint);
                        paint.setColor(Color.LTGRAY);
                        paint.setTextSize(33.0f);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        drawTextWithBackground(canvas, data[23], 110.0f, 230.0f, paint, backColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        drawTextWithBackground(canvas, data[26], 305.0f, 265.0f, paint, backColor);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(Color.BLACK);
                        drawTextWithBackground(canvas, "t="+data[25], 380.0f, 250.0f, paint, backColor);
                        break;
                }
                break;
            case 4:
                if (imageKind == 2) {
                    element = BitmapFactory.decodeResource(res, R.drawable.img309_09);
                    canvas.drawBitmap(element, 0.0f, 0.0f, paint);
                    paint.setColor(Color.LTGRAY);
                    paint.setTextSize(33.0f);
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(data[21], 310.0f, 295.0f, paint);
                    drawTextWithBackground(canvas, "Φ"+data[23], 320.0f,100.0f,paint, backColor);
                    paint.setTextAlign(Paint.Align.RIGHT);
                    drawTextWithBackground(canvas, data[26], 155.0f,180.0f,paint, backColor);
                    paint.setTextAlign(Paint.Align.LEFT);
                    paint.setColor(Color.BLACK);
                    drawTextWithBackground(canvas, "t="+data[25], 380.0f, 250.0f, paint, backColor);
                }
                break;
            case 5:
                switch (imageKind){
                    case 2:
                        element = BitmapFactory.decodeResource(res,R.drawable.img309_10);
                        canvas.drawBitmap(element, 0.0f, 0.0f, paint);
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(28.0f);
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(data[21]+"吊りﾎﾞﾙﾄ", 280.0f, 110.0f, paint);
                        canvas.drawText(data[21]+"ﾅｯﾄ", 280.0f, 135.0f, paint);
                        canvas.drawText("ねじ山径Φ"+data[23], 280.0f, 160.0f, paint);
                        canvas.drawText("ﾅｯﾄ高さ"+data[25], 280.0f, 185.0f, paint);
                        break;
                }
                break;
        }
        // 図形タイトル描画
        drawTitle();
        // 重量描画
        paint.setTextAlign(Paint.Align.RIGHT);
        unit = (shapeCode == 1 || shapeCode == 5) ? "m" : "個";
        paint.setColor(Color.LTGRAY);
        canvas.drawText(vf.calcWeight(this.shapeCode, data, imageKind)+"kg/"+unit, vw - 10, 316.0f, paint); // 重量
        if (shapeCode==1){
            paint.setTextSize(33.0f);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.BLACK);
            canvas.drawText("長さ(L)", 350.0f, 220.0f, paint);
            canvas.drawText("4000", 350.0f, 250.0f, paint);
            canvas.drawText("5000", 350.0f, 277.0f, paint);
        }

    }

    public void drawShapeProperties() {
        canvas.drawBitmap(element, 0.0f, 0.0f, paint);
        drawTitle();
        drawAlignedText(data[2] , 135.0f, 255.0f, Paint.Align.RIGHT.ordinal());
        drawAlignedText(data[3] , 185.0f, 100.0f, Paint.Align.LEFT.ordinal());
        drawAlignedText(data[4] , 225.0f, 285.0f, Paint.Align.CENTER.ordinal());
        drawAlignedText(data[5], 250.0f, 200.0f, Paint.Align.CENTER.ordinal());
        drawTextSized("R" + data[6], 235.0f, 230.0f, Paint.Align.CENTER.ordinal(), 28.0f); // 半径
        drawUnit("kg/m");
        paint.setTextSize(24.0f);
        drawAlignedText("A:"  + data[7]  + "cm2", vw - 10, yBase + yInterval * 0, Paint.Align.RIGHT.ordinal()); // 断面積
        drawAlignedText("Ix:" + data[11] + "cm4", vw - 10, yBase + yInterval * 1, Paint.Align.RIGHT.ordinal()); // 断面2次モーメントx
        drawAlignedText("Iy:" + data[12] + "cm4", vw - 10, yBase + yInterval * 2, Paint.Align.RIGHT.ordinal()); // 断面2次モーメントy
        drawAlignedText("ix:" + data[13] + "cm ", vw - 10, yBase + yInterval * 3, Paint.Align.RIGHT.ordinal()); // 断面2次半径x
        drawAlignedText("iy:" + data[14] + "cm ", vw - 10, yBase + yInterval * 4, Paint.Align.RIGHT.ordinal()); // 断面2次半径y
        drawAlignedText("Zx:" + data[15] + "cm3", vw - 10, yBase + yInterval * 5, Paint.Align.RIGHT.ordinal()); // 断面係数x
        drawAlignedText("Zy:" + data[16] + "cm3", vw - 10, yBase + yInterval * 6, Paint.Align.RIGHT.ordinal()); // 断面係数y
    }
}
