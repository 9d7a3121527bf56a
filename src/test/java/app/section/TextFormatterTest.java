/*
 * Robolectric tests of TextFormatter's parsing and formatting. Sizes split into number, unit label
 * and unit factor, prices split into currency and number, and totals are formatted with separators
 * and decimals.
 */
package app.section;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// 寸法・金額の入力値を数値・単位・倍率に分ける規則（重量と金額の計算が使う）
@RunWith(RobolectricTestRunner.class)
public class TextFormatterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sizeInputSplitsIntoNumberUnitAndFactor() {
        // rate1 is the factor used for 尺, so "6尺" yields 0.303 while mm yields 1.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("rate1", "0.303").commit();
        TextFormatter formatter = new TextFormatter(context);
        assertEquals("1829", formatter.stripUnits("1,829mm"));
        assertEquals("mm", formatter.findUnitLabel("1,829mm"));
        assertEquals("5", formatter.stripUnits("5本"));
        assertEquals("本", formatter.findUnitLabel("5本"));
        assertEquals("0.303", formatter.unitFactor("6尺"));
        assertEquals("1", formatter.unitFactor("6mm"));
        // 単位のない値は倍率1・単位なし
        assertEquals("1", formatter.unitFactor("1829"));
        assertEquals("", formatter.findUnitLabel("1829"));
    }

    @Test
    public void priceCurrencyIsFoundAndStripped() {
        TextFormatter formatter = new TextFormatter(context);
        // The currency sign may come before or after the number, and stripUnits keeps the decimal
        // part as written.
        assertEquals("$", formatter.findUnit("$1,250.50"));
        assertEquals("1250.50", formatter.stripUnits("$1,250.50"));
        // 「円」表記は円記号として扱う
        assertEquals("¥", formatter.findUnit("3,000円"));
        assertEquals("3000", formatter.stripUnits("3,000円"));
        assertEquals("₩", formatter.findUnit("₩500"));
    }

    @Test
    public void totalsGetThousandsSeparators() {
        TextFormatter formatter = new TextFormatter(context);
        // Placeholder totals *** and --- pass through unchanged, and an empty string becomes 0.
        // formatDecimal keeps five decimals, so 0.123456 gives 0.12346.
        assertEquals("1,234,567.891", formatter.formatThousands("1234567.891"));
        assertEquals("***", formatter.formatThousands("***"));
        assertEquals("---", formatter.formatThousands("---"));
        assertEquals("0", formatter.formatThousands(""));
        assertEquals("0.12346", formatter.formatDecimal("0.123456"));
    }
}
