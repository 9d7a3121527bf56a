/*
 * Checks that SymbolFilter, as an EditText's input filter, lets a plain sheet name through and
 * refuses each listed symbol.
 */
package com.dravera.application.kouzaiv1;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// シート名 (書き出すファイル名 <シート名>.stk にもなる) に記号を入れさせない
@RunWith(RobolectricTestRunner.class)
public class SymbolFilterTest {

    /**
     * Appending to a real EditText runs the filter as typing would, instead of calling filter()
     * directly.
     */
    private String typed(String text) {
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        name.setFilters(new InputFilter[] {new SymbolFilter()});
        name.append(text);
        return name.getText().toString();
    }

    @Test
    public void sheetNameKeepsOutFileNameSymbols() {
        assertEquals("現場A-1", typed("現場A-1"));
        for (String s : new String[] {":", ";", "/", "¥", "|", "*", "?", "'", "\"", ">", "<", ".", ",", "#"}) {
            // The expected "" means the whole appended chunk is refused, not just the symbol; the
            // symbol is the assert message, so a failure names it.
            assertEquals(s, "", typed("a" + s + "b"));
        }
    }
}
