package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RadioButton;
import androidx.fragment.app.s_2;
import helper.FormulaUtil;
import java.math.BigDecimal;
import section.CalculationInfo;
import app.section.UnitCalculator;
import app.section.UnitFormatter;

public class KouzaiV1 extends Activity 
    implements Animation.AnimationListener {

    public UnitCalculator calcDialog;
    public UnitFormatter inputFormatter;
    public SharedPreferences preferences;
    public Resources res;

    public RadioButton editRadio12;

    public int categoryId = 0;
    public int decimalIndex = 0;
    public int mode = 0;
    public CalculationInfo calcInfo = CalculationInfo.DEFAULT;

    public String calcResult(String resource, String standardStr, int buttonType) {
        BigDecimal StdValueobj = new BigDecimal(inputFormatter.getQuantity(resource));
        String StrinRes = inputFormatter.stripUnits(resource);
        String StrinRes2 = inputFormatter.stripUnits(standardStr);
        BigDecimal Num1obj = new BigDecimal(StrinRes);
        BigDecimal Num2obj = new BigDecimal(StrinRes2);

        CalculationInfo info = calcInfo;
        mode = info.mode;
        categoryId = info.groupId;
        decimalIndex = info.decimalIdx;

        UnitCalculator calc = calcDialog;
        String calcResultStr = calc.resources.getString(R.string.square_null);
        String[] toArray = calc.formulaTable.getFormulas(categoryId)[decimalIndex].split(",");

        switch (categoryId) {
        case 101:
        case 102:
        case 105:
        case 106:
        case 107: {
            String text0 = toArray[0];
            Button edit = (Button) calc.activity.findViewById(R.id.editButton10);
            double s2 = Double.parseDouble(calc.buttonFormatter.getS1(edit.getText().toString()));
            double s3 = Double.parseDouble(calc.buttonFormatter.getS2(edit.getText().toString()));
            calcResultStr = FormulaUtil.scaledSum(Double.parseDouble(text0), 2.0, s3 * s2 * 2.0 * 1000.0, 1000.0);
            break;
        }
        case 108:
            calcResultStr = "2";
            break;
        case 201:
        case 213:
        case 703:
        case 801: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            double dim0 = Double.parseDouble(text0.replace("*", ""));
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            Double.parseDouble(text3);
            double diameter = Double.parseDouble(text4) * 2.0;
            calcResultStr = FormulaUtil.scaledSum(diameter, Math.PI,
                    (dim1 - dim2 - diameter) * 2.0 + (dim1 * 2.0 + (dim0 - diameter) * 2.0), 1000.0);
            break;
        }
        case 202: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            String text5 = toArray[5];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            double dim4 = Double.parseDouble(text4);
            double dim5 = Double.parseDouble(text5);
            double insetA = dim4 - Math.sin(0.08726646259971647) * dim4;
            double riseA = Math.sin(1.4835298641951802) * dim4;
            double insetB = dim5 - Math.sin(0.08726646259971647) * dim5;
            double riseB = Math.sin(1.4835298641951802) * dim5;
            double span = dim1 - dim2;
            double slopeSpan = span - insetA - insetB;
            double slopeLen = slopeSpan / Math.cos(0.08726646259971647);
            double lowerHeight = dim3 - Math.tan(0.08726646259971647) * (dim1 - (span / 2.0 + dim2) - insetB);
            double upperHeight = Math.tan(0.08726646259971647) * slopeSpan + lowerHeight + riseA;
            double half = dim0 / 2.0;
            calcResultStr = String.valueOf((half + dim1 + (half - upperHeight) + dim4 * Math.PI * 85.0 / 180.0
                    + slopeLen + dim5 * Math.PI * 85.0 / 180.0 + (lowerHeight - riseB)) * 2.0 / 1000.0);
            break;
        }
        case 203:
        case 705:
        case 803:
            calcResultStr = calc.calcSection5(toArray[0], toArray[0], toArray[1], toArray[2], toArray[3]);
            break;
        case 204:
        case 804:
            calcResultStr = calc.calcSection5(toArray[0], toArray[1], toArray[2], toArray[3], toArray[4]);
            break;
        case 205: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            String text5 = toArray[5];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            double dim4 = Double.parseDouble(text4);
            double dim5 = Double.parseDouble(text5);
            double insetA = dim4 - Math.sin(0.13962634015954636) * dim4;
            double riseA = Math.sin(1.43116998663535) * dim4;
            double insetB = dim5 - Math.sin(0.13962634015954636) * dim5;
            double riseB = Math.sin(1.43116998663535) * dim5;
            double halfOuter = dim1 / 2.0;
            double halfInner = dim2 / 2.0;
            double span = halfOuter - halfInner;
            double slopeSpan = span - insetA - insetB;
            double slopeLen = slopeSpan / Math.cos(0.13962634015954636);
            double lowerHeight = dim3 - Math.tan(0.13962634015954636) * (halfOuter - span / 2.0 - halfInner - insetB);
            double upperHeight = Math.tan(0.13962634015954636) * slopeSpan + lowerHeight + riseA;
            double half = dim0 / 2.0;
            calcResultStr = s_2.a(dim0, 2.0,
                    (half + halfOuter + (half - upperHeight) + dim4 * Math.PI * 82.0 / 180.0 + slopeLen
                    + dim5 * Math.PI * 82.0 / 180.0 + (lowerHeight - riseB)) * 4.0, 1000.0);
            break;
        }
        case 206:
        case 906: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            calcResultStr = FormulaUtil.scaledSum(Double.parseDouble(text0), 2.0,
                    Double.parseDouble(text1) * 2.0, 1000.0);
            break;
        }
        case 207:
        case 805:
        case 907:
            // circumference from the diameter
            calcResultStr = String.valueOf(Double.parseDouble(toArray[0]) * Math.PI / 1000.0);
            break;
        case 208:
        case 908:
            // perimeter of a square
            calcResultStr = String.valueOf(Double.parseDouble(toArray[0]) * 4.0 / 1000.0);
            break;
        case 209: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            String text5 = toArray[5];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            Double.parseDouble(text2);
            Double.parseDouble(text3);
            double dim4 = Double.parseDouble(text4);
            double dim5 = Double.parseDouble(text5);
            calcResultStr = String.valueOf((dim5 * 2.0 * Math.PI / 4.0
                    + androidx.fragment.app.g_2.e(dim4, 2.0, Math.PI, 4.0,
                    dim1 - dim4 - dim5 + (dim0 - dim4 - dim5 + (dim0 + dim1)))) / 1000.0);
            break;
        }
        case 210:
            calcResultStr = String.valueOf(Double.parseDouble(toArray[20]) / 1000.0);
            break;
        case 211: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            String text5 = toArray[5];
            double dim0 = Double.parseDouble(text0);
            Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            Double.parseDouble(text3);
            double dim4 = Double.parseDouble(text4);
            double dim5 = Double.parseDouble(text5);
            double diameterA = dim4 * 2.0;
            double diameterB = dim5 * 2.0;
            calcResultStr = String.valueOf((diameterB * Math.PI / 2.0 + (diameterA * Math.PI / 2.0
                    + ((dim2 - dim4 - dim5) * 2.0 + (dim0 * 2.0 - diameterA - diameterB)))) / 1000.0);
            break;
        }
        case 212:
            calcResultStr = calc.calcSection1(toArray[2], toArray[3], toArray[4], toArray[5], toArray[6]);
            break;
        case 214:
            calcResultStr = calc.calcSection1(toArray[0], toArray[1], toArray[2], toArray[3], toArray[4]);
            break;
        case 901:
            calcResultStr = calc.calcSection2(toArray[0], toArray[1], toArray[2], toArray[3]);
            break;
        case 301:
            calcResultStr = calc.calcSection2(toArray[1], toArray[2], toArray[3], toArray[4]);
            break;
        case 902:
            calcResultStr = calc.calcSection4(toArray[0], toArray[1], toArray[1], toArray[2]);
            break;
        case 903:
            calcResultStr = calc.calcSection4(toArray[0], toArray[1], toArray[2], toArray[3]);
            break;
        case 706:
            calcResultStr = calc.calcSection4("1", toArray[0], toArray[0], toArray[1]);
            break;
        case 904:
            calcResultStr = calc.calcSection6(toArray[0], toArray[1], toArray[2], toArray[3]);
            break;
        case 304:
        case 305:
            calcResultStr = calc.calcSection6(toArray[1], toArray[2], toArray[3], toArray[4]);
            break;
        case 905:
            calcResultStr = calc.calcSection3(toArray[0], toArray[1], toArray[2], toArray[3]);
            break;
        case 306:
            calcResultStr = calc.calcSection3(toArray[1], toArray[2], toArray[3], toArray[4]);
            break;
        case 609:
        case 806:
        case 909:
            // perimeter of a regular hexagon from its width across flats
            calcResultStr = String.valueOf(Double.parseDouble(toArray[0]) / 2.0 / Math.cos(0.5235987755982988)
                    * 6.0 / 1000.0);
            break;
        case 302: {
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            double radius = Double.parseDouble(text4);
            double diameter = radius * 2.0;
            calcResultStr = s_2.a(radius, 4.0,
                    Math.PI * diameter / 2.0
                    + androidx.fragment.app.g_2.e(diameter, 2.0, Math.PI, 2.0,
                    dim3 * 2.0 - radius + (dim2 * 2.0 - radius + dim1 * 2.0)) - diameter * 4.0,
                    1000.0);
            break;
        }
        case 303: {
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double radius = Double.parseDouble(text3);
            double diameter = radius * 2.0;
            calcResultStr = String.valueOf((androidx.fragment.app.g_2.e(radius, 1.0, Math.PI, 2.0,
                    androidx.fragment.app.g_2.e(diameter, 1.0, Math.PI, 2.0, (dim1 + dim2) * 2.0))
                    - 2.0 * diameter - diameter) / 1000.0);
            break;
        }
        case 308: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            double radius = Double.parseDouble(text4);
            double fourRadii = radius * 4.0;
            double diameter = radius * 2.0;
            calcResultStr = s_2.a(radius, 8.0,
                    fourRadii * Math.PI / 2.0
                    + androidx.fragment.app.g_2.e(diameter, 4.0, Math.PI, 2.0,
                    dim2 * 8.0 - fourRadii + (dim1 * 4.0 - dim3 * 2.0 + (dim0 * 2.0 - fourRadii)))
                    - diameter * 8.0,
                    1000.0);
            break;
        }
        case 307:
        case 601: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            double dim0 = Double.parseDouble(text0.replace("*", ""));
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            Double.parseDouble(text3);
            calcResultStr = s_2.a(dim2, 2.0, dim1 * 4.0 + dim0 * 2.0, 1000.0);
            break;
        }
        case 401:
        case 404:
        case 405:
        case 410:
        case 605:
        case 607:
        case 701:
            calcResultStr = calc.calcSection7(toArray[0]);
            break;
        case 402:
        case 403: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double tripled = 3.0 * Double.parseDouble(text2);
            calcResultStr = s_2.a(tripled, 8.0, 2.0 * tripled * Math.PI + (dim1 * 2.0 + dim0 * 2.0), 1000.0);
            break;
        }
        case 409: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            Double.parseDouble(text3);
            calcResultStr = FormulaUtil.scaledSum(dim1, 2.0, dim0 * 2.0, 1000.0);
            break;
        }
        case 411:
            calcResultStr = calc.calcSection8(toArray[0], toArray[1], toArray[2], "2.5");
            break;
        case 412:
            calcResultStr = calc.calcSection8(toArray[0], toArray[1], toArray[2], "3.5");
            break;
        case 501:
        case 502:
        case 504:
        case 505:
        case 506:
        case 507:
        case 508:
        case 509:
        case 510:
        case 511:
        case 512:
            calcResultStr = calc.calcSection7(toArray[2]);
            break;
        case 503:
            calcResultStr = calc.calcSection7(toArray[1]);
            break;
        case 602: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            Double.parseDouble(text3);
            calcResultStr = s_2.a(dim2, 2.0, dim1 * 4.0 + dim0 * 2.0, 1000.0);
            break;
        }
        case 603: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            Double.parseDouble(text2);
            Double.parseDouble(text3);
            calcResultStr = FormulaUtil.scaledSum(dim1, 2.0, dim0 * 2.0, 1000.0);
            break;
        }
        case 604: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            Double.parseDouble(text2);
            Double.parseDouble(text3);
            calcResultStr = FormulaUtil.scaledSum(dim0, 2.0, dim1 * 2.0, 1000.0);
            break;
        }
        case 606:
        case 608: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            double dim0 = Double.parseDouble(text0);
            calcResultStr = FormulaUtil.scaledSum(Double.parseDouble(text1), 2.0, dim0 * 2.0, 1000.0);
            break;
        }
        case 702: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            calcResultStr = s_2.a(dim3, 8.0, 2.0 * dim3 * Math.PI + (dim1 * 2.0 + dim0 * 2.0), 1000.0);
            break;
        }
        case 707: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0.replace("*", ""));
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            Double.parseDouble(text3);
            calcResultStr = String.valueOf(((dim1 - dim2) * 2.0 + (dim1 * 2.0 + dim0 * 2.0)) / 1000.0);
            break;
        }
        case 704:
        case 708:
        case 802: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            double dim4 = Double.parseDouble(text4);
            calcResultStr = String.valueOf((Math.PI * dim4 + (dim3 * Math.PI + (dim1 * 4.0 + dim0 * 2.0
                    - dim2 * 2.0)) - (dim4 * 4.0 + dim3 * 4.0)) / 1000.0);
            break;
        }
        default:
            // no formula for this category; the result stays the "square_null" text
            break;
        }

        if (calcResultStr.equals(res.getString(R.string.square_null))) {
            return calcResultStr;
        }
        BigDecimal result = new BigDecimal(calcResultStr);
        BigDecimal Numresult = BigDecimal.ZERO;

        if (buttonType == 0) {
            Numresult = Num1obj.multiply(Num2obj);
            Numresult = result.multiply(Numresult);
        } else {
            Numresult = Num1obj;
            Numresult = result.multiply(Numresult);
        }

        Numresult = Numresult.multiply(StdValueobj);
        if (categoryId == 108) {
            Numresult = Numresult.multiply(StdValueobj);
        }

        int pointsetting = Integer.parseInt(preferences.getString("pointvalue", ""));
        BigDecimal BigDecimal10 = new BigDecimal (10);

        if (buttonType == 1 && Numresult.compareTo(BigDecimal10) == -1 ) {
            pointsetting = pointsetting + 1;
        }

        int calcsetting = Integer.parseInt(preferences.getString("fractionvalue", ""));

        switch (calcsetting) {
        case 1:
            Numresult = Numresult.setScale(pointsetting, BigDecimal.ROUND_UP);
            break;
        case 2:
            Numresult = Numresult.setScale(pointsetting, BigDecimal.ROUND_DOWN);
            break;
        case 3:
            Numresult = Numresult.setScale(pointsetting, BigDecimal.ROUND_HALF_EVEN);
            break;
        default:
            break;
        }

        return Numresult.toString();
    }
}
