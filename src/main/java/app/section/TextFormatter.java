/*
 * Parses and formats the number-with-unit strings shown in the app. stripUnits removes unit
 * labels, currency symbols and commas to leave a bare number. findUnit and findUnitLabel pick out
 * which currency or unit label a string carries, and unitFactor looks up a user-set rate in shared
 * preferences by unit. formatThousands and formatDecimal format numbers. Labels come from string
 * resources and UnitLabels, so unit_array, quantity_array and currencySymbols each need at least
 * four entries.
 */
package app.section;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.View;

import com.dravera.application.kouzaiv1.R;
import units.UnitLabels;

import java.text.DecimalFormat;

public class TextFormatter extends View {
	public String squareUnit;
	public SharedPreferences sp ;
	public Resources resources;
	
    public TextFormatter(Context context) {
	    super(context);

	    resources = getResources();
	    squareUnit = resources.getString(R.string.square_unit);

	    sp = PreferenceManager.getDefaultSharedPreferences(getContext());
    }
    
    // 単位とコンマを消す
    public String stripUnits(String str)
    {
		String[] unitList = resources.getStringArray(R.array.unit_array);
		String[] QUnitList = resources.getStringArray(R.array.quantity_array);
		// Tokens are removed in array order, so the square unit goes before the bare "m". Example:
		// "1,234円" loses "," and then "円" to give "1234", provided no earlier token matches.
		String[] UnitList = new String[22];
		
		UnitList[0] = unitList[0];
		UnitList[1] = unitList[1];
		UnitList[2] = unitList[2];
		UnitList[3] = unitList[3];

		UnitList[4] = QUnitList[0];
		UnitList[5] = QUnitList[1];
		UnitList[6] = QUnitList[2];
		UnitList[7] = QUnitList[3];
    	
		UnitList[8] = this.squareUnit;
		UnitList[9] = "m";
		UnitList[10] = "kg";
    	UnitList[11] = ",";

		UnitList[12] = "円";
		UnitList[13] = "枚";
		UnitList[14] = "個";
		UnitList[15] = "本";
		UnitList[16] = "Pcs";
		UnitList[17] = "°";
		UnitList[18] = UnitLabels.currencySymbols[0];
		UnitList[19] = UnitLabels.currencySymbols[1];
		UnitList[20] = UnitLabels.currencySymbols[2];
		UnitList[21] = UnitLabels.currencySymbols[3];
		
		String output = str;
		
		for(int n = 0; n < 22; n++)
		{
			if(UnitList[n].length() > 0)
			{
				output = output.replace(UnitList[n], "");
			}
		}
		
		return output;
	}
    
    // 含まれる単位を求める
    public String findUnit(String str)
    {
    	String[] UnitList = new String[5];
 
    	UnitList[0] = "円";
    	UnitList[1] = UnitLabels.currencySymbols[0];
    	UnitList[2] = UnitLabels.currencySymbols[1];
		UnitList[3] = UnitLabels.currencySymbols[2];
    	UnitList[4] = UnitLabels.currencySymbols[3];
    	
    	int p = 0;
    	// Default when nothing matches; a match on "円" also maps to this first symbol, and the
    	// first match in list order wins.
    	String rateName = UnitLabels.currencySymbols[0];
    	
    	while(p < 5)
    	{
    		if(str.indexOf(UnitList[p]) >= 0)
    		{
    			rateName = UnitList[p];
    			if(p == 0) rateName = UnitLabels.currencySymbols[0];				
    			break;
    		}
    		p++;
    	}
   
    	return rateName;
    }
    
    // 含まれる単位名を求める
    public String findUnitLabel(String str)
    {
		String[] unitList = resources.getStringArray(R.array.unit_array);
		String[] QUnitList = resources.getStringArray(R.array.quantity_array);
		String[] UnitList = new String[16];
		
		UnitList[0] = unitList[0];
		UnitList[1] = unitList[1];
		UnitList[2] = unitList[2];
		UnitList[3] = unitList[3];

		UnitList[4] = QUnitList[0];
		UnitList[5] = QUnitList[1];
		UnitList[6] = QUnitList[2];
		UnitList[7] = QUnitList[3];
    	
		UnitList[8] = this.squareUnit;
		UnitList[9] = "m";
		UnitList[10] = "kg";

		UnitList[11] = "枚";
		UnitList[12] = "個";
		UnitList[13] = "本";
		UnitList[14] = "Pcs";
		UnitList[15] = "°";
    	
    	int p = 0;
    	String rateName = "";
    	
    	while(p < 16)
    	{
    		// indexOf > 0 ignores a label at the very start, so it must follow something such as a
    		// number: "12m" yields "m", but a string that only begins with a label yields "".
    		if(str.indexOf(UnitList[p]) > 0)
    		{
    			rateName = UnitList[p];
    			break;
    		}
    		p++;
    	}
   
    	return rateName;
    }
    
	// 単位の倍率を求める
    public String unitFactor(String str)
    {
		String[] unitList = resources.getStringArray(R.array.unit_array); // xmlから名前抜き取り
		
		String[] UnitList = new String[4];
		
		UnitList[0] = unitList[0];
		UnitList[1] = unitList[1];
		UnitList[2] = unitList[2];
		UnitList[3] = unitList[3];
		
		String MYrate[] = {"1","1","1","1"};
		MYrate[0] = sp.getString("rate0", "1");
		MYrate[1] = sp.getString("rate1", "1");
		MYrate[2] = sp.getString("rate2", "1");
		MYrate[3] = sp.getString("rate3", "1");
    	
    	int p = 0;
    	
    	String rate = "1";
    	
    	// No break here, so when several labels match, the last one's rate wins; with no match the
    	// rate stays "1".
    	while(p < 4)
    	{
    		if(str.indexOf(UnitList[p]) > 0)
    		{
    			rate = MYrate[p];
    		}
    		p++;
    	}
    	
    	return rate; 
    }
    
    // 整數をコンマで区切り出力
    public String formatThousands(String str)
    {
    	String rstr;
    	if(str.equals(resources.getString(R.string.square_null)) || str.equals("***"))
    	{
    		rstr = str;
    	}
    	else
    	{
        	DecimalFormat f1 = new DecimalFormat("#,##0");
        	
        	// Empty or a lone "-" gives "0". Otherwise the fraction after the first dot is kept as
        	// typed and only the integer part is grouped: "1234567.89" gives "1,234,567.89", using
        	// the default locale's grouping mark.
        	if(str.length() > 0 && (!str.equals("-")) )
        	{
            	String p = "";
            	int i = str.indexOf(".");
            	if(i > -1)
            	{
            		p = str.substring(i);
            		str = str.substring(0, i);
            	}
        		
        		// Non-numeric input throws NumberFormatException.
        		double v = Double.parseDouble(str);
        		
        		rstr = f1.format(v) + p;
        	}else{
        		rstr = "0";
        	}
    	}
    	return rstr;
    }
    
    // 小数点以下5桁までで出力
    public String formatDecimal(String str) {
    	if(str.length() > 0)
    	{
    		double v = Double.parseDouble(str);
    		
    		// Rounds half-even to at most five fraction digits and drops trailing zeros: 1.234567
    		// gives "1.23457", 2.50 gives "2.5", and 0.5 gives ".5" since no integer digit is
    		// forced.
    		DecimalFormat f1 = new DecimalFormat("#.#####");
    	
    		return f1.format(v);
    	}else{
    		return "0";
    	}
    }
}
