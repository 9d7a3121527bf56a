package com.dravera.application.kouzaiv1;

import static com.dravera.application.kouzaiv1.CalculationTest.choose;
import static com.dravera.application.kouzaiv1.CalculationTest.keys;
import static com.dravera.application.kouzaiv1.CalculationTest.pauseAndResume;
import static com.dravera.application.kouzaiv1.CalculationTest.plate;
import static com.dravera.application.kouzaiv1.CalculationTest.size;
import static com.dravera.application.kouzaiv1.CalculationTest.text;
import static com.dravera.application.kouzaiv1.CalculationTest.toast;
import static com.dravera.application.kouzaiv1.CalculationTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;

import app.section.AppState;
import app.section.MenuDialog;
import app.section.SheetDatabaseHelper;

/**
 * Issue 12: the sheet list, totals, editing and deleting rows, keypad collapse, save and load.
 * Rows: PL-6 1,000mm x 2,000mm x 1枚 = 94.20 kg (4.024 -> 4.02 m2) and 1,000mm x 1,000mm x 2枚 = 94.20 kg (4.02 m2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SheetTest {

    @Before
    public void freshState() throws IllegalAccessException {
        CalculationTest.newProcess();
    }

    /** Lets the row and footer animations run to their end. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps the result button (adds the row) and lets the animations end. */
    static void add(KouzaiV1 activity) {
        Start.tap(activity.findViewById(R.id.button11));
        settle();
    }

    /** The two rows of the class comment. */
    static KouzaiV1 twoRows() {
        KouzaiV1 a = CalculationTest.start();
        plate(a, "1000", "2000", "1");
        add(a);
        size(a, R.id.editButton11, "1000", R.id.KeypadUT3);
        size(a, R.id.editButton12, "2", R.id.KeypadUT2);
        add(a);
        return a;
    }

    /** The first row's plate priced at ¥150/kg (150 x 94.20 = ¥14,130), not added yet. */
    static KouzaiV1 pricedPlate() {
        KouzaiV1 a = CalculationTest.start();
        plate(a, "1000", "2000", "1");
        Start.tap(a.priceButton);
        type(a, "150");
        keys(a, R.id.KeypadOK);
        return a;
    }

    static String footer(KouzaiV1 activity) {
        return ((TextView) activity.footerView.findViewById(R.id.footer)).getText().toString();
    }

    /** The y in the middle of the visible part of a row of the list. */
    static float rowY(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return (Math.max(row.getTop(), 0) + Math.min(row.getBottom(), list.getHeight())) / 2f;
    }

    static void touch(View view, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    /** Swipes a row open to the left, then taps its menu button (0 Share, 1 Edit, 2 Delete). */
    static void swipe(KouzaiV1 activity, int position, int button) {
        SwipeMenuListView list = activity.listView;
        float y = rowY(list, position);
        int width = list.getWidth();
        touch(list, MotionEvent.ACTION_DOWN, width - 20, y);
        for (int i = 1; i <= 10; i++) {
            touch(list, MotionEvent.ACTION_MOVE, width - 20 - 25 * i, y);
        }
        touch(list, MotionEvent.ACTION_UP, width - 270, y);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeMenuListView.MenuRowLayout row =
                (SwipeMenuListView.MenuRowLayout) list.getChildAt(position - list.getFirstVisiblePosition());
        assertEquals(row.menuWidth, row.getScrollX());
        float x = width - row.menuWidth + (button + 0.5f) * row.menuWidth / 3f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap on a row of the list. */
    static void tapRow(KouzaiV1 activity, int position) {
        float y = rowY(activity.listView, position);
        touch(activity.listView, MotionEvent.ACTION_DOWN, 100, y);
        touch(activity.listView, MotionEvent.ACTION_UP, 100, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String query(KouzaiV1 activity, String sql) {
        SQLiteDatabase db = new SheetDatabaseHelper(activity).getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        StringBuilder out = new StringBuilder();
        while (cursor.moveToNext()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                out.append(i == 0 ? "" : " ").append(cursor.getString(i));
            }
            out.append(cursor.isLast() ? "" : "\n");
        }
        cursor.close();
        db.close();
        return out.toString();
    }

    static void back(KouzaiV1 activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addingRowsKeepsARunningTotalInKgM2AndCurrency() {
        KouzaiV1 a = pricedPlate();
        a.findViewById(R.id.button11).performClick();
        // the new row slides in; the footer shows again when it has
        assertSame(a.addAnimation, a.items.get(0).animation);
        assertEquals(View.GONE, a.footerView.getVisibility());
        settle();
        assertEquals(View.VISIBLE, a.footerView.getVisibility());
        assertEquals("94.20kg", footer(a));

        // the ¥150/kg price stays for the next row: 150 x 94.20 = 14,130 each
        size(a, R.id.editButton11, "1000", R.id.KeypadUT3);
        size(a, R.id.editButton12, "2", R.id.KeypadUT2);
        add(a);
        assertEquals(2, a.items.size());
        assertEquals("2", a.items.get(1).number);
        assertEquals("188.40kg", footer(a));

        Start.tap(a.kgButton);
        assertEquals("m2", a.kgButton.getText().toString());
        assertEquals("8.04m2", footer(a));
        Start.tap(a.kgButton);
        assertEquals("円", a.kgButton.getText().toString());
        assertEquals("¥28,260", footer(a));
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
        pauseAndResume(a);
        // the same plate again; the price keeps its digits and takes the new currency: $150/kg
        Start.tap(a.findViewById(R.id.editButton12));
        keys(a, R.id.KeypadOK);
        Start.tap(a.priceButton);
        keys(a, R.id.KeypadBS);
        type(a, "0");
        keys(a, R.id.KeypadOK);
        assertEquals("$14,130.00", a.priceButton.getText().toString());
        add(a);
        assertEquals(a.getString(R.string.vl_Msg23), toast());
        assertEquals("$28,260.00", a.items.get(1).subtotalPrice);
    }

    @Test
    public void tappingARowLoadsItsSectionAndBuiltBarsAreLookedUp() {
        KouzaiV1 a = CalculationTest.start();
        // a built round bar φ50 (15.41 kg/m, as BuildDialog saves it)
        SQLiteDatabase db = new SheetDatabaseHelper(a).getWritableDatabase();
        db.execSQL("INSERT INTO BuildTable (Menuid, S1, S2, S3, S4, S5, S6, kgm1) VALUES (607, '50', '', '', '', '', '', '15.41');");
        db.close();
        choose(a, 6, 607, 1);
        size(a, R.id.editButton11, "2", R.id.KeypadUT4);
        size(a, R.id.editButton12, "1", R.id.KeypadUT3);
        assertTrue(text(a, R.id.button11).startsWith("30.82kg"));
        add(a);
        plate(a, "1000", "2000", "1");
        add(a);
        assertEquals("BRB-50φ", a.items.get(0).top);

        tapRow(a, 0);
        assertEquals(607, AppState.instance.categoryId);
        assertEquals(0, AppState.instance.itemIndex);
        tapRow(a, 1);
        assertEquals(101, AppState.instance.categoryId);
        assertEquals(4, AppState.instance.itemIndex);

        // the bar is no longer in BuildTable
        db = new SheetDatabaseHelper(a).getWritableDatabase();
        db.execSQL("DELETE FROM BuildTable;");
        db.close();
        tapRow(a, 0);
        assertEquals(a.getString(R.string.vl_Msg7), toast());
        assertEquals(101, AppState.instance.categoryId);
    }

    @Test
    public void swipeShareOpensTheCardOfTheRow() {
        KouzaiV1 a = twoRows();
        swipe(a, 1, 0);
        assertTrue(Start.topDialog() instanceof MenuDialog);
        assertSame(a.items.get(1), ((MenuDialog) Start.topDialog()).selectedItem);
    }

    @Test
    public void swipeEditLoadsTheRowTheNextAddReplacesItAndCancelOrBackLeaves() {
        KouzaiV1 a = twoRows();
        int orange = ContextCompat.getColor(a, R.color.orange7);
        swipe(a, 0, 1);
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

        swipe(a, 1, 1);
        assertEquals(orange, a.items.get(1).highlightColor);
        Start.tap(a.addButton);
        assertFalse(a.editing);
        assertEquals(0, a.items.get(1).highlightColor);
        assertEquals(View.GONE, a.addButton.getVisibility());

        swipe(a, 1, 1);
        assertTrue(a.editing);
        back(a);
        assertFalse(a.editing);
        assertEquals(0, a.items.get(1).highlightColor);
        assertEquals("94.20kg", a.items.get(1).right);
    }

    @Test
    public void swipeDeleteAsksThenTheRowSlidesOutAndTheTotalsFollow() {
        KouzaiV1 a = twoRows();
        swipe(a, 1, 2);
        AlertDialog ask = (AlertDialog) Start.topDialog();
        assertEquals(a.getString(R.string.vl_Msg14), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, a.items.get(1).highlightColor);
        assertEquals(2, a.items.size());

        swipe(a, 1, 2);
        ((AlertDialog) Start.topDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // the row is removed when its slide-out animation ends
        assertTrue(a.itemRemoveAnim.hasEnded());
        assertEquals(1, a.items.size());
        assertEquals("94.20kg", footer(a));
        assertEquals("94.20kg 4.02m2", query(a, "SELECT S_totalkg, S_totalm2 FROM S_mainTable WHERE S_id = 1;"));

        swipe(a, 0, 2);
        ((AlertDialog) Start.topDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, a.items.size());
        assertEquals(0, a.listView.getFooterViewsCount());
    }

    @Test
    public void sheetMenuDeletesAllRowsAfterConfirming() {
        KouzaiV1 a = twoRows();
        Start.tap(a.findViewById(R.id.sheetmenu11));
        shadowOf((AlertDialog) Start.topDialog()).clickOnItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) Start.topDialog();
        assertEquals(a.getString(R.string.vl_Msg15), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, a.items.size());
        assertEquals(0, a.listView.getFooterViewsCount());
        assertEquals("0kg 0m2 ¥0", query(a, "SELECT S_totalkg, S_totalm2, S_totalyen FROM S_mainTable WHERE S_id = 1;"));
    }

    /** Waits for the keypad area's open/close timer to reach the height. */
    static void waitForKeypad(KouzaiV1 activity, int height) throws InterruptedException {
        for (int i = 0; i < 100 && activity.keypadLayout.getLayoutParams().height != height; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(height, activity.keypadLayout.getLayoutParams().height);
    }

    @Test
    public void draggingTheBarUpCollapsesTheKeypadAreaAndBackExpandsIt() throws InterruptedException {
        KouzaiV1 a = twoRows();
        View bar = a.findViewById(R.id.visiblebtn11);
        touch(bar, MotionEvent.ACTION_DOWN, 10, 500);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 300);
        touch(bar, MotionEvent.ACTION_UP, 10, 100);
        waitForKeypad(a, 0);
        assertFalse(a.backAllowed);

        back(a);
        waitForKeypad(a, LinearLayout.LayoutParams.WRAP_CONTENT);
        assertTrue(a.backAllowed);
    }

    @Test
    public void pauseSavesTheSheetAndResumeAndANewStartLoadIt() {
        KouzaiV1 a = twoRows();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
        assertEquals("1 PL-6 1,000mm×2,000mm×1枚 94.20kg 94.20kg\n2 PL-6 1,000mm×1,000mm×2枚 94.20kg 188.40kg",
                query(a, "SELECT S_No, S_Top, S_Bottom, S_Right, S_idSubtotal FROM S_listTable WHERE S_id = 1 ORDER BY S_No;"));
        assertEquals("188.40kg 8.04m2 ¥0", query(a, "SELECT S_totalkg, S_totalm2, S_totalyen FROM S_mainTable WHERE S_id = 1;"));

        ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, a.items.size());
        assertEquals("188.40kg", footer(a));

        KouzaiV1 again = Start.launch();
        assertEquals(2, again.items.size());
        assertEquals("1,000mm×1,000mm×2枚", again.items.get(1).bottom);
        assertEquals("8.04m2", again.items.get(1).subtotalM2);
        assertEquals("188.40kg", footer(again));
    }
}
