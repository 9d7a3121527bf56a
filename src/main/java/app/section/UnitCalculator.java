/*
 * Turns dimension strings for several cross-section shapes into a single value returned as a
 * string. Each method parses its inputs with Double.parseDouble, so empty or non-numeric text
 * throws NumberFormatException, and combines them with π. The direct methods divide by 1000, while
 * the others pass 1000 to FormulaStrings.scaledDifference, several after ArcFormula.arcPlus. The
 * calculation methods use only local variables, so no state carries between calls.
 */
package app.section;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/** 計算クラス
 * 
 */
public class UnitCalculator extends View {
	
	public Activity activity;
	public TextFormatter helper;
	/**
	 * Field initializers run after super(context), so getContext() and getResources() already
	 * return the real context here.
	 */
	public Catalogue catalogue = new Catalogue(getContext());
    public Resources resources = this.getResources();
	
	public UnitCalculator(Context context) {
		super(context);
		// The context must be an Activity, or this cast throws.
		this.activity = (Activity)context;
		this.helper = new TextFormatter(getContext());
	}
	
	// 断面1の計算（結果は1000で割った値）
	public String calcTee(String depth1OUT, String depth2OUT, String depth1IN, String depth2IN, String length) {
		double w,l,r;

		w = Double.parseDouble(depth1OUT);
		l = Double.parseDouble(depth2OUT);
		// 値は使わないが数値として解析する
		Double.parseDouble(depth1IN);
		Double.parseDouble(depth2IN);
		// r is twice length; for example w=100, l=50, length=5 gives r=10 and 5π + 200 + 90 − 10 ≈
		// 295.708, returned as about 0.2957.
		r = Double.parseDouble(length) * 2.0;
		
		double areaU;
		
		// 計算
		areaU = r * Math.PI / 2.0 + (w*2.0 + (l*2.0 - r) - r);
		
		return String.valueOf(areaU / 1000.0);
	}
	
	// 断面2の計算（結果は1000で割った値）
	public String calcLightChannel(String depth1, String depth2, String depth1IN, String depth2IN) {
		double w,l,t,p;

		w = Double.parseDouble(depth1);
		l = Double.parseDouble(depth2);
		t = Double.parseDouble(depth1IN);
		p = Double.parseDouble(depth2IN);
		
		double areaU;
		double wall;
		// d is twice depth2IN and is used both inside the arcPlus argument and in the 8·d
		// subtraction.
		double d = p * 2.0;
		
		// 計算
		wall = androidx.fragment.app.ArcFormula.arcPlus(d, 4.0, Math.PI, 2.0, t*4.0 + (l*2.0 + (w*4.0 - d)));
		areaU = androidx.fragment.app.ArcFormula.arcPlus(p, 4.0, Math.PI, 2.0, wall) - d*8.0;
		
		return androidx.fragment.app.FormulaStrings.scaledDifference(p, 8.0, areaU, 1000.0);
	}
	
	// 断面3の計算（結果は1000で割った値）
	public String calcHat(String depth1, String depth2, String depth1IN, String depth2IN) {
		double w,l,t,p;

		w = Double.parseDouble(depth1);
		l = Double.parseDouble(depth2);
		t = Double.parseDouble(depth1IN);
		p = Double.parseDouble(depth2IN);
		
		double areaU;
		double wall;
		double d = p * 2.0;
		
		// 計算
		wall = androidx.fragment.app.ArcFormula.arcPlus(d, 2.0, Math.PI, 2.0, t - p + (l - p + w) + (w + l + t));
		areaU = Math.PI * d / 2.0 + wall - d*4.0;
		
		return androidx.fragment.app.FormulaStrings.scaledDifference(p, 4.0, areaU, 1000.0);
	}
	
	// 断面4の計算（typeが"1"なら倍率2.0、それ以外は1.2）
	public String calcLightAngle(String type, String depth1, String depth2, String depth1IN) {
		String rate;
		double d,w,l,t,p;

		w = Double.parseDouble(depth1);
		l = Double.parseDouble(depth2);
		t = Double.parseDouble(depth1IN);

		if(type.equals("1")){
			rate = "2.0";
		}else{
			rate = "1.2";
		}
		
		// With t=10, type "1" gives d=20 and p=10; any other type gives d=12 and p=2.
		d = Double.parseDouble(rate) * t;
		p = d - t;	// 倍率をかけた値との差
		
		double areaU;
		
		// 計算
		areaU = Math.PI * p / 2.0 + (d * Math.PI / 2.0 + (w + l) * 2.0) - d * 2.0;
		
		return androidx.fragment.app.FormulaStrings.scaledDifference(p, 2.0, areaU, 1000.0);
	}
		
	// 断面5の計算（結果は1000で割った値）
	public String calcAngle(String depth1, String depth2, String depth1IN, String depth2IN, String length) {
		double w,l,t,p,x;

		w = Double.parseDouble(depth1);
		l = Double.parseDouble(depth2);
		t = Double.parseDouble(depth1IN);
		p = Double.parseDouble(depth2IN);
		x = Double.parseDouble(length);
		
		double areaU;
		double wall;
		
		// 計算
		wall = androidx.fragment.app.ArcFormula.arcPlus(p, 2.0, Math.PI, 4.0,
				l - t - p - x + (w - t - p - x + (w + l)));
		// x is taken off both legs inside wall and off t here, then added back through its own
		// arcPlus term.
		areaU = (t - x) * 2.0 + androidx.fragment.app.ArcFormula.arcPlus(x, 2.0, Math.PI, 2.0, wall);
		
		return String.valueOf(areaU / 1000.0);
	}
	
	// π
	public String calcCircle(String str) {
		double v = Double.parseDouble(str);
		
		// For example "100" gives 100π ≈ 314.16, returned as about 0.31416.
		v = v * Math.PI;
		
		return String.valueOf(v / 1000.0);
	}
	
	
	// 断面6の計算（結果は1000で割った値）
	public String calcLipChannel(String depth1, String depth2, String depth1IN, String depth2IN) {
		double w,l,t,p;

		w = Double.parseDouble(depth1);
		l = Double.parseDouble(depth2);
		t = Double.parseDouble(depth1IN);
		p = Double.parseDouble(depth2IN);
		
		double areaU;
		double wall;
		double d = p * 2.0;
		
		// 計算
		wall = androidx.fragment.app.ArcFormula.arcPlus(d, 4.0, Math.PI, 2.0,
				t*4.0 - d + ((l - p)*2.0 + (l*2.0 + (w*2.0 - d))));
		areaU = androidx.fragment.app.ArcFormula.arcPlus(p, 4.0, Math.PI, 2.0, wall) - d*8.0;
		
		return androidx.fragment.app.FormulaStrings.scaledDifference(p, 8.0, areaU, 1000.0);
	}
	
	// 断面7の計算（結果は1000で割った値）
	public String calcRoundedSquareTube(String depth1, String depth2, String depth1IN, String depth2IN) {
		double w,l,t,p;

		w = Double.parseDouble(depth1);
		l = Double.parseDouble(depth2);
		t = Double.parseDouble(depth1IN);
		p = Double.parseDouble(depth2IN);
		// t is replaced by t·p before use, so t=2 and p=3 give t=6 and areaU = 12π + 2l + 2w; this
		// product is also what goes to scaledDifference.
		t = t * p;
		
		double areaU;
		
		// 計算
		areaU = 2.0 * t * Math.PI + (l*2.0 + w*2.0);
		
		return androidx.fragment.app.FormulaStrings.scaledDifference(t, 8.0, areaU, 1000.0);
	}
}
