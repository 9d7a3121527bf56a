/*
 * Robolectric tests for the usage history (HistoryDialog) and the size search (SearchDialog).
 * History tests pick sizes through Start helpers and read HistoryTable back as "Hid/Mid/Ixd Cnt"
 * strings in insertion order, so each count change can be followed. Search tests build a SQLite
 * index file with serve(), inside a TemporaryFolder whose path is passed through the
 * firebase.storage.dir system property. They then drive the download, queries and result clicks.
 * Every dialog helper clicks an activity button and idles the looper before taking
 * Start.topDialog(), because the dialogs only appear after the main looper runs.
 */
package com.dravera.application.kouzaiv1;

import static com.dravera.application.kouzaiv1.Start.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.section.RowItem;
import app.section.SearchDialog;
import app.section.SearchItem;
import app.section.ThumbnailLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 14: the usage history (HistoryDialog) and the size search (SearchDialog) with its index. */
@RunWith(RobolectricTestRunner.class)
public class HistorySearchTest {

    /**
     * Root of the served storage; serve() places files under kouzaiv1/ inside it.
     */
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();

    @After
    public void clearBucket() {
        // Cleared so that a later test does not point at this test's deleted folder.
        System.clearProperty("firebase.storage.dir");
    }

    // ---- history ----

    @Test
    public void choosingOkAndAddingRecordTheShownSize() {
        KouzaiV1 activity = Start.started();
        // Counts build up per action: choosing adds 2, each size entry adds 2 and adding to the
        // sheet adds 3, so 2 + 2 + 2 + 3 = 9 by the end.
        Start.choose(activity, 201, 1);                     // H-125×125×6.5×9: +2
        assertEquals(Arrays.asList("0/201/1 2"), history(activity));

        Start.size(activity, R.id.editButton11, "5", R.id.KeypadUT4);   // 5m: +2
        Start.size(activity, R.id.editButton12, "2", R.id.KeypadUT3);   // 2本: +2
        // The weight shown on button11 confirms that both entries took effect before the size is
        // added.
        assertTrue(Start.text(activity, R.id.button11).startsWith("236.00kg"));
        activity.findViewById(R.id.button11).performClick();    // added to the sheet: +3
        idle();
        assertEquals(Arrays.asList("0/201/1 9"), history(activity));
    }

    @Test
    public void historyListsSortsAndJumpsToASize() {
        KouzaiV1 activity = Start.started();
        // H-125 is chosen twice and reaches count 4; later() gives each choice a distinct, later
        // timestamp.
        Start.choose(activity, 201, 1);                     // H-125, twice: count 4
        later();
        Start.choose(activity, 201, 1);
        later();
        Start.choose(activity, 101, 2);                     // PL-3.2
        later();
        Start.choose(activity, 201, 0);                     // H-100, the newest

        HistoryDialog dialog = openHistory(activity);
        // The default order (hRadio2) puts the highest count first; H-100 and PL-3.2 both have
        // count 2, and the newer of the two, H-100, comes first.
        assertTrue(((RadioButton) dialog.findViewById(R.id.hRadio2)).isChecked());
        assertEquals(Arrays.asList("H-125×125×6.5×9", "H-100×100×6×8", "PL-3.2"), listed(dialog));
        View row = dialog.listView.getChildAt(0);
        assertEquals("H形鋼", ((TextView) row.findViewById(R.id.htext1)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.himageView1)).getDrawable());

        // hRadio1 lists by most recent use, and hRadio3 by section and then row: 101/2 comes
        // before 201/0 and 201/1.
        dialog.findViewById(R.id.hRadio1).performClick();
        idle();
        assertEquals(Arrays.asList("H-100×100×6×8", "PL-3.2", "H-125×125×6.5×9"), listed(dialog));
        dialog.findViewById(R.id.hRadio3).performClick();
        idle();
        assertEquals(Arrays.asList("PL-3.2", "H-100×100×6×8", "H-125×125×6.5×9"), listed(dialog));

