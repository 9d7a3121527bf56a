/*
 * Tests the sheet features reached from the sheet menu and the sheet name button: creating a
 * sheet, and the SheetListDialog with opening, sorting, the unit toggle, renaming and deleting. It
 * also covers exporting a sheet to a .stk text file and importing it back, importing under a
 * changed package name with a Resources shadow, and sharing as CSV and plain text. The helpers add
 * rows with the keypad, pick menu entries by index, type names into the top AlertDialog, and read
 * database rows with columns joined by "#". H_ROW and C_ROW are the expected .stk lines; the
 * import tests write such lines to cache files and return them as the picker's result.
 */
package com.dravera.application.kouzaiv1;

import static com.dravera.application.kouzaiv1.Start.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// シート: 新規, 一覧 (開く・並べ替え・単位・名前変更・削除), .stk の書き出しと取り込み, CSV とテキスト
@RunWith(RobolectricTestRunner.class)
public class SheetsTest {

    /** 断面を選び (品目 code の size 行), 長さ len m × qty 本 を入れて結果ボタンで行を足す */
    static void addRow(KouzaiV1 a, int code, int size, String len, String qty) {
        Start.choose(a, code, size);
        Start.size(a, R.id.editButton11, len, R.id.KeypadUT4);
        Start.size(a, R.id.editButton12, qty, R.id.KeypadUT3);
        Start.tap(a.findViewById(R.id.button11));
        // idleFor(2) lets the added row's animation end before the next step.
        Start.idleFor(2);
    }

    /** シートメニューの which 番目 (0 新規, 1 インポート, 2 エクスポート, 3 CSV, 4 テキスト) */
    static void menu(KouzaiV1 a, int which) {
        a.findViewById(R.id.sheetmenu11).performClick();
        idle();
        ((AlertDialog) Start.topDialog()).getListView().performItemClick(null, which, which);
        idle();
    }

