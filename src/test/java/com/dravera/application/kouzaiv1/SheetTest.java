/*
 * Tests the list of rows on the main screen: adding rows with running totals in kg, m2 and
 * currency, pricing, loading a row's section by tapping it, editing and deleting by swipe,
 * clearing the whole sheet from the sheet menu, collapsing the keypad area with its drag bar, and
 * saving on pause. The twoRows and pricedPlate fixtures build their plate rows with
 * CalculationTest.plate and the keypad, and results are read from the activity's items, from the
 * footer, or by querying S_listTable and S_mainTable.
 */
package com.dravera.application.kouzaiv1;

import static com.dravera.application.kouzaiv1.CalculationTest.plate;
import static com.dravera.application.kouzaiv1.Start.idle;
import static com.dravera.application.kouzaiv1.Start.idleFor;
import static com.dravera.application.kouzaiv1.Start.keys;
import static com.dravera.application.kouzaiv1.Start.resume;
import static com.dravera.application.kouzaiv1.Start.size;
import static com.dravera.application.kouzaiv1.Start.text;
import static com.dravera.application.kouzaiv1.Start.toast;
import static com.dravera.application.kouzaiv1.Start.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import app.section.AppState;

/**
 * Issue 12: the sheet list, totals, editing and deleting rows, keypad collapse, save and load.
 * Rows: PL-6 1,000mm x 2,000mm x 1枚 = 94.20 kg (4.024 -> 4.02 m2) and 1,000mm x 1,000mm x 2枚 = 94.20 kg (4.02 m2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SheetTest {

    /** Taps the result button (adds the row) and lets the animations end. */
    static void add(KouzaiV1 activity) {
        Start.tap(activity.findViewById(R.id.button11));
        idleFor(2);
    }

    /** The two rows of the class comment. */
    static KouzaiV1 twoRows() {
        KouzaiV1 a = Start.started();
        // PL-6 1,000 × 2,000 mm is 2 m2 of 6 mm plate: 2 × 6 × 7.85 = 94.20 kg.
        plate(a, "1000", "2000", "1");
        add(a);
        // Only the second size and the count change, so the width stays 1,000 mm: 1,000 × 1,000 ×
        // 2 pieces is again 2 m2, or 94.20 kg.
        size(a, R.id.editButton11, "1000", R.id.KeypadUT3);
        size(a, R.id.editButton12, "2", R.id.KeypadUT2);
        add(a);
        return a;
    }

    /** The first row's plate priced at ¥150/kg (150 x 94.20 = ¥14,130), not added yet. */
    static KouzaiV1 pricedPlate() {
        KouzaiV1 a = Start.started();
        plate(a, "1000", "2000", "1");
        // The price is typed on the keypad opened by priceButton and confirmed with OK; the row
        // itself is left for the test to add.
        Start.tap(a.priceButton);
        type(a, "150");
        keys(a, R.id.KeypadOK);
        return a;
    }

    static String footer(KouzaiV1 activity) {
        return ((TextView) activity.footerView.findViewById(R.id.footer)).getText().toString();
    }

    /** A finger tap on a row of the list. */
    static void tapRow(KouzaiV1 activity, int position) {
        // DOWN and UP come at the same x, y and time, so the list sees a tap and not a swipe.
        float y = Start.rowY(activity.listView, position);
        long t = SystemClock.uptimeMillis();
        Start.touch(activity.listView, MotionEvent.ACTION_DOWN, 100, y, t);
        Start.touch(activity.listView, MotionEvent.ACTION_UP, 100, y, t);
        idleFor(1);
    }

    static String query(KouzaiV1 activity, String sql) {
        // Rows are joined with newlines and the columns of each row with one space.
        return String.join("\n", Start.rows(activity, sql, " "));
    }

    @Test
    public void addingRowsKeepsARunningTotalInKgM2AndCurrency() {
        KouzaiV1 a = pricedPlate();
        // performClick without idling lets the test see the row while its add animation runs and
        // the footer is hidden.
        a.findViewById(R.id.button11).performClick();
        // the new row slides in; the footer shows again when it has
        assertSame(a.addAnimation, a.items.get(0).animation);
        assertEquals(View.GONE, a.footerView.getVisibility());
        idleFor(2);
        assertEquals(View.VISIBLE, a.footerView.getVisibility());
        assertEquals("94.20kg", footer(a));

        // the ¥150/kg price stays for the next row: 150 x 94.20 = 14,130 each
        size(a, R.id.editButton11, "1000", R.id.KeypadUT3);
        size(a, R.id.editButton12, "2", R.id.KeypadUT2);
        add(a);
        // The second row is numbered "2", and the footer shows the running total: 94.20 + 94.20 =
        // 188.40 kg.
        assertEquals(2, a.items.size());
        assertEquals("2", a.items.get(1).number);
        assertEquals("188.40kg", footer(a));

        // kgButton cycles kg, m2, 円 and back to kg; the m2 total is 4.02 + 4.02 = 8.04.
        Start.tap(a.kgButton);
        assertEquals("m2", a.kgButton.getText().toString());
        assertEquals("8.04m2", footer(a));
        Start.tap(a.kgButton);
        assertEquals("円", a.kgButton.getText().toString());
        assertEquals("¥28,260", footer(a));
        // kgm2yen stores the unit shown as an index: 2 for yen (the sheet list test expects 1 for
        // m2).
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(a).getInt("kgm2yen", -1));
        Start.tap(a.kgButton);
        assertEquals("kg", a.kgButton.getText().toString());
        assertEquals("188.40kg", footer(a));
    }

    @Test
    public void aRowPricedInAnotherCurrencyWarns() {
        KouzaiV1 a = pricedPlate();
        add(a);
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("currencyvalue", "1").commit();
        // The currency preference is changed and the activity resumed, so it reads the new setting
        // before the next row.
        resume(a);
        // the same plate again; the price keeps its digits and takes the new currency: $150/kg
        Start.tap(a.findViewById(R.id.editButton12));
        // Confirming the quantity again recomputes the result.
        keys(a, R.id.KeypadOK);
        Start.tap(a.priceButton);
        // BS removes the last digit and typing 0 puts it back, so the price stays 150 and only its
        // currency sign changes.
        keys(a, R.id.KeypadBS);
        type(a, "0");
        keys(a, R.id.KeypadOK);
        assertEquals("$14,130.00", a.priceButton.getText().toString());
        add(a);
        // A row in another currency is still added, with the vl_Msg23 warning, and its subtotal
        // adds both amounts: 14,130 + 14,130 = 28,260.
        assertEquals(a.getString(R.string.vl_Msg23), toast());
        assertEquals("$28,260.00", a.items.get(1).subtotalPrice);
    }

    @Test
    public void tappingARowLoadsItsSectionAndBuiltBarsAreLookedUp() {
        KouzaiV1 a = Start.started();
        // a built round bar φ50 (15.41 kg/m, as BuildDialog saves it)
        Start.exec(a, "INSERT INTO BuildTable (Menuid, S1, S2, S3, S4, S5, S6, kgm1) VALUES (607, '50', '', '', '', '', '', '15.41');");
        Start.choose(a, 607, 1);
        size(a, R.id.editButton11, "2", R.id.KeypadUT4);
        size(a, R.id.editButton12, "1", R.id.KeypadUT3);
        assertTrue(text(a, R.id.button11).startsWith("30.82kg"));
        add(a);
        plate(a, "1000", "2000", "1");
        add(a);
        assertEquals("BRB-50φ", a.items.get(0).top);

        // Tapping a row loads its section into the shared AppState.instance: the built bar is
        // category 607 at index 0, and the plate is category 101 at index 4.
        tapRow(a, 0);
        assertEquals(607, AppState.instance.categoryId);
        assertEquals(0, AppState.instance.itemIndex);
        tapRow(a, 1);
        assertEquals(101, AppState.instance.categoryId);
        assertEquals(4, AppState.instance.itemIndex);

        // the bar is no longer in BuildTable
        Start.exec(a, "DELETE FROM BuildTable;");
        // Once its BuildTable row is gone, the bar can't be loaded: vl_Msg7 is shown and the
        // current category stays at the plate's 101.
        tapRow(a, 0);
        assertEquals(a.getString(R.string.vl_Msg7), toast());
        assertEquals(101, AppState.instance.categoryId);
    }

    @Test
    public void swipeEditLoadsTheRowTheNextAddReplacesItAndCancelOrBackLeaves() {
        KouzaiV1 a = twoRows();
        // The orange7 highlight marks the row being edited, and the highlight goes back to 0 when
        // editing ends.
        int orange = ContextCompat.getColor(a, R.color.orange7);
        // Swipe menu entry 1 is edit: it loads the row's sizes and result into the keypad buttons
        // and shows addButton.
        Start.swipeMenu(a.listView, 0, 1);
        assertTrue(a.editing);
        assertEquals(orange, a.items.get(0).highlightColor);
        assertEquals(View.VISIBLE, a.addButton.getVisibility());
        assertEquals("1,000mm 2,000mm 1枚", text(a, R.id.editButton10) + " " + text(a, R.id.editButton11) + " "
                + text(a, R.id.editButton12));
        assertEquals("94.20kg(4.02m2)", text(a, R.id.button11));
        size(a, R.id.editButton12, "3", R.id.KeypadUT2);
        add(a);
        // 3 x 94.20 = 282.60 kg replaces the first row; 282.60 + 94.20 = 376.80 kg
        assertFalse(a.editing);
        assertEquals(2, a.items.size());
        assertEquals("282.60kg", a.items.get(0).right);
        assertEquals("376.80kg", a.items.get(1).subtotal);
        assertEquals("376.80kg", footer(a));

        // Here addButton ends the edit: the highlight clears and the button hides, with no row
        // changed.
        Start.swipeMenu(a.listView, 1, 1);
        assertEquals(orange, a.items.get(1).highlightColor);
        Start.tap(a.addButton);
        assertFalse(a.editing);
        assertEquals(0, a.items.get(1).highlightColor);
        assertEquals(View.GONE, a.addButton.getVisibility());

        Start.swipeMenu(a.listView, 1, 1);
        assertTrue(a.editing);
        // Back also leaves edit mode, and row 1 keeps its 94.20 kg.
        Start.back(a);
        assertFalse(a.editing);
        assertEquals(0, a.items.get(1).highlightColor);
        assertEquals("94.20kg", a.items.get(1).right);
    }

    @Test
    public void swipeDeleteAsksThenTheRowSlidesOutAndTheTotalsFollow() {
        KouzaiV1 a = twoRows();
        // Swipe menu entry 2 is delete. It asks with vl_Msg14 first, and the negative answer keeps
        // both rows and clears the highlight.
        Start.swipeMenu(a.listView, 1, 2);
        AlertDialog ask = (AlertDialog) Start.topDialog();
        assertEquals(a.getString(R.string.vl_Msg14), shadowOf(ask).getMessage().toString());
        Start.answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, a.items.get(1).highlightColor);
        assertEquals(2, a.items.size());

        Start.swipeMenu(a.listView, 1, 2);
        Start.answer(AlertDialog.BUTTON_POSITIVE);
        idleFor(2);
        // the row is removed when its slide-out animation ends
        assertTrue(a.itemRemoveAnim.hasEnded());
        assertEquals(1, a.items.size());
        assertEquals("94.20kg", footer(a));
        // The totals of S_mainTable are updated as soon as the row goes; no pause is needed.
        assertEquals("94.20kg 4.02m2", query(a, "SELECT S_totalkg, S_totalm2 FROM S_mainTable WHERE S_id = 1;"));

        Start.swipeMenu(a.listView, 0, 2);
        Start.answer(AlertDialog.BUTTON_POSITIVE);
        idleFor(2);
        assertEquals(0, a.items.size());
        // When the last row goes, the footer view is removed from the list.
        assertEquals(0, a.listView.getFooterViewsCount());
    }

    @Test
    public void sheetMenuDeletesAllRowsAfterConfirming() {
        KouzaiV1 a = twoRows();
        Start.tap(a.findViewById(R.id.sheetmenu11));
        // Entry 5 of the sheet menu deletes all rows, after the vl_Msg15 confirmation.
        shadowOf((AlertDialog) Start.topDialog()).clickOnItem(5);
        idle();
        AlertDialog ask = (AlertDialog) Start.topDialog();
        assertEquals(a.getString(R.string.vl_Msg15), shadowOf(ask).getMessage().toString());
        Start.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, a.items.size());
        assertEquals(0, a.listView.getFooterViewsCount());
        assertEquals("0kg 0m2 ¥0", query(a, "SELECT S_totalkg, S_totalm2, S_totalyen FROM S_mainTable WHERE S_id = 1;"));
    }

    /** Waits for the keypad area's open/close timer to reach the height. */
    static void waitForKeypad(KouzaiV1 activity, int height) throws InterruptedException {
        // Sleeps in real time between idles, at most 100 × 25 ms = 2.5 s, and the assertion after
        // the loop fails if the height is still not reached.
        for (int i = 0; i < 100 && activity.keypadLayout.getLayoutParams().height != height; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(height, activity.keypadLayout.getLayoutParams().height);
    }

    /** Drags the keypad bar (visiblebtn11) from y0 to y1, with one move half way. */
    static void dragBar(KouzaiV1 activity, int y0, int y1) {
        View bar = activity.findViewById(R.id.visiblebtn11);
        long t = SystemClock.uptimeMillis();
        // All three events share one time stamp, with a single MOVE halfway between y0 and y1.
        Start.touch(bar, MotionEvent.ACTION_DOWN, 10, y0, t);
        Start.touch(bar, MotionEvent.ACTION_MOVE, 10, (y0 + y1) / 2, t);
        Start.touch(bar, MotionEvent.ACTION_UP, 10, y1, t);
    }

    @Test
    public void draggingTheBarUpCollapsesTheKeypadAreaAndBackExpandsIt() throws InterruptedException {
        KouzaiV1 a = twoRows();
        // Dragging up from 500 to 100 closes the area to height 0 and clears backAllowed, so the
        // next back opens the keypad area again instead of leaving.
        dragBar(a, 500, 100);
        waitForKeypad(a, 0);
        assertFalse(a.backAllowed);

        Start.back(a);
        waitForKeypad(a, LinearLayout.LayoutParams.WRAP_CONTENT);
        assertTrue(a.backAllowed);
    }

    @Test
    public void draggingTheBarBackDownWhileItClosesLeavesTheKeypadAreaOpen() throws InterruptedException {
        KouzaiV1 a = twoRows();
        dragBar(a, 500, 100);
        // The second drag goes back down before the first close ends, and the area must end open
        // at WRAP_CONTENT.
        dragBar(a, 100, 500);
        waitForKeypad(a, LinearLayout.LayoutParams.WRAP_CONTENT);

        // 60 × 25 ms = 1.5 s of real time with the main looper idled each round.
        for (int i = 0; i < 60; i++) {     // longer than closing takes
            Thread.sleep(25);
            idle();
        }
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, a.keypadLayout.getLayoutParams().height);
        assertTrue(a.backAllowed);
    }

    @Test
    public void pauseSavesTheSheetAndResumeAndANewStartLoadIt() {
        KouzaiV1 a = twoRows();
        // Pausing writes the rows to S_listTable and the totals to S_mainTable for sheet 1;
        // S_idSubtotal holds the running subtotal.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
        assertEquals("1 PL-6 1,000mm×2,000mm×1枚 94.20kg 94.20kg\n2 PL-6 1,000mm×1,000mm×2枚 94.20kg 188.40kg",
                query(a, "SELECT S_No, S_Top, S_Bottom, S_Right, S_idSubtotal FROM S_listTable WHERE S_id = 1 ORDER BY S_No;"));
        assertEquals("188.40kg 8.04m2 ¥0", query(a, "SELECT S_totalkg, S_totalm2, S_totalyen FROM S_mainTable WHERE S_id = 1;"));

        // Resuming reloads the two rows and the footer from the database.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
        idle();
        assertEquals(2, a.items.size());
        assertEquals("188.40kg", footer(a));

        // Start.launch makes a new activity, and it shows the same rows from the saved tables.
        KouzaiV1 again = Start.launch();
        assertEquals(2, again.items.size());
        assertEquals("1,000mm×1,000mm×2枚", again.items.get(1).bottom);
        assertEquals("8.04m2", again.items.get(1).subtotalM2);
        assertEquals("188.40kg", footer(again));
    }
}