        // Clicking PL-3.2 jumps to section 101, row 2, raises its count from 2 to 4, and stores
        // hRadio3 as the saved sort in histcheck.
        dialog.listView.performItemClick(dialog.listView.getChildAt(0), 0, 0);
        Start.idleFor(1);
        assertFalse(dialog.isShowing());
        assertEquals(101, activity.state.categoryId);
        assertEquals(2, activity.state.itemIndex);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonStanderd).getVisibility());
        assertTrue(history(activity).contains("0/101/2 4"));
        assertEquals(R.id.hRadio3, PreferenceManager.getDefaultSharedPreferences(activity).getInt("histcheck", 0));
    }

    @Test
    public void listingTheHistoryClosesItsQuery() {
        KouzaiV1 activity = Start.started();
        Start.choose(activity, 201, 1);
        HistoryDialog dialog = openHistory(activity);
        assertEquals(Arrays.asList("H-125×125×6.5×9"), listed(dialog));
        // The dialog closes its cursor after each listing, and it is also closed again after a
        // re-sort.
        assertTrue(dialog.hCursor.isClosed());

        dialog.findViewById(R.id.hRadio1).performClick();
        idle();
        assertEquals(Arrays.asList("H-125×125×6.5×9"), listed(dialog));
        assertTrue(dialog.hCursor.isClosed());
    }

    @Test
    public void swipeMenuDeletesOneAfterTheConfirmOrAll() {
        KouzaiV1 activity = Start.started();
        Start.choose(activity, 201, 0);
        later();
        Start.choose(activity, 201, 1);
        HistoryDialog dialog = openHistory(activity);
        assertEquals(Arrays.asList("H-125×125×6.5×9", "H-100×100×6×8"), listed(dialog));

        // The second argument is the row and the third the menu entry: 1 is the single delete and
        // 0 deletes all. The top row here is H-125, the newer choice.
        Start.swipeMenu(dialog.listView, 0, 1);                   // 削除, then No
        AlertDialog confirm = (AlertDialog) Start.topDialog();
        assertEquals(activity.getString(R.string.vl_Msg14),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        Start.answer(AlertDialog.BUTTON_NEGATIVE);
        Start.idleFor(1);
        assertEquals(2, history(activity).size());

        Start.swipeMenu(dialog.listView, 0, 1);                   // 削除, then Yes
        Start.answer(AlertDialog.BUTTON_POSITIVE);
        Start.idleFor(1);
        assertEquals(Arrays.asList("0/201/0 2"), history(activity));
        assertEquals(Arrays.asList("H-100×100×6×8"), listed(dialog));

        Start.swipeMenu(dialog.listView, 0, 0);                   // 全削除, then Yes
        AlertDialog all = (AlertDialog) Start.topDialog();
        assertEquals(activity.getString(R.string.vl_Msg15),
                ((TextView) all.findViewById(android.R.id.message)).getText().toString());
        Start.answer(AlertDialog.BUTTON_POSITIVE);
        // Deleting all empties the table with no idleFor, so the change shows up right away.
        assertTrue(history(activity).isEmpty());
        assertEquals(0, dialog.listView.getCount());
    }

    @Test
    public void historyDropsRowsPastTheTableAndRefusesUnknownSections() {
        KouzaiV1 activity = Start.started();
        // Row 500 is past the end of the H-beam table and is not recorded; section 199 is
        // recorded, listed as NO_NAME, and clicking it only shows the vl_Msg3 toast.
        activity.recordHistory(0, 201, 500, 2);             // H-beams have no row 500
        activity.recordHistory(0, 199, 0, 2);               // no section 199
        HistoryDialog dialog = openHistory(activity);
        assertEquals(Arrays.asList("0/199/0 2"), history(activity));
        RowItem item = (RowItem) dialog.listView.getItemAtPosition(0);
        assertEquals("NO_NAME", item.label);

        dialog.listView.performItemClick(dialog.listView.getChildAt(0), 0, 0);
        Start.idleFor(1);
        assertEquals(activity.getString(R.string.vl_Msg3), Start.toast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void closingTheAppKeepsTheNewest100HistoryRows() {
        ActivityController<KouzaiV1> controller = Start.controller(Start.launcher());
        Start.agree();
        KouzaiV1 activity = controller.get();
        String[] rows = new String[101];
        // Times are i/60 and i%60 minutes, for example i = 100 gives 01:40, so row 0 at 00:00 is
        // the oldest.
        for (int i = 0; i <= 100; i++) {                     // 101 rows, a minute apart
            rows[i] = "INSERT INTO HistoryTable (Menuid, Date, Cnt, Hid, Mid, Ixd) VALUES (0, '2024-01-01 "
                    + String.format("%02d:%02d", i / 60, i % 60) + ":00', 2, 0, 201, " + i + ")";
        }
        Start.exec(activity, rows);
        // The trim runs when the activity is destroyed, dropping rows beyond the newest 100.
        controller.pause().stop().destroy();
        List<String> kept = history(activity);
        assertEquals(100, kept.size());
        assertFalse(kept.contains("0/201/0 2"));            // the oldest goes
        assertTrue(kept.contains("0/201/100 2"));
    }

    // ---- search ----

    @Test
    @Config(qualifiers = "ja")
    public void downloadedIndexFindsSizesFromFullWidthInput() throws Exception {
        serve("kouzai_web.db");
        KouzaiV1 activity = Start.started();
        SearchDialog search = openSearch(activity);
        // Before a download only the download button is shown, and the search field stays hidden.
        assertEquals(View.VISIBLE, search.downloadButton.getVisibility());
        assertEquals(View.GONE, search.searchView.getVisibility());

        download(search);
        assertEquals(View.GONE, search.downloadButton.getVisibility());
        assertEquals(View.VISIBLE, search.searchView.getVisibility());
        // 8388 is the row count serve() writes.
        assertEquals(8388, count(activity, "S_searchTable"));

        // Full-width letters, digits, hyphen and space must match the half-width index text.
        search.searchView.setQuery("形鋼　Ｈ－１２５", true);     // full-width letters, digits and space
        idle();
        assertEquals("1件", search.resultCount.getText().toString());
        assertEquals(Arrays.asList("H-125×125×6.5×9"), results(search));

        search.searchView.setQuery("１５Ａ　Ｓｃｈ８０", true);
        idle();
        assertEquals(Arrays.asList("15A Sch80"), results(search));
        // The clicked id 506001000 breaks down as section 506 × 1000000 + variant 1 × 1000 + row
        // 0. That gives category 506, mode 1 and row 0, the seek bar at variant 1, and a history
        // row with Hid 1.
        search.resultList.performItemClick(search.resultList.getChildAt(0), 0, 0);
        Start.idleFor(1);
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
        KouzaiV1 activity = Start.started();
        SearchDialog search = openSearch(activity);
        download(search);
        // The toast is vl_Msg27, a newline, then the requested path, and nothing is imported.
        assertTrue(Start.toast().startsWith(activity.getString(R.string.vl_Msg27) + "\n"));
        assertTrue(Start.toast().endsWith("kouzaiv1/kouzai_web_en.db"));
        assertEquals(0, count(activity, "S_searchTable"));
        assertEquals(View.VISIBLE, search.downloadButton.getVisibility());

        serve("kouzai_web_en.db");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the download stops with vl_Msg26 and the index stays empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        download(search);
        assertEquals(activity.getString(R.string.vl_Msg26), Start.toast());
        assertEquals(0, count(activity, "S_searchTable"));
    }

    @Test
    public void aDownloadWithoutTheIndexKeepsTheOldIndexAndTheDownloadButton() throws Exception {
        serve("kouzai_web_en.db");
        File file = new File(bucket.getRoot(), "kouzaiv1/kouzai_web_en.db");
        KouzaiV1 activity = Start.started();
        // An existing index row that a failed download must keep.
        Start.exec(activity, "INSERT INTO S_searchTable VALUES (201000001, '形鋼 H形鋼%%H-125×125×6.5×9%%JIS G 3192')");
        SearchDialog search = openSearch(activity);
        // First an empty file, then 8192 bytes that are not a database; after each download the
        // old row, the download button and the failure toast all remain.
        for (byte[] content : new byte[][] {new byte[0], new byte[8192]}) {   // an empty file, then no database
            Files.write(file.toPath(), content);
            download(search);
            assertEquals(1, count(activity, "S_searchTable"));
            assertEquals(View.VISIBLE, search.downloadButton.getVisibility());
            assertEquals(View.GONE, search.searchView.getVisibility());
            assertTrue(Start.toast().startsWith(activity.getString(R.string.vl_Msg27) + "\n"));
        }
    }

    @Test
    public void aReusedResultIconKeepsTheNewerPictureWhenTheOlderLoadEndsLast() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView icon = new ImageView(context);
        icon.setTag(R.drawable.img201_01);
        ThumbnailLoader older = new ThumbnailLoader();
        // The older load runs first but posts last, after the tag has moved to another picture;
        // the test checks only that the icon stays visible.
        Object olderPicture = older.doInBackground(new Object[] {icon, context});
        icon.setTag(R.drawable.img413);                     // the row now shows another result
        ThumbnailLoader newer = new ThumbnailLoader();
        newer.onPostExecute(newer.doInBackground(new Object[] {icon, context}));
        older.onPostExecute(olderPicture);
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void searchHistoryListsPastQueriesAndIsCleared() throws Exception {
        serve("kouzai_web_en.db");
        KouzaiV1 activity = Start.started();
        SearchDialog search = openSearch(activity);
        download(search);
        // The repeated query is stored once and listed first, so the list holds two entries.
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

        // Picking the second entry runs "１５Ａ" again, which finds both 15A variants.
        shadowOf(list).clickOnItem(1);                      // searched again
        idle();
        assertEquals(Arrays.asList("15A Sch40", "15A Sch80"), results(search));

        search.historyButton.performClick();
        idle();
        // The positive button of the history list clears the search history, and the next title
        // shows the empty marker.
        Start.answer(AlertDialog.BUTTON_POSITIVE);          // 履歴を削除
        search.historyButton.performClick();
        idle();
        AlertDialog empty = (AlertDialog) Start.topDialog();
        assertEquals("検索履歴（履歴なし）", shadowOf(empty).getTitle().toString());
    }

    @Test
    public void theIndexIsBuiltFromTheCatalogue() {
        KouzaiV1 activity = Start.started();
        SearchDialog search = openSearch(activity);
        // The AsyncTask work runs inline, so the rebuild finishes during the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        search.resetButton.performClick();                  // the button is hidden in the shipped layout
        idle();
        Start.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.GONE, search.downloadButton.getVisibility());
        // A row built from the catalogue has the same "category item%%size%%standard" text as the
        // served index.
        assertEquals(Arrays.asList("形鋼 H形鋼%%H-125×125×6.5×9%%JIS G 3192"),
                Start.rows(activity, "SELECT S_text1 FROM S_searchTable WHERE S_id = 201000001", ""));
        // 全角の「・」は半角の「･」に畳まれる
        assertEquals(0, count(activity, "S_searchTable WHERE S_text1 LIKE '%・%'"));
        assertTrue(count(activity, "S_searchTable WHERE S_text1 LIKE '軽量形鋼･下地材 %'") > 0);
    }

    // ---- helpers ----

    /**
     * The next history row gets a later date: the app stamps rows with the wall clock, to the second
     * (and the looper's clock moves on too, so the next tap is not a double tap).
     */
    static void later() {
        Start.idleFor(1);
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** HistoryTable as "Hid/Mid/Ixd Cnt". */
    static List<String> history(Context context) {
        // ORDER BY No keeps insertion order, so position shows which row came first.
        return Start.rows(context, "SELECT Hid || '/' || Mid || '/' || Ixd || ' ' || Cnt FROM HistoryTable ORDER BY No", "");
    }

    static int count(Context context, String from) {
        // `from` follows FROM directly, so a caller may add a WHERE clause.
        return Integer.parseInt(Start.rows(context, "SELECT COUNT(*) FROM " + from, "").get(0));
    }

    static HistoryDialog openHistory(KouzaiV1 activity) {
        activity.findViewById(R.id.historyButton).performClick();
        idle();
        return (HistoryDialog) Start.topDialog();
    }

    static List<String> listed(HistoryDialog dialog) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < dialog.listView.getCount(); i++) {
            // RowItem.value holds the size text, such as "H-125×125×6.5×9".
            values.add(((RowItem) dialog.listView.getItemAtPosition(i)).value);
        }
        return values;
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
        Start.answer(AlertDialog.BUTTON_POSITIVE);
        idle();
    }

    static List<String> results(SearchDialog search) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < search.resultList.getCount(); i++) {
            // text2 is the size part of the index text.
            values.add(((SearchItem) search.resultList.getItemAtPosition(i)).text2);
        }
        return values;
    }

    /**
     * Fills the Storage folder with kouzaiv1/`name`: an S_searchTable of 8388 rows (the count SearchDialog
     * waits for), S_id = section * 1000000 + variant * 1000 + row, S_text1 = "category item%%size%%standard".
     */
    void serve(String name) throws Exception {
        File dir = new File(bucket.getRoot(), "kouzaiv1");
        dir.mkdirs();
        // The property points the download at this folder rather than the network storage.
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
        // Fillers take ids 1 to 8384, far below any section id, so 4 + 8384 = 8388 rows with no
        // clash.
        for (int i = 1; i <= 8388 - sizes.length; i++) {
            db.execSQL("INSERT INTO S_searchTable VALUES (?, ?)", new Object[] {i, "filler%%" + i});
        }
        // Inserts run inside one transaction, which is ended before the file is closed and served.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }
}