    /** 名前入力のダイアログに name を打って OK */
    static void typeName(String name) {
        AlertDialog dialog = (AlertDialog) Start.topDialog();
        // The decor view is searched for the first EditText, since the dialog's field has no id
        // the test knows.
        EditText edit = find(dialog.getWindow().getDecorView(), EditText.class);
        edit.setText("");
        // Each append passes through the EditText's input filters, so a symbol such as "/" is
        // dropped as it is typed.
        for (char c : name.toCharArray()) edit.append(String.valueOf(c));  // 1 文字ずつ打つ
        // The dialog stays open when a name is refused, which later asserts rely on.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the given type, or null when there is
        // none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** DB の行 (sql の結果を # でつないだもの) */
    static List<String> rows(KouzaiV1 a, String sql) {
        return Start.rows(a, sql, "#");
    }

    /** 一覧の行 (名前 / 合計 / 日付) */
    static String row(ListView list, int position) {
        // getChildAt counts laid-out children, so the position must be a row on screen; only the
        // name (ftext2) and the total (ftext1) are joined, without the date.
        View row = list.getChildAt(position);
        return ((TextView) row.findViewById(R.id.ftext2)).getText() + "/" + ((TextView) row.findViewById(R.id.ftext1)).getText();
    }

    static int color(ListView list, int position) {
        // The frame's background is expected to be a ColorDrawable: 0 when plain, orange7 for the
        // current sheet.
        return ((ColorDrawable) list.getChildAt(position).findViewById(R.id.fframeLayout1).getBackground()).getColor();
    }

    @Test
    public void newSheetBecomesTheCurrentEmptySheet() {
        KouzaiV1 a = Start.started();
        addRow(a, 201, 2, "6", "2");
        menu(a, 0);
        typeName("現場/A");  // 記号は入らない (SymbolFilter)

        // The new sheet becomes the current one: shown on the button, stored in S_name, and empty,
        // with S_id 2 in S_mainTable.
        assertEquals("現場A", a.sheetNameButton.getText().toString());
        assertEquals("現場A", PreferenceManager.getDefaultSharedPreferences(a).getString("S_name", ""));
        assertEquals(0, a.items.size());
        assertEquals(Arrays.asList("1#シート1", "2#現場A"), rows(a, "SELECT S_id, S_name FROM S_mainTable"));
        // 前のシートの行は保存されている
        assertEquals(Arrays.asList("1#373.20kg"), rows(a, "SELECT S_id, S_idSubtotal FROM S_listTable"));

        // 同じ名前は vl_Msg5, ダイアログは開いたまま
        menu(a, 0);
        typeName("シート1");
        // The name シート1 already exists, so the sheet is not created and the name dialog stays on
        // top.
        assertEquals("同じ名前のシートがあります", Start.toast());
        assertTrue(Start.topDialog() instanceof AlertDialog);
        assertEquals(2, rows(a, "SELECT S_id FROM S_mainTable").size());
    }

    /** シート1 に H-150×150×7×10 6m×2本 (31.1kg/m × 12m = 373.2kg), 新規シート 現場A (空, 今のシート) */
    static KouzaiV1 twoSheets() {
        // H-150×150×7×10 at 31.1 kg/m: 6 m × 2 = 12 m, and 12 × 31.1 = 373.20 kg on sheet 1.
        KouzaiV1 a = Start.started();
        addRow(a, 201, 2, "6", "2");
        menu(a, 0);
        typeName("現場A");
        return a;
    }

    static SheetListDialog sheetList(KouzaiV1 a) {
        // The sheet name button opens the SheetListDialog, and idle lets it show.
        a.sheetNameButton.performClick();
        idle();
        return (SheetListDialog) Start.topDialog();
    }

    @Test
    public void sheetListShowsTheSheetsAndOpensOne() {
        KouzaiV1 a = twoSheets();
        SheetListDialog list = sheetList(a);

        // 作成順 (昇順), 合計は kg, 日付は今日なので時刻だけ, 今のシートはオレンジ
        assertEquals("シート1/373.20kg", row(list.listView, 0));
        assertEquals("現場A/", row(list.listView, 1));
        String date = ((TextView) list.listView.getChildAt(0).findViewById(R.id.ftext3)).getText().toString();
        // A sheet saved today shows only HH:mm in its date field.
        assertTrue(date, date.matches("\\d\\d:\\d\\d"));
        assertEquals(0, color(list.listView, 0));
        assertEquals(a.getColor(R.color.orange7), color(list.listView, 1));

        // Tapping sheet 0 closes the list and loads that sheet, with its one row and its total,
        // into the main screen.
        list.listView.performItemClick(list.listView.getChildAt(0), 0, 0);
        Start.idleFor(1);
        assertFalse(list.isShowing());
        assertEquals("シート1", a.sheetNameButton.getText().toString());
        assertEquals(1, a.items.size());
        assertEquals("373.20kg", ((TextView) a.footerView.findViewById(R.id.footer)).getText().toString());
    }

    @Test
    public void sheetListSortsFlipsAndTogglesTheUnit() {
        KouzaiV1 a = twoSheets();
        SheetListDialog list = sheetList(a);

        // 重量順: 昇順では合計の無い 現場A が先, 同じキーをもう一度選ぶと逆順
        list.sortButton.performClick();
        idle();
        ((AlertDialog) Start.topDialog()).getListView().performItemClick(null, 3, 3);
        idle();
        assertEquals("重量順", list.sortButton.getText().toString());
        assertEquals("現場A/", row(list.listView, 0));
        list.sortButton.performClick();
        idle();
        ((AlertDialog) Start.topDialog()).getListView().performItemClick(null, 3, 3);
        idle();
        assertEquals("シート1/373.20kg", row(list.listView, 0));

        // 単位: kg -> m2 (H-150×150×7×10 の表面積 0.8723m2/m × 12m = 10.47m2)
        TextView unit = list.findViewById(R.id.kgButton11);
        unit.performClick();
        idle();
        assertEquals("m2", unit.getText().toString());
        assertEquals("シート1/10.47m2", row(list.listView, 0));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(a).getInt("kgm2yen", 0));
        // 戻るで閉じると本体の単位ボタンも m2
        Start.back(list);
        assertFalse(list.isShowing());
        assertEquals("m2", ((TextView) a.findViewById(R.id.kgButton11)).getText().toString());
    }

