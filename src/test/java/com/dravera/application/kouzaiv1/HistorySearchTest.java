package com.dravera.application.kouzaiv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.section.AppState;
import app.section.RowItem;
import app.section.SearchDialog;
import app.section.SearchItem;
import app.section.SheetDatabaseHelper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 14: the usage history (HistoryDialog) and the size search (SearchDialog) with its index. */
@RunWith(RobolectricTestRunner.class)
public class HistorySearchTest {

    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();

    @Before
    public void noDialogOpen() {
        AppState.instance.dialogShown = false;              // the flag is static: a dialog left open by another test
    }

    @After
    public void clearBucket() {
        System.clearProperty("firebase.storage.dir");
    }

    // ---- history ----

    @Test
    public void choosingOkAndAddingRecordTheShownSize() {
        KouzaiV1 activity = Start.launch();
        Start.agree();
        choose(activity, 2, 201, 1);                        // H-125×125×6.5×9: +2
        assertEquals(Arrays.asList("0/201/1 2"), history(activity));

        key(activity, R.id.editButton11, R.id.Keypad5, R.id.KeypadUT4, R.id.KeypadOK);   // 5m: +2
        key(activity, R.id.editButton12, R.id.Keypad2, R.id.KeypadUT3, R.id.KeypadOK);   // 2本: +2
        assertTrue(((TextView) activity.findViewById(R.id.button11)).getText().toString().startsWith("236.00kg"));
        activity.findViewById(R.id.button11).performClick();    // added to the sheet: +3
        idle();
        assertEquals(Arrays.asList("0/201/1 9"), history(activity));
    }

    @Test
    public void historyListsSortsAndJumpsToASize() {
        KouzaiV1 activity = Start.launch();
        Start.agree();
        choose(activity, 2, 201, 1);                        // H-125, twice: count 4
        later();
        choose(activity, 2, 201, 1);
        later();
        choose(activity, 1, 101, 2);                        // PL-3.2
        later();
        choose(activity, 2, 201, 0);                        // H-100, the newest

        HistoryDialog dialog = openHistory(activity);
        assertTrue(((RadioButton) dialog.findViewById(R.id.hRadio2)).isChecked());
        assertEquals(Arrays.asList("H-125×125×6.5×9", "H-100×100×6×8", "PL-3.2"), listed(dialog));
        View row = dialog.listView.getChildAt(0);
        assertEquals("H形鋼", ((TextView) row.findViewById(R.id.htext1)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.himageView1)).getDrawable());

        dialog.findViewById(R.id.hRadio1).performClick();
        idle();
        assertEquals(Arrays.asList("H-100×100×6×8", "PL-3.2", "H-125×125×6.5×9"), listed(dialog));
        dialog.findViewById(R.id.hRadio3).performClick();
        idle();
        assertEquals(Arrays.asList("PL-3.2", "H-100×100×6×8", "H-125×125×6.5×9"), listed(dialog));

