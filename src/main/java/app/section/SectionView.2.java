package app.section;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.dravera.application.kouzaiv1.R;
import compat.ColorResolver;

public class SectionView extends View {
    public Canvas canvas;
    public Paint paint = new Paint();
    public Bitmap background;
    public Bitmap secondaryBitmap;
    public Bitmap extraBitmap1;
    public Bitmap extraBitmap2;
    public int variant;
    public int textColor;
    public int viewWidth;
    public AppState displayMode = AppState.initial;
    public String[] labels;
    public SectionDescriptions formatter;
    public int sectionType;
    public int baseY = 80;
    public int lineSpacing = 24;


    public void drawSection(Canvas canvas, String[] values, int sectionType, int variant) {

        this.viewWidth = canvas.getWidth();
        canvas.getHeight();

        textColor =  this.displayMode.colorEnabled ? ColorResolver.getColor(getContext(), R.color.orange7) : Color.WHITE ;


        this.canvas = canvas;
        this.labels = values;
        this.sectionType = sectionType;
        this.variant = variant;

        // text alignment codes: 0 = left, 1 = center, 2 = right
        switch (sectionType) {

            case 101: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                drawAlignedText(labels[0], 295, 265, 1);
                drawUnit("kg/m2");
                drawAlignedText(displayMode.primaryValue, 285, 85, 0);
                drawAlignedText(displayMode.secondaryValue, 315, 200, 1);
                break;

            }

            case 102: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                drawAlignedText(labels[0], 295, 265, 1);
                drawUnit("kg/m2");
                drawAlignedText(displayMode.primaryValue, 285, 85, 0);
                drawAlignedText(displayMode.secondaryValue, 315, 200, 1);
                break;

            }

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
                canvas.drawText(labels[3] + "kg/m2", viewWidth - 10, 316, paint);