    @Test
    public void sheetListRenamesAndDeletes() {
        KouzaiV1 a = twoSheets();
        SheetListDialog list = sheetList(a);

        // 名前変更: 空は無視, 重複は vl_Msg17, それ以外は変わる
        Start.swipeMenu(list.listView, 0, 0);
        typeName("");
        assertTrue(Start.topDialog() instanceof AlertDialog);
        typeName("現場A");
        assertEquals("同じ名前のシートがあります", Start.toast());
        typeName("倉庫");
        assertEquals("倉庫/373.20kg", row(list.listView, 0));
        assertEquals("現場A", a.sheetNameButton.getText().toString());

        // 今のシートの名前を変えると上の表示も変わる (再表示後も)
        Start.swipeMenu(list.listView, 1, 0);
        typeName("現場B");
        assertEquals("現場B", a.sheetNameButton.getText().toString());

        // 削除: 今のシートは vl_Msg18, 他は確認して消える
        Start.swipeMenu(list.listView, 1, 1);
        assertEquals("使用中のシートは削除できません", Start.toast());
        Start.swipeMenu(list.listView, 0, 1);
        Start.answer(AlertDialog.BUTTON_POSITIVE);
        Start.idleFor(2);
        assertEquals(Arrays.asList("2#現場B"), rows(a, "SELECT S_id, S_name FROM S_mainTable"));
        assertEquals(0, rows(a, "SELECT * FROM S_listTable").size());
        assertEquals(1, list.listView.getCount());

        list.dismiss();
        idle();
        // After the list closes, resume shows the current sheet's name again.
        Start.resume(a);
        assertEquals("現場B", a.sheetNameButton.getText().toString());
    }

    /**
     * The package name written as the first line of every export, and checked on import.
     */
    static final String PACKAGE = "com.dravera.application.kouzaiv1";
    // H-150×150×7×10 (31.1kg/m, 0.8723m2/m) 6m×2本: 186.60kg/本, 373.20kg
    static final String H_ROW = "1#1#201002#H-150×150×7×10#6m×2本#6m×2本@186.60kg#@186.60kg#373.20kg#373.20kg"
            + "#6m×2本@5.234m2#@5.234m2#10.47m2#10.47m2#2本####¥0";
    // C-75×40×5×7 (6.92kg/m) 5m×3本: 34.60kg/本, 103.80kg, 累計 477.00kg
    static final String C_ROW = "1#2#202000#C-75×40×5×7#5m×3本#5m×3本@34.60kg#@34.60kg#103.80kg#477.00kg";