        dialog.listView.performItemClick(dialog.listView.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals(101, activity.state.categoryId);
        assertEquals(2, activity.state.itemIndex);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonStanderd).getVisibility());
        assertTrue(history(activity).contains("0/101/2 4"));
        assertEquals(R.id.hRadio3, PreferenceManager.getDefaultSharedPreferences(activity).getInt("histcheck", 0));
    }

    @Test
    public void swipeMenuDeletesOneAfterTheConfirmOrAll() {
        KouzaiV1 activity = Start.launch();
        Start.agree();
        choose(activity, 2, 201, 0);
        later();
        choose(activity, 2, 201, 1);
        HistoryDialog dialog = openHistory(activity);
        assertEquals(Arrays.asList("H-125×125×6.5×9", "H-100×100×6×8"), listed(dialog));

        swipeMenu(dialog.listView, 0, 1);                   // 削除, then No
        AlertDialog confirm = (AlertDialog) Start.topDialog();
        assertEquals(activity.getString(R.string.vl_Msg14),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, history(activity).size());

        swipeMenu(dialog.listView, 0, 1);                   // 削除, then Yes
        yes();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("0/201/0 2"), history(activity));
        assertEquals(Arrays.asList("H-100×100×6×8"), listed(dialog));

        swipeMenu(dialog.listView, 0, 0);                   // 全削除, then Yes
        AlertDialog all = (AlertDialog) Start.topDialog();
        assertEquals(activity.getString(R.string.vl_Msg15),
                ((TextView) all.findViewById(android.R.id.message)).getText().toString());
        yes();
        assertTrue(history(activity).isEmpty());
        assertEquals(0, dialog.listView.getCount());
    }

    @Test
    public void historyDropsRowsPastTheTableAndRefusesUnknownSections() {
        KouzaiV1 activity = Start.launch();
        Start.agree();
        activity.recordHistory(0, 201, 500, 2);             // H-beams have no row 500
        activity.recordHistory(0, 199, 0, 2);               // no section 199
        HistoryDialog dialog = openHistory(activity);
        assertEquals(Arrays.asList("0/199/0 2"), history(activity));
        RowItem item = (RowItem) dialog.listView.getItemAtPosition(0);
        assertEquals("NO_NAME", item.label);

        dialog.listView.performItemClick(dialog.listView.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.vl_Msg3), toast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void closingTheAppKeepsTheNewest100HistoryRows() {
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.dravera.application.kouzaiv1.androidx-startup");
        ActivityController<KouzaiV1> controller = Robolectric.buildActivity(KouzaiV1.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle();
        Start.agree();
        KouzaiV1 activity = controller.get();
        SQLiteDatabase db = new SheetDatabaseHelper(activity).getWritableDatabase();
        for (int i = 0; i <= 100; i++) {                     // 101 rows, a minute apart
            db.execSQL("INSERT INTO HistoryTable (Menuid, Date, Cnt, Hid, Mid, Ixd) VALUES (0, '2024-01-01 "
                    + String.format("%02d:%02d", i / 60, i % 60) + ":00', 2, 0, 201, " + i + ")");
        }
        db.close();
        controller.pause().stop().destroy();
        List<String> rows = history(activity);
        assertEquals(100, rows.size());
        assertFalse(rows.contains("0/201/0 2"));            // the oldest goes
        assertTrue(rows.contains("0/201/100 2"));
    }

    // ---- search ----

    @Test
    @Config(qualifiers = "ja")
    public void downloadedIndexFindsSizesFromFullWidthInput() throws Exception {
        serve("kouzai_web.db");
        KouzaiV1 activity = Start.launch();
        Start.agree();
        SearchDialog search = openSearch(activity);
        assertEquals(View.VISIBLE, search.downloadButton.getVisibility());
        assertEquals(View.GONE, search.searchView.getVisibility());

        download(search);
        assertEquals(View.GONE, search.downloadButton.getVisibility());
        assertEquals(View.VISIBLE, search.searchView.getVisibility());
        assertEquals(8388, count(activity, "S_searchTable"));

        search.searchView.setQuery("形鋼　Ｈ－１２５", true);     // full-width letters, digits and space
        idle();
        assertEquals("1件", search.resultCount.getText().toString());
        assertEquals(Arrays.asList("H-125×125×6.5×9"), results(search));

        search.searchView.setQuery("１５Ａ　Ｓｃｈ８０", true);
        idle();
        assertEquals(Arrays.asList("15A Sch80"), results(search));
        search.resultList.performItemClick(search.resultList.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(search.isShowing());
        assertEquals(506, activity.state.categoryId);
        assertEquals(1, activity.state.mode);
        assertEquals(0, activity.state.itemIndex);
        assertEquals(1, activity.horizontalSeekBar.getProgress());     // Sch80 shown
        assertEquals(Arrays.asList("1/506/0 2"), history(activity));
    }

    @Test
    public void downloadFailsWithoutTheFileOrANetwork() throws Exception {
        serve("kouzai_web.db");                             // English asks for kouzai_web_en.db
        KouzaiV1 activity = Start.launch();
        Start.agree();
        SearchDialog search = openSearch(activity);
        download(search);
        assertTrue(toast().startsWith(activity.getString(R.string.vl_Msg27) + "\n"));
        assertTrue(toast().endsWith("kouzaiv1/kouzai_web_en.db"));
        assertEquals(0, count(activity, "S_searchTable"));
        assertEquals(View.VISIBLE, search.downloadButton.getVisibility());

        serve("kouzai_web_en.db");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        download(search);
        assertEquals(activity.getString(R.string.vl_Msg26), toast());
        assertEquals(0, count(activity, "S_searchTable"));
    }

    @Test
    public void searchHistoryListsPastQueriesAndIsCleared() throws Exception {
        serve("kouzai_web_en.db");
        KouzaiV1 activity = Start.launch();
        Start.agree();
        SearchDialog search = openSearch(activity);
        download(search);
        for (String query : new String[] {"Ｈ－１２５", "１５Ａ", "Ｈ－１２５"}) {
            search.searchView.setQuery(query, true);
            idle();
        }
        search.historyButton.performClick();
        idle();
        AlertDialog list = (AlertDialog) Start.topDialog();
        ListView items = list.getListView();
        assertEquals(2, items.getCount());
        assertEquals("Ｈ－１２５", items.getItemAtPosition(0));
        assertEquals("１５Ａ", items.getItemAtPosition(1));

        shadowOf(list).clickOnItem(1);                      // searched again
        idle();
        assertEquals(Arrays.asList("15A Sch40", "15A Sch80"), results(search));

        search.historyButton.performClick();
        idle();
        yes();                                              // 履歴を削除
        search.historyButton.performClick();
        idle();
        AlertDialog empty = (AlertDialog) Start.topDialog();
        assertEquals("検索履歴（履歴なし）", shadowOf(empty).getTitle().toString());
    }

    @Test
    public void theIndexIsBuiltFromTheCatalogue() {
        KouzaiV1 activity = Start.launch();
        Start.agree();
        SearchDialog search = openSearch(activity);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        search.resetButton.performClick();                  // the button is hidden in the shipped layout
        idle();
        yes();
        assertEquals(View.GONE, search.downloadButton.getVisibility());
        SQLiteDatabase db = new SheetDatabaseHelper(activity).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT S_text1 FROM S_searchTable WHERE S_id = 201000001", null);
        assertTrue(c.moveToFirst());
        assertEquals("形鋼 H形鋼%%H-125×125×6.5×9%%JIS G 3192", c.getString(0));
        c.close();
        // 全角の「・」は半角の「･」に畳まれる
        assertEquals(0, count(activity, "S_searchTable WHERE S_text1 LIKE '%・%'"));
        assertTrue(count(activity, "S_searchTable WHERE S_text1 LIKE '軽量形鋼･下地材 %'") > 0);
        db.close();
    }

    // ---- helpers ----

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next history row gets a later date: the app stamps rows with the wall clock, to the second
     * (and the looper's clock moves on too, so the next tap is not a double tap).
     */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void yes() {
        ((AlertDialog) Start.topDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Chooses row `row` of section `menuId` in the picker that a tap on the drawing opens. */
    static void choose(KouzaiV1 activity, int group, int menuId, int row) {
        Start.tap(activity.findViewById(R.id.SurfaceView11));
        ItemListDialog picker = (ItemListDialog) Start.topDialog();
        picker.firstGroup.findViewById(group).performClick();
        idle();
        picker.secondGroup.findViewById(menuId).performClick();
        idle();
        picker.listView.performItemClick(null, row, row);
        idle();
    }

    static void key(KouzaiV1 activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            idle();
        }
    }

    /** HistoryTable as "Hid/Mid/Ixd Cnt". */
    static List<String> history(Context context) {
        SQLiteDatabase db = new SheetDatabaseHelper(context).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT Hid, Mid, Ixd, Cnt FROM HistoryTable ORDER BY No", null);
        List<String> rows = new ArrayList<>();
        while (c.moveToNext()) {
            rows.add(c.getInt(0) + "/" + c.getInt(1) + "/" + c.getInt(2) + " " + c.getInt(3));
        }
        c.close();
        db.close();
        return rows;
    }

    static int count(Context context, String from) {
        SQLiteDatabase db = new SheetDatabaseHelper(context).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + from, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        db.close();
        return n;
    }

    static HistoryDialog openHistory(KouzaiV1 activity) {
        activity.findViewById(R.id.historyButton).performClick();
        idle();
        return (HistoryDialog) Start.topDialog();
    }

    static List<String> listed(HistoryDialog dialog) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < dialog.listView.getCount(); i++) {
            values.add(((RowItem) dialog.listView.getItemAtPosition(i)).value);
        }
        return values;
    }

    /** Swipes row `row` open and taps its menu button `index` (buttons are 66dp, right-aligned). */
    static void swipeMenu(SwipeMenuListView list, int row, int index) {
        View child = list.getChildAt(row);
        float y = child.getTop() + child.getHeight() / 2f;
        int w = list.getWidth();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w - 20 - 25 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, w - 270, y, 0));
        idle();
        float x = w - (1 - index) * 66 * list.getResources().getDisplayMetrics().density
                - 33 * list.getResources().getDisplayMetrics().density;
        t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static SearchDialog openSearch(KouzaiV1 activity) {
        activity.findViewById(R.id.searchButton).performClick();
        idle();
        return (SearchDialog) Start.topDialog();
    }

    /** Download button, then Yes. */
    static void download(SearchDialog search) {
        search.downloadButton.performClick();
        idle();
        yes();
        idle();
    }

    static List<String> results(SearchDialog search) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < search.resultList.getCount(); i++) {
            values.add(((SearchItem) search.resultList.getItemAtPosition(i)).text2);
        }
        return values;
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /**
     * Fills the Storage folder with kouzaiv1/`name`: an S_searchTable of 8388 rows (the count SearchDialog
     * waits for), S_id = section * 1000000 + variant * 1000 + row, S_text1 = "category item%%size%%standard".
     */
    void serve(String name) throws Exception {
        File dir = new File(bucket.getRoot(), "kouzaiv1");
        dir.mkdirs();
        System.setProperty("firebase.storage.dir", bucket.getRoot().getPath());
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, name), null);
        db.execSQL("CREATE TABLE S_searchTable (S_id INTEGER PRIMARY KEY AUTOINCREMENT, S_text1 TEXT)");
        db.beginTransaction();
        String[][] sizes = {
                {"201000001", "形鋼 H形鋼%%H-125×125×6.5×9%%JIS G 3192"},
                {"205000003", "形鋼 I形鋼%%I-150×125×8.5×14%%JIS G 3192"},
                {"506000000", "配管用鋼管 高温配管用炭素鋼鋼管(STPT)%%15A Sch40%%JIS G 3456 STPT370"},
                {"506001000", "配管用鋼管 高温配管用炭素鋼鋼管(STPT)%%15A Sch80%%JIS G 3456 STPT370"}};
        for (String[] size : sizes) {
            db.execSQL("INSERT INTO S_searchTable VALUES (?, ?)", size);
        }
        for (int i = 1; i <= 8388 - sizes.length; i++) {
            db.execSQL("INSERT INTO S_searchTable VALUES (?, ?)", new Object[] {i, "filler%%" + i});
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }
}