                break;
            }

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
                paint.setTextSize(28);
                canvas.drawText("R" + labels[8], 214, 209, paint);

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (labels[8].length() > 2) {
                    paint.setColor(Color.WHITE);
                    canvas.drawRect(336, 165, 416, 195, paint);
                    paint.setColor(Color.BLACK);
                }

                canvas.drawText("R" + labels[8], 336, 190, paint);

                paint.setTextAlign(Paint.Align.RIGHT);
                paint.setTextSize(33);
                canvas.drawText(labels[13] + "kg/m", viewWidth - 10, 316, paint);

                break;
            }

            case 105: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels[0], 295, 265, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels[1] + "kg/m2", viewWidth - 10, 316, paint);
                drawAlignedText(displayMode.primaryValue, 285, 85, 0);
                drawAlignedText(displayMode.secondaryValue, 315, 200, 1);
                break;
            }

            case 106: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels[0], 295, 265, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels[variant + 1] + "kg/m2", viewWidth - 10, 316, paint);
                drawAlignedText(displayMode.primaryValue, 285, 85, 0);
                drawAlignedText(displayMode.secondaryValue, 315, 200, 1);
                break;
            }

            case 107: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels[0], 295, 265, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels[variant + 1] + "kg/m2", viewWidth - 10, 316, paint);
                drawAlignedText(displayMode.primaryValue, 285, 85, 0);
                drawAlignedText(displayMode.secondaryValue, 315, 200, 1);
                break;
            }

            case 108: {
                canvas.drawBitmap(background, 0, 0, paint);
                drawTitle();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels[0], 310, 280, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(formatter.describeSection(sectionType, labels, variant) + "kg/m2", viewWidth - 10, 316, paint);
                paint.setTextSize(22);
                canvas.drawText("(" + getTitle() + ")", viewWidth - 10, 290, paint);
                paint.setTextSize(33);
                drawAlignedText(displayMode.tertiaryValue, 180, 135, 0);
                break;
            }

            case 201: {
                double minSpacing = Double.parseDouble(values[0].replace("*", ""));
                double maxSpacing = Double.parseDouble(labels[1]);
                canvas.drawBitmap(maxSpacing / minSpacing > 0.8 ? background : secondaryBitmap, 97, 80, paint);
                drawTitle();
                drawAlignedText(labels[0].replace("*", ""), 270, 190, 0);
                drawAlignedText(labels[1], 175, 312, 0);

                drawAlignedText(labels[2], 145, 170, 2);
                drawAlignedText(labels[3], 227, 95, 1);
                drawTextSized("R" + labels[4],
                        145, 215, 2, 28);
                drawUnit("kg/m");

                drawTextSized("A:" + labels[5] + "cm2", viewWidth - 10, baseY + lineSpacing * 0, 2, 24);
                drawTextSized("Ix:" + labels[7] + "cm4", viewWidth - 10, baseY + lineSpacing * 1, 2, 24);
                drawTextSized("Iy:" + labels[8] + "cm4", viewWidth - 10, baseY + lineSpacing * 2, 2, 24);
                drawTextSized("ix:" + labels[9] + "cm ", viewWidth - 10, baseY + lineSpacing * 3, 2, 24);
                drawTextSized("iy:" + labels[10] + "cm ", viewWidth - 10, baseY + lineSpacing * 4, 2, 24);
                drawTextSized("Zx:" + labels[11] + "cm3", viewWidth - 10, baseY + lineSpacing * 5, 2, 24);
                drawTextSized("Zy:" + labels[12] + "cm3", viewWidth - 10, baseY + lineSpacing * 6, 2, 24);
                break;

            }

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

            case 204:
            {
                drawDetails();
                break;
            }

            case 205:
            {
                drawLayoutA2();
                break;
            }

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
                drawLayoutB();
                break;
            }

            case 208:
            {
                drawLayoutF();
                break;
            }

            case 209:
            {
                drawLayoutA();
                break;
            }

            case 210:
            {
                drawSectionSetB();
                break;
            }

            case 211:
            {
                drawSectionRows();
                break;
            }

            case 212:
            {
                drawShapeProperties();
                break;
            }

            case 213:
            {
                drawSectionRowsB();
                break;
            }

            case 214:
            {
                drawSectionRowsC();
                break;
            }

            case 301:
                drawSectionSetC();
                break;
            case 302:
                drawSectionSetG();
                break;
            case 303:
                drawSectionSetE();
                break;
            case 304:
                drawSectionSetH();
                break;
            case 305:
                drawSectionSetI();
                break;
            case 306:
                drawSectionSetD();
                break;
            case 307:
                drawSectionSetJ();
                break;
            case 308:
                drawSectionSetF();
                break;
            case 309:
            case 310:
                drawShapeDiagram();
                break;
            case 311:
                drawSectionDiagram();
                break;
            case 401:
                drawSectionSeven();
                break;
            case 402:
                drawSectionThree();
                break;
            case 403:
                drawSectionFour();
                break;
            case 404:
                drawSectionTwo();
                break;
            case 405:
                drawSectionFive();
                break;
            case 406:
                drawSectionSix();
                break;
            case 407:
                drawPropertyTable();
                break;
            case 408:
                drawSectionPanelB();
                break;
            case 409:
                drawSectionEight();
                break;
            case 410:
                drawSectionNine();
                break;
            case 411:
                drawDualPanelMirrored();
                break;
            case 412:
                drawDualPanel();
                break;
            case 413:
                drawLayoutB2();
                break;
            case 414:
                drawLayoutA3();
                break;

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
                if (labels[3 + variant].equals("-")) {
                    drawAlignedText("-", 135, 125, 2);
                    drawAlignedText("-", 240, 125, 0);
                } else {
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
                drawAlignedText(labels[2 + variant * 2], 135, 125, 2);

                drawAlignedText(joinValues(labels[1], labels[2 + variant * 2]),
                        240, 125, 0);
                drawUnit("kg/m");

                break;
            }
            case 504:
            case 505:
            case 506:
            case 507:
            case 508:
            {
                drawSectionPanelA();
                break;
            }

            case 509:
            case 510:
            case 511:
            case 512:
            {
                drawSectionSetA();
                break;
            }

            case 601:
                drawLabelsLayoutG();
                break;
            case 602:
                drawLabelsLayoutC();
                break;
            case 603:
                drawLabelsLayoutH();
                break;
            case 604:
                drawLabelsLayoutE();
                break;
            case 605:
                drawLabelsLayoutI();
                break;
            case 606:
                drawLabelsLayoutF();
                break;
            case 607:
                drawBasicPropertyLabelsAlt();
                break;
            case 608:
                drawShapeLabels();
                break;
            case 609:
                drawLabelsLayoutD();
                break;

            case 701:
                drawSectionEleven();
                break;
            case 702:
                drawSectionTwelve();
                break;
            case 703:
                drawLabelsLayoutB();
                break;
            case 704:
                drawSectionThirteen();
                break;
            case 705:
                drawPropertyRows();
                break;
            case 706:
                drawPropertyRowsAlt();
                break;
            case 707:
                drawLabelsLayoutJ();
                break;
            case 708:
                drawFullLayout();
                break;
            case 709:
                drawPhiLayout();
                break;

            case 801:
                drawLabelsLayoutK();
                break;
            case 802:
                drawSectionTen();
                break;
            case 803:
                drawBoundedSectionLabels();
                break;
            case 804:
                drawFullSectionLabels();
                break;
            case 805:
                drawShapeDiagramAlt();
                break;
            case 806:
                drawCompactLayoutCopy();
                break;

            case 901:
                drawSectionOne();
                break;
            case 902:
                drawRatioLayout();
                break;
            case 903:
                drawWeightedSectionLabels();
                break;
            case 904:
                drawSectionPanelC();
                break;
            case 905:
                drawLabelsLayoutA();
                break;
            case 906:
                drawShortLayout();
                break;
            case 907:
                drawProperties();
                break;
            case 908:
                drawSectionPanelD();
                break;
            case 909:
                drawCompactLayout();
                break;

        }

        paint.setColor(Color.BLUE);
        paint.setTextSize(22);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(formatter.headerText(sectionType), 10, 62, paint);

        if ( !(sectionType == 213 && values[14].equals("●"))) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(formatter.footerText(sectionType), 20, 84, paint);
        }
    }


    public SectionView(Context context) {
        super(context);
        this.formatter = new SectionDescriptions(this.getContext());
        paint.setAntiAlias(true);
        Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(), "ARIALI.TTF");
        paint.setTypeface(tf);
    }

    public void drawDetails() {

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

}