    static Intent sent(KouzaiV1 a) {
        // The share intent is wrapped in a chooser, and the inner ACTION_SEND is carried in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** インポート: ファイル選択 (request 44) にファイルを返す */
    static void importFile(KouzaiV1 a, File file) {
        // Menu entry 1 starts ACTION_GET_CONTENT with request code 44, and the result hands back
        // the file's URI.
        menu(a, 1);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(44, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    static File file(KouzaiV1 a, String name, String... lines) throws Exception {
        File file = new File(a.getCacheDir(), name);
        // Files.write puts a line separator after each line and encodes in UTF-8, as the exporter
        // does.
        Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
        return file;
    }

    @Test
    public void exportedStkIsSharedDeletedOnResumeAndImportsBack() throws Exception {
        KouzaiV1 a = Start.started();
        addRow(a, 201, 2, "6", "2");
        addRow(a, 202, 0, "5", "3");
        menu(a, 2);

        // Export writes the file into the files directory under the sheet's name: the package
        // line, one header line, then one line per row; with two rows that is 4 lines.
        File stk = new File(a.getFilesDir(), "シート1.stk");
        List<String> lines = Files.readAllLines(stk.toPath(), StandardCharsets.UTF_8);
        assertEquals(4, lines.size());
        assertEquals(PACKAGE, lines.get(0));
        assertTrue(lines.get(1), lines.get(1).startsWith("1#シート1#477.00kg#"));
        assertEquals(H_ROW, lines.get(2));
        assertTrue(lines.get(3), lines.get(3).startsWith(C_ROW));
        Intent send = sent(a);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/*", send.getType());
        assertEquals("シート1.stk", send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.dravera.application.kouzaiv1.fileprovider", stream.toString().substring(0, 55));

        // 受け取った側のコピーを取り込む; 書き出したファイルは次の再表示で消える
        File copy = file(a, "シート1.stk", lines.toArray(new String[0]));
        Start.resume(a);
        assertFalse(stk.exists());
        importFile(a, copy);

        // The imported sheet takes the name シート1(2) because シート1 exists, and it becomes the
        // current sheet.
        assertEquals(Arrays.asList("1#シート1", "2#シート1(2)"), rows(a, "SELECT S_id, S_name FROM S_mainTable"));
        assertEquals("シート1(2)", a.sheetNameButton.getText().toString());
        assertEquals(2, a.items.size());
        List<String> imported = new ArrayList<>();
        // Replacing the leading S_id character 2 with 1 holds only while S_id has one digit; after
        // that swap, the imported rows must equal sheet 1's rows.
        for (String row : rows(a, "SELECT * FROM S_listTable WHERE S_id = 2")) imported.add("1" + row.substring(1));
        assertEquals(rows(a, "SELECT * FROM S_listTable WHERE S_id = 1"), imported);
    }

    /** 有料版の APK: 資源は動いているパッケージ名 (kouzaipro) で引ける */
    @Implements(Resources.class)
    public static class PaidResources extends ShadowResources {
        /**
         * Shadows Resources so that getIdentifier swaps kouzaipro for kouzaiv1 in the package
         * argument, and lookups made with the changed package name still find the test's
         * resources. Direct, with direct = true, calls the real Resources method and not this
         * shadow, which would otherwise call itself.
         */
        @RealObject
        Resources real;

        @Implementation
        protected int getIdentifier(String name, String defType, String defPackage) {
            return reflector(Direct.class, real).getIdentifier(name, defType, defPackage.replace("kouzaipro", "kouzaiv1"));
        }

        @ForType(value = Resources.class, direct = true)
        interface Direct {
            int getIdentifier(String name, String defType, String defPackage);
        }
    }

    /** 書き出しの見出しはどちらの版でも無料版のパッケージ名: 有料版（パッケージ kouzaipro）もそのファイルを取り込める */
    @Test
    @Config(shadows = PaidResources.class)
    public void paidBuildImportsAnExportedSheet() throws Exception {
        KouzaiV1 a = Start.started();
        addRow(a, 201, 2, "6", "2");
        menu(a, 2);
        // The export happens before the package name changes, so its first line is still PACKAGE.
        List<String> lines = Files.readAllLines(new File(a.getFilesDir(), "シート1.stk").toPath(), StandardCharsets.UTF_8);
        assertEquals(PACKAGE, lines.get(0));

        // The package name reported by the application's package info is changed by reflection, so
        // getPackageName returns the kouzaipro name during the import.
        Object apk = ReflectionHelpers.getField(RuntimeEnvironment.getApplication().getBaseContext(), "mPackageInfo");
        ReflectionHelpers.setField(apk, "mPackageName", "com.dravera.application.kouzaipro");
        assertEquals("com.dravera.application.kouzaipro", a.getPackageName());
        importFile(a, file(a, "シート1.stk", lines.toArray(new String[0])));
        // No error dialog is left on top, and the file imports as a new current sheet with its one
        // row.
        assertNull(Start.topDialog());
        assertEquals(Arrays.asList("1#シート1", "2#シート1(2)"), rows(a, "SELECT S_id, S_name FROM S_mainTable"));
        assertEquals(1, a.items.size());
    }

    @Test
    public void importRefusesBadFiles() throws Exception {
        KouzaiV1 a = Start.started();
        // A valid header of seven "#"-separated fields; the cases below cut one field off it or
        // off H_ROW.
        String header = "1#シート1#373.20kg#10.47m2#¥0#2025-01-01 10:00:00#2025-01-01 10:00:00";
        // Each case lists the file name, the expected message, then the three lines: a wrong
        // extension, a foreign package line, a short header, a short row, and an item code outside
        // the list of sections.
        String[][] cases = {
                {"list.txt", "list.txt は stk ファイルではありません", PACKAGE, header, H_ROW},
                {"other.stk", "このアプリのファイルではありません", "com.example.other", header, H_ROW},
                {"header.stk", "シートの読み込みに失敗しました", PACKAGE, header.substring(0, header.lastIndexOf('#')), H_ROW},
                {"row.stk", "シートの読み込みに失敗しました", PACKAGE, header, H_ROW.substring(0, H_ROW.lastIndexOf('#'))},
                // 形鋼 (2) の 99 番目の品目は無い
                {"range.stk", "シートの読み込みに失敗しました", PACKAGE, header, H_ROW.replace("#201002#", "#299000#")},
        };
        for (String[] c : cases) {
            importFile(a, file(a, c[0], c[2], c[3], c[4]));
            AlertDialog error = (AlertDialog) Start.topDialog();
            // alertTitle is looked up by name in the android package; each assertion carries the
            // file name to show which case failed.
            assertEquals(c[0], "インポートエラー", ((TextView) error.findViewById(
                    a.getResources().getIdentifier("alertTitle", "id", "android"))).getText().toString());
            assertEquals(c[0], c[1], message(error));
            error.dismiss();
            idle();
        }
        // No refused file leaves a sheet or a row behind.
        assertEquals(Arrays.asList("1#シート1"), rows(a, "SELECT S_id, S_name FROM S_mainTable"));
        assertEquals(0, rows(a, "SELECT * FROM S_listTable").size());
    }

    @Test
    public void emptySheetIsNotExported() {
        KouzaiV1 a = Start.started();
        // Entries 2, 3 and 4 each refuse an empty sheet with the same toast, and ShadowToast.reset
        // makes each check read its own toast.
        for (int which = 2; which <= 4; which++) {
            ShadowToast.reset();
            menu(a, which);
            assertEquals("リストにデータがありません", Start.toast());
        }
        // None of the three starts an activity or leaves a file behind.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(new File(a.getFilesDir(), "シート1.stk").exists());
        assertFalse(new File(a.getFilesDir(), "tempcsv.csv").exists());
    }

    @Test
    public void csvInShiftJisAndPlainTextAreSent() throws Exception {
        KouzaiV1 a = Start.started();
        addRow(a, 201, 2, "6", "2");

        menu(a, 3);
        Intent send = sent(a);
        assertEquals("text/csv", send.getType());
        assertEquals("シート1", send.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/tempcsv.csv"));
        byte[] bytes = Files.readAllBytes(new File(a.getFilesDir(), "tempcsv.csv").toPath());
        assertEquals(Arrays.asList(
                "\"No\",\"品名\",\"規格\",\"寸法1\",\"寸法2\",\"寸法3\",\"重量計算\",\"単位重量\",\"重量\",\"重量累計\","
                        + "\"面積計算\",\"単位面積\",\"面積\",\"面積累計\",\"数量\",\"金額\"",
                "\"1\",\"H形鋼\",\"H-150×150×7×10\",\"\",\"6m\",\"2本\",\"6m×2本@186.60kg\",\"@186.60kg\",\"373.20kg\","
                        + "\"373.20kg\",\"6m×2本@5.234m2\",\"@5.234m2\",\"10.47m2\",\"10.47m2\",\"2本\",\"\""),
                Arrays.asList(new String(bytes, "Shift_JIS").split("\r?\n")));

        menu(a, 4);
        send = sent(a);
        assertEquals("text/plain", send.getType());
        // The plain-text form goes in EXTRA_TEXT, with the title line first and then one line per
        // row, its fields joined by spaces.
        assertEquals("鋼材リスト\n1 H形鋼 H-150×150×7×10 6m×2本 6m×2本@186.60kg 373.20kg 6m×2本@5.234m2 @5.234m2 10.47m2"
                + " 2本    ¥0\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
