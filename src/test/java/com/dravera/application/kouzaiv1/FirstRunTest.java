/*
 * Robolectric tests that drive KouzaiV1 through its first launch and through upgrades from older
 * installs. Each upgrade test first uses older() to seed the default preferences with the
 * agreement and the migration flags an earlier install would have set. It then writes temp.txt
 * into the app's files folder or inserts rows through Start.exec. Finally it launches the activity
 * and checks what the migration left in kouzai.db, temp.txt, the preferences and the visible list.
 * rows() joins the columns of each result row with "|" and ends it with a newline, so a whole
 * table compares as one string.
 */
package com.dravera.application.kouzaiv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** 初回起動（利用規約）と旧版からのデータ移行（issue 16） */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    // 旧版の一時ファイル: No#サイズ#寸法#寸法@単重#@単重#重量#品目コード#重量累計#...
    static final String H150 = "1#H-150×150×7×10#6m×2本#6m×2本@186.60kg#@186.60kg#373.20kg#";
    /**
     * Both constants end with "#", so a test appends the item code and the later fields directly;
     * H150 alone holds six fields, so the appended code becomes the seventh.
     */
    static final String H200 = "2#H-200×100×5.5×8#1m×1本#1m×1本@20.90kg#@20.90kg#20.90kg#";

    /**
     * Default preferences of the test application, taken fresh in setUp for each test and read
     * after a launch to check what the activity wrote.
     */
    SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = PreferenceManager.getDefaultSharedPreferences(app());
    }

    @Test
    public void nothingTouchesTheDataBeforeAgreeAndTheFirstSheetIsShownAfter() {
        KouzaiV1 activity = Start.launch();

        // Before the agreement, the database file and both migration flags must be absent, which
        // proves that no migration ran while the dialog was up.
        assertTrue(Start.screen(activity).contains("利用規約"));
        assertFalse(app().getDatabasePath("kouzai.db").exists());
        assertFalse(preferences.contains("V130repflg"));
        assertFalse(preferences.contains("V1486repflg"));
        // Agreeing closes the dialog and must leave the agreement key true, the point value "2"
        // and a first sheet named シート1, shown on the sheet-name view.
        Start.agree();
        assertNull(Start.topDialog());
        assertTrue(preferences.getBoolean(activity.getString(R.string.eula_is_agreed_key), false));
        assertEquals("2", preferences.getString("pointvalue", ""));
        assertEquals("シート1", preferences.getString("S_name", ""));
        assertEquals("シート1", ((TextView) activity.findViewById(R.id.sheetname11)).getText().toString());
    }

    @Test
    public void disagreeFinishes() {
        KouzaiV1 activity = Start.launch();
        // The negative button declines: the activity finishes and the agreement stays false.
        Start.answer(AlertDialog.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        assertFalse(preferences.getBoolean("eula_is_agreed", false));
    }

    /** 1.43 より前: 一時ファイルの行をそのままリストへ、一時停止で最初のシートへ保存、次の起動では取り込まない */
    @Test
    public void sheetOfAVersionBefore143IsReadFromTempTxtOnce() throws Exception {
        // V1430flg is not set, so the launch takes the before-1.43 path; these lines have 11
        // fields, with no per-size m2 field ("6m×2本@…") before the unit m2.
        older("V130repflg", "V138repflg");
        write("temp.txt", H150 + "201005#373.20kg#@5.234m2#10.47m2#10.47m2#\n"
                + H200 + "201020#394.10kg#@0.7m2#0.70m2#11.17m2#\n");
        // A controller is used so that this first activity can be paused, which saves the imported
        // list to sheet 1.
        ActivityController<KouzaiV1> first = Start.controller(Start.launcher());
        assertEquals(2, first.get().items.size());
        assertEquals("H形鋼", first.get().items.get(0).name);
        first.pause().stop().destroy();

        // The second launch must still show 2 rows, not 4, so temp.txt was not imported again.
        KouzaiV1 activity = Start.launch();
        assertEquals(2, activity.items.size());
        // S_idSubtotal receives the running weight field of each line: 373.20kg, then 394.10kg.
        assertEquals("1|201005|373.20kg\n2|201020|394.10kg\n",
                rows("SELECT S_No, S_menuid, S_idSubtotal FROM S_listTable WHERE S_id = 1"));
        assertEquals("シート1", activity.sheetNameButton.getText().toString());
        // The footer shows the running weight of the last line, 394.10kg.
        assertEquals("394.10kg", ((TextView) activity.footerView.findViewById(R.id.footer)).getText().toString());
    }

    /** 1.43, 1.44: 一時ファイルの行を最初のシートへ取り込む（合計は最後の行） */
    @Test
    public void sheetOfVersion143IsImportedIntoTheFirstSheet() throws Exception {
        // V1450flg is not set, so the 1.43 import runs on 12-field lines, which carry a per-size
        // m2 field.
        older("V130repflg", "V138repflg", "V1430flg");
        write("temp.txt", H150 + "201005#373.20kg#6m×2本@5.234m2#@5.234m2#10.47m2#10.47m2#\n"
                + H200 + "201020#394.10kg#1m×1本@0.7m2#@0.7m2#0.70m2#11.17m2#\n");
        KouzaiV1 activity = Start.launch();

        // The quantity comes out as 2本 and 1本, matching the counts in the size text, and
        // S_idSubtotalM2 takes the running m2 field, 10.47m2 and then 11.17m2.
        assertEquals("1|201005|2本|10.47m2\n2|201020|1本|11.17m2\n",
                rows("SELECT S_No, S_menuid, S_quantity, S_idSubtotalM2 FROM S_listTable WHERE S_id = 1"));
        // The sheet totals come from the last line only: 394.10kg and 11.17m2.
        assertEquals("シート1|394.10kg|11.17m2\n", rows("SELECT S_name, S_totalkg, S_totalm2 FROM S_mainTable"));
        // The import sets V1450flg, so it does not run again on the next launch.
        assertTrue(preferences.getBoolean("V1450flg", false));
        assertEquals(2, activity.items.size());
        assertEquals("シート1", activity.sheetNameButton.getText().toString());
        assertEquals("394.10kg", ((TextView) activity.footerView.findViewById(R.id.footer)).getText().toString());
    }

    /** 1.30 より前: 品目コードに 0 を挟み（61003 → 601003）、1.38 で 601～604 を 509～512 へ移す */
    @Test
    public void oldMenuIdsMoveToTheirNewCodes() throws Exception {
        // With no flags, every migration runs; the itemabb keys hold abbreviations stored under
        // the old item codes.
        older().putString("itemabb11", "P-").putString("itemabb61", "X-").putString("itemabb64", "Y-").commit();
        // Five-digit old codes: 61003 gains a 0 and becomes 601003, then moves to 509003; 64002
        // becomes 604002 and then 512002; 21005 becomes 201005.
        Start.exec(app(), "INSERT INTO HistoryTable (Menuid, Date, Cnt) VALUES (61003, '2012-01-01 10:00:00', 3)",
                "INSERT INTO HistoryTable (Menuid, Date, Cnt) VALUES (64002, '2012-01-02 10:00:00', 1)",
                "INSERT INTO HistoryTable (Menuid, Date, Cnt) VALUES (21005, '2012-01-03 10:00:00', 2)");
        write("temp.txt", H150 + "21005#373.20kg#@5.234m2#10.47m2#10.47m2#\n"
                + "2#SUS-20A#1m×1本#1m×1本@1.80kg#@1.80kg#1.80kg#61003#375.00kg#@0.085m2#0.09m2#10.56m2#\n");
        KouzaiV1 activity = Start.launch();

        // Each new code is also split into Mid and Ixd, for example 509003 into 509 and 3; the
        // ORDER BY Date keeps the insertion order.
        assertEquals("509003|0|509|3\n512002|0|512|2\n201005|0|201|5\n",
                rows("SELECT Menuid, Hid, Mid, Ixd FROM HistoryTable ORDER BY Date"));
        // temp.txt is rewritten in place, with both item codes replaced and every other field
        // unchanged.
        String temp = new String(Files.readAllBytes(new File(app().getFilesDir(), "temp.txt").toPath()), "UTF-8");
        assertEquals(H150 + "201005#373.20kg#@5.234m2#10.47m2#10.47m2#\n"
                + "2#SUS-20A#1m×1本#1m×1本@1.80kg#@1.80kg#1.80kg#509003#375.00kg#@0.085m2#0.09m2#10.56m2#\n", temp);
        assertEquals("配管用ステンレス鋼管(SUS304)", activity.items.get(1).name);
        // The abbreviation keys follow the same moves: 11 becomes 101, 61 goes to 601 and then
        // 509, and 64 goes to 604 and then 512. Key 601 is freed and then holds "BH-", a value
        // this test never wrote, and 604 is removed.
        assertEquals("P-", preferences.getString("itemabb101", ""));
        assertEquals("X-", preferences.getString("itemabb509", ""));
        assertEquals("Y-", preferences.getString("itemabb512", ""));
        assertEquals("BH-", preferences.getString("itemabb601", ""));
        assertFalse(preferences.contains("itemabb604"));
    }

    /** 1.30 より前で m2 の列が無い行（8 項目）: 品目コードを移して、m2 は既定値でリストへ */
    @Test
    public void oldLinesWithoutM2ColumnsMoveToTheirNewCodes() throws Exception {
        older();
        // An 8-field line ends after the running weight, with no m2 fields.
        write("temp.txt", H150 + "21005#373.20kg#\n");
        KouzaiV1 activity = Start.launch();

        String temp = new String(Files.readAllBytes(new File(app().getFilesDir(), "temp.txt").toPath()), "UTF-8");
        assertEquals(H150 + "201005#373.20kg#\n", temp);
        assertEquals(1, activity.items.size());
        assertEquals("H形鋼", activity.items.get(0).name);
        // A line without m2 fields is shown with the placeholder "---m2".
        assertEquals("---m2", activity.items.get(0).subtotalM2);
    }

    /** 1.48.6 より前: databases/historydb を kouzai.db へ写す */
    @Test
    public void historydbBecomesTheDatabase() throws Exception {
        // Every flag except V1486repflg is set, so only the copy from historydb is still pending;
        // S_name matches the sheet row so the copy can be checked by name.
        older("V130repflg", "V138repflg", "V1430flg", "V1450flg").putString("S_name", "現場A").commit();
        // The rows are written into kouzai.db first, and the file is then renamed, so the launch
        // finds only historydb and has to copy it back.
        Start.exec(app(), "INSERT INTO HistoryTable (Menuid, Date, Cnt, Hid, Mid, Ixd) VALUES (201005, '2019-01-01 10:00:00', 3, 0, 201, 5)",
                "UPDATE S_mainTable SET S_name = '現場A'",
                "INSERT INTO S_listTable (S_id, S_No, S_menuid, S_Top, S_Bottom, S_Bottomview, S_At, S_Right, S_idSubtotal,"
                + " S_BottomviewM2, S_AtM2, S_RightM2, S_idSubtotalM2, S_quantity, S_pricekg, S_priceunit, S_Rightprice,"
                + " S_idSubtotalPrice) VALUES (1, 1, 201005, 'H-150×150×7×10', '6m×2本', '6m×2本@186.60kg', '@186.60kg',"
                + " '373.20kg', '373.20kg', '6m×2本@5.234m2', '@5.234m2', '10.47m2', '10.47m2', '2本', '', '', '', '')");
        File kouzai = app().getDatabasePath("kouzai.db");
        assertTrue(kouzai.renameTo(new File(kouzai.getParent(), "historydb")));

        KouzaiV1 activity = Start.launch();

        assertEquals("201005|3\n", rows("SELECT Menuid, Cnt FROM HistoryTable"));
        assertEquals("現場A\n", rows("SELECT S_name FROM S_mainTable"));
        assertEquals("H-150×150×7×10", activity.items.get(0).top);
        // The copy sets V1486repflg so that it runs only once.
        assertTrue(preferences.getBoolean("V1486repflg", false));
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** 旧版の設定: 利用規約は同意済み、与えた移行フラグは済み */
    SharedPreferences.Editor older(String... flags) {
        // The editor is committed here and also returned, so a caller can chain more puts and
        // commit again.
        SharedPreferences.Editor editor = preferences.edit().putBoolean("eula_is_agreed", true);
        for (String flag : flags) {
            editor.putBoolean(flag, true);
        }
        editor.commit();
        return editor;
    }

    static void write(String name, String text) throws Exception {
        // MODE_PRIVATE writes into getFilesDir(), the folder the tests read temp.txt back from.
        FileOutputStream out = app().openFileOutput(name, Context.MODE_PRIVATE);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    static String rows(String query) {
        StringBuilder out = new StringBuilder();
        for (String row : Start.rows(app(), query, "|")) out.append(row).append('\n');
        return out.toString();
    }
}
