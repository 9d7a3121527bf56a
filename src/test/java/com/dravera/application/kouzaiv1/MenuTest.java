/*
 * Drives the main KouzaiV1 activity the way a user would, through the static Start helpers, and
 * covers four areas: the section card shared as a JPEG through a send intent, sections computed by
 * BuildDialog and stored in BuildTable, the grid menu's licence, link, backup and restore tiles,
 * and the settings screen with its material editor. Each test starts a fresh activity with
 * Start.started() and steps the main looper with idle or idleFor after every action, so posted
 * work and animations finish before anything is asserted. File pickers and the document creator
 * are answered by handing a result back through the shadow activity's receiveResult, and the test
 * checks the request code first. The helpers at the bottom fake touches, tile clicks, settings
 * lifecycle calls and throwaway SQLite files in the cache directory.
 */
package com.dravera.application.kouzaiv1;

import static com.dravera.application.kouzaiv1.Start.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.section.BuildDialog;
import app.section.MenuDialog;

/**
 * Jobs 20-23: sharing a section card, user-built sections, the menu (licence, links, backup, restore) and
 * the settings with the material editor.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** BH-200×100×6×8 as BuildDialog saves it: SS, SUS304, SUS316 and the SS weight unrounded. */
    static final String BUILT_H = "INSERT INTO BuildTable (Menuid,S1,S2,S3,S4,S5,S6,kgm1,kgm2,kgm3,kgmbs)"
            + " VALUES (601,'200','100','6','8','','','21.23','21.44','21.58','21.226400')";

    /**
     * The package is installed before the long press, and the assertions expect buttons 0 and 3
     * shown and 1 and 2 hidden; button 0 must then address its intent to that package alone.
     */
    @Test
    public void longPressSharesTheCardWithTheInstalledApp() {
        KouzaiV1 activity = Start.started();
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(activity.getPackageManager()).installPackage(line);
        Start.choose(activity, 201, 0);

        // longPress sends DOWN and UP at the centre of the surface view, with one idleFor step
        // between them.
        longPress(activity.findViewById(R.id.SurfaceView11));
        MenuDialog menu = (MenuDialog) Start.topDialog();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.menu_button0).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.menu_button1).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.menu_button2).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.menu_button3).getVisibility());
        // The menu's image view carries the category chosen above with Start.choose(activity, 201,
        // 0).
        assertEquals(201, ((MenuitemView) menu.findViewById(R.id.menu_imageView)).categoryId);

        menu.findViewById(R.id.menu_button0).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call only sees newer
        // starts.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("jp.naver.line.android", sent.getPackage());
        assertEquals("image/jpeg", sent.getType());
        // The card is written as tempbmp.jpg in the files directory and shared through the app's
        // FileProvider authority, not as a file URI.
        assertEquals(Uri.parse("content://com.dravera.application.kouzaiv1.fileprovider/files/tempbmp.jpg"),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // the card: the screen's width (320 px) by 0.6875 of it
        Bitmap card = BitmapFactory.decodeFile(new File(activity.getFilesDir(), "tempbmp.jpg").getPath());
        // BitmapFactory.decodeFile returns null when no card was written, so a missing file ends
        // the test here with an exception.
        assertEquals(320, card.getWidth());
        assertEquals(220, card.getHeight());
    }

    /**
     * Runs on a 360×900 dp screen rather than the default screen of the test above.
     */
    @Test
    @Config(qualifiers = "w360dp-h900dp")
    public void shareOnARowShowsTheRowOnTheCard() {
        KouzaiV1 activity = Start.started();
        Start.choose(activity, 201, 0);
        calculate(activity, "2", "3");
        // The result button adds the row to the list, and idleFor gives its add animation time to
        // finish before the row is swiped.
        Start.keys(activity, R.id.button11);
        Start.idleFor(1);

        // Opens the swipe menu of row 0 and picks its first entry, which brings up the card menu
        // for that row's section and weight.
        Start.swipeMenu(activity.listView, 0, 0);
        MenuDialog menu = (MenuDialog) Start.topDialog();
        // H-100×100×6×8 is 16.9 kg/m: 2 m × 3 = 101.40 kg
        assertEquals("H-100×100×6×8", ((TextView) menu.findViewById(R.id.idTop)).getText().toString());
        assertEquals("101.40kg", ((TextView) menu.findViewById(R.id.idRight)).getText().toString());
        // Unlike menu_button0 above, menu_button3 leaves the package unset, so the system chooses
        // the receiver.
        menu.findViewById(R.id.menu_button3).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertNull(sent.getPackage());
        assertTrue(sent.hasExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Choosing item 601 at row 0 opens the build dialog instead of a size list. The four sizes are
     * entered, the keypad's OK computes the weight, and the result button saves the row and shows
     * the picker with the new section in it.
     */
    @Test
    public void aBuiltHSectionIsComputedSavedAndChosen() {
        KouzaiV1 activity = Start.started();
        BuildDialog build = openBuild(activity, 601);
        // enterSizes taps each radio field in turn and types its value on the keypad.
        enterSizes(activity, build, "200", "100", "6", "8");
        Start.keys(activity, R.id.KeypadOK);
        // A = 100×200 - 94×184 = 2704 mm2; SS 7.85 × 2.704 = 21.2264 kg/m
        assertEquals("21.23", build.resultButton.getText().toString());

        build.resultButton.performClick();
        idle();
        // The expected values follow from the area above: 2704 mm2 is 27.04 cm2, and Ix =
        // (100×200³ − 94×184³)/12 = 214,426,624/12 ≈ 17,868,885 mm4 = 1786.89 cm4.
        assertEquals("27.04 1786.89 21.23 21.44 7.247",
                query(activity, "SELECT Acm2 || ' ' || Ixcm4 || ' ' || kgm1 || ' ' || kgm2 || ' ' || kgm8 FROM BuildTable"));
        ItemListDialog picker = (ItemListDialog) Start.topDialog();
        // The new section is expected at index 1 of menuRows.
        assertEquals("BH-200×100×6×8", picker.menuRows.get(1).text);
        Start.clickRow(picker, 1);
        // Picking the row makes the saved Menuid 601 the current category.
        assertEquals(601, activity.state.categoryId);
        calculate(activity, "1", "1");
        // With 1 m and 1 piece the result equals the kg/m value, 21.23 kg.
        assertTrue(Start.text(activity, R.id.button11).startsWith("21.23kg"));
    }

    /**
     * BUILT_H is inserted first, so once the missing size is filled in, the entry matches a row
     * that is already saved.
     */
    @Test
    public void buildShakesAMissingValueAndRefusesAnExistingSize() {
        KouzaiV1 activity = Start.started();
        Start.exec(activity, BUILT_H);
        BuildDialog build = openBuild(activity, 601);
        // The null leaves radio4 untouched, so the fourth size stays empty when OK is pressed.
        enterSizes(activity, build, "200", "100", "6", null);
        build.findViewById(R.id.KeypadOK).performClick();
        // Only the empty field gets the shake animation; radio1, which has a value, keeps its own,
        // and no result is shown.
        assertSame(build.shakeAnimation, build.radio4.getAnimation());
        assertNotSame(build.shakeAnimation, build.radio1.getAnimation());
        assertEquals("", build.resultButton.getText().toString());

        build.radio4.performClick();
        Start.type(activity, "8");
        Start.keys(activity, R.id.KeypadOK);
        // alreadySaved is set because the sizes match BUILT_H, and tapping the result then adds no
        // row: the count stays 1.
        assertTrue(build.alreadySaved);
        build.resultButton.performClick();
        idle();
        assertEquals("1", query(activity, "SELECT COUNT(*) FROM BuildTable"));
    }

    /**
     * Tile 0 shows the licence text in a dialog, which is closed with its positive button before
     * the next tile is tapped; tiles 1 and 2 each start an ACTION_VIEW intent for a page address.
     */
    @Test
    public void menuShowsTheLicenceAndOpensHelpAndPrivacy() {
        KouzaiV1 activity = Start.started();
        tile(activity, 0);
        assertTrue(Start.screen(activity).contains(activity.getString(R.string.eula_message)));
        Start.answer(AlertDialog.BUTTON_POSITIVE);
        tile(activity, 1);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("http://app-blog.example/p/tap.html", help.getDataString());
        tile(activity, 2);
        assertEquals("http://app-blog.example/p/blog-page_18.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Backup copies the database to a document the user creates (request code 43), and the
     * material preference is written into B_weightTable before the copy is made. The database and
     * the settings are then changed, and restoring the copy must bring back the old rows and the
     * old settings.
     */
    @Test
    public void aBackupRestoredIntoAChangedDatabaseBringsBackTheOldRows() throws Exception {
        KouzaiV1 activity = Start.started();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The preference is set before the backup, so finding it in the copy proves that backup
        // writes the settings into the database.
        preferences.edit().putString("build1_user2", "SUS304L").commit();
        Start.exec(activity, BUILT_H);
        File bak = new File(activity.getCacheDir(), "kouzaiv1_data.bak");

        tile(activity, 3);
        ShadowActivity.IntentForResult create = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        assertEquals(43, create.requestCode);
        // the document provider's stream for the chosen file
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.fromFile(bak), new FileOutputStream(bak));
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bak)));
        idle();
        assertEquals("kouzaiv1_data.bak にバックアップしました", Start.toast());
        // The copy is opened read-only and straight from disk; this does not go through the app.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(bak.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor names = copy.rawQuery("SELECT B_name FROM B_weightTable WHERE B_No = 1", null);
        names.moveToFirst();
        assertEquals("SUS304L", names.getString(0));
        copy.close();

        // the database and the settings change after the backup
        Start.exec(activity, "DELETE FROM BuildTable", "INSERT INTO S_mainTable (S_name) VALUES ('シート2')");
        preferences.edit().putString("build1_user2", "X").putString("itemabb201", "Y").putInt("S_id", 2).commit();

        restoreAnswerYes(activity, bak);
        assertEquals("200", query(activity, "SELECT group_concat(S1) FROM BuildTable"));
        assertEquals("1", query(activity, "SELECT COUNT(*) FROM S_mainTable"));
        assertEquals("SUS304L", preferences.getString("build1_user2", ""));
        // The restored settings are expected to point at sheet 1 of the restored S_mainTable,
        // whose only row is シート1.
        assertEquals("H-", preferences.getString("itemabb201", ""));
        assertEquals(1, preferences.getInt("S_id", 0));
        assertEquals("シート1", preferences.getString("S_name", ""));
    }

    /**
     * Restore is refused in three ways, and BuildTable still holds the BUILT_H row (S1 = 200)
     * after each one. A file not named .bak is rejected before any question; a database without
     * BuildTable or without sheets fails after the yes; a blocked "_copy" path stops the restore
     * before anything is put in place.
     */
    @Test
    public void restoreRefusesBadFilesAndRollsBack() throws Exception {
        KouzaiV1 activity = Start.started();
        Start.exec(activity, BUILT_H);
        File text = new File(activity.getCacheDir(), "data.txt");
        Files.write(text.toPath(), "x".getBytes());
        // Only the error on screen is read; the name check turns the file down before any
        // confirmation is answered.
        restore(activity, text);
        assertTrue(Start.screen(activity).contains("data.txt はバックアップファイル(.bak)ではありません"));

        // a database of another app: no BuildTable
        restoreAnswerYes(activity, database(activity, "other.bak", "CREATE TABLE T (a)"));
        assertTrue(Start.screen(activity).contains("鋼材計算 のバックアップファイルではありません"));
        assertEquals("200", query(activity, "SELECT group_concat(S1) FROM BuildTable"));
        // A refused restore leaves a "_copy" file beside the live database, and its path comes
        // from the helper's readable database.
        String path = activity.dbHelper.getReadableDatabase().getPath();
        assertTrue(new File(path + "_copy").exists());

        // a BuildTable, but no sheets
        restoreAnswerYes(activity, database(activity, "other2.bak",
                "CREATE TABLE BuildTable (a)", "INSERT INTO BuildTable VALUES (1)"));
        assertTrue(Start.screen(activity).contains("復元に失敗しました"));
        assertEquals("200", query(activity, "SELECT group_concat(S1) FROM BuildTable"));

        // no room for the copy: nothing is put in place
        new File(path + "_copy").delete();
        // A directory now sits at the copy's path, so saving the current data fails and the
        // restore goes no further.
        new File(path + "_copy").mkdir();
        restoreAnswerYes(activity, database(activity, "other3.bak", "CREATE TABLE T (b)", "CREATE TABLE U (c)"));
        assertEquals("データの退避に失敗しました", Start.toast());
        assertEquals("200", query(activity, "SELECT group_concat(S1) FROM BuildTable"));
    }

    /**
     * Three list preferences are set by index: pointvalue and fractionvalue at entry 0,
     * buttonunit1 at entry 1. The main screen is then resumed, and the test checks the changed
     * keypad unit label and a rounded-up weight.
     */
    @Test
    public void settingsChangeTheRoundingAndTheKeypadUnits() {
        KouzaiV1 activity = Start.started();
        PreferenceActivity settings = openSettings(activity);
        choose(settings, "pointvalue", 0);
        choose(settings, "fractionvalue", 0);
        choose(settings, "buttonunit1", 1);
        // closeSettings finishes the settings and runs restart, start and resume on the main
        // activity, so its resume code reads the new values.
        closeSettings(activity, settings);

        Start.choose(activity, 201, 0);
        Start.tap(activity.findViewById(R.id.editButton11));
        assertEquals("尺", Start.text(activity, R.id.KeypadUT1));
        calculate(activity, "2", "3");
        // 16.9 kg/m × 2 m × 3 = 101.4, rounded up to no decimals
        assertTrue(Start.text(activity, R.id.button11).startsWith("102kg"));
    }

    /**
     * The editor edits the names and densities of the built-section materials. A blank name is
     * refused with a toast, the dialog stays open and the preferences are unchanged. Valid input
     * is saved to the build*_user* preferences, and every BuildTable row is recomputed from kgmbs.
     */
    @Test
    public void theMaterialEditorRenamesAndRescalesTheBuiltRows() {
        KouzaiV1 activity = Start.started();
        Start.exec(activity, BUILT_H);
        PreferenceActivity settings = openSettings(activity);
        clickPreference(settings, "build_user");
        Dialog editor = Start.topDialog();
        ((EditText) editor.findViewById(R.id.name3)).setText("");
        editor.findViewById(R.id.btn_ok).performClick();
        assertEquals(activity.getString(R.string.vl_build_Msg1), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isShowing());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("SUS316", preferences.getString("build1_user3", ""));

        ((EditText) editor.findViewById(R.id.name3)).setText("SUS316");
        ((EditText) editor.findViewById(R.id.name2)).setText("SUS304L");
        ((EditText) editor.findViewById(R.id.weight2)).setText("8.00");
        editor.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals("SUS304L", preferences.getString("build1_user2", ""));
        assertEquals("8.00", preferences.getString("build2_user2", ""));
        // kgmbs / SS density = 21.2264 / 7.85 = 2.704: × 8.00 = 21.632, × 7.98 = 21.578
        assertEquals("21.23 21.63 21.58", query(activity, "SELECT kgm1 || ' ' || kgm2 || ' ' || kgm3 FROM BuildTable"));
        assertFalse(editor.isShowing());
    }

    // ---- as a user: picker, keys, menus, settings ----

    static BuildDialog openBuild(KouzaiV1 activity, int item) {
        // The cast holds only when the chosen item opens a BuildDialog as the top dialog.
        Start.choose(activity, item, 0);
        return (BuildDialog) Start.topDialog();
    }

    static void enterSizes(KouzaiV1 activity, BuildDialog build, String... sizes) {
        // Sizes map by position to the four radio fields, so a fifth size would throw
        // ArrayIndexOutOfBoundsException.
        RadioButton[] fields = {build.radio1, build.radio2, build.radio3, build.radio4};
        for (int i = 0; i < sizes.length; i++) {
            // A null leaves that field empty; the shake test relies on this.
            if (sizes[i] == null) continue;
            fields[i].performClick();
            Start.type(activity, sizes[i]);
        }
    }

    static void longPress(View view) {
        // Both events share the same downTime, so the view treats them as one gesture.
        long time = SystemClock.uptimeMillis();
        // The centre of the view keeps the touch inside its bounds at any size.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The idleFor step between DOWN and UP is what lets the press count as long.
        Start.idleFor(1);
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** menubtn11, then a tile of the grid menu. */
    static void tile(KouzaiV1 activity, int position) {
        // menubtn11 opens the grid menu dialog, and idle lets it show before the grid is looked
        // up.
        activity.findViewById(R.id.menubtn11).performClick();
        idle();
        AdapterView<?> grid = (AdapterView<?>) Start.topDialog().findViewById(R.id.gridmenuview);
        // A fresh view is built for the position and passed as the clicked view, with the id set
        // to the position.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    /** Restore, and the file picker answers with the file. */
    static void restore(KouzaiV1 activity, File file) {
        // Tile 4 starts a picker for a result with request code 42, and the picked file's URI is
        // returned in the result intent.
        tile(activity, 4);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(42, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    static void restoreAnswerYes(KouzaiV1 activity, File file) {
        restore(activity, file);
        // The positive button confirms the restore question that follows a valid pick.
        Start.answer(AlertDialog.BUTTON_POSITIVE);
    }

    /** The settings tile starts MyPreferenceActivity over the paused main screen. */
    static PreferenceActivity openSettings(KouzaiV1 activity) {
        // Tile 5 only records the started intent, so the settings activity is built from it by
        // hand, and the main activity is paused and stopped as the system would do it.
        tile(activity, 5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        PreferenceActivity settings = Robolectric.buildActivity(MyPreferenceActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    static void closeSettings(KouzaiV1 activity, PreferenceActivity settings) {
        // Closing runs the return path: finish the settings, then restart, start and resume the
        // main activity.
        settings.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    static void clickPreference(PreferenceActivity settings, String key) {
        AdapterView<?> list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Only Preference items with a matching key are clicked; rows such as categories never
            // match. If nothing matches, an AssertionError is thrown.
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    /** A list preference: open it and choose an entry. */
    static void choose(PreferenceActivity settings, String key, int entry) {
        clickPreference(settings, key);
        // The list preference shows its entries in an AlertDialog on top, and the entry index is
        // that dialog's list position.
        AdapterView<?> list = ((AlertDialog) Start.topDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(entry, null, list), entry, entry);
        idle();
    }

    /** Length (m) and quantity (Pcs), each closed with OK. */
    static void calculate(KouzaiV1 activity, String length, String quantity) {
        // Both values are confirmed with the KeypadUT4 unit key.
        Start.size(activity, R.id.editButton11, length, R.id.KeypadUT4);
        Start.size(activity, R.id.editButton12, quantity, R.id.KeypadUT4);
    }

    // ---- data ----

    static String query(KouzaiV1 activity, String sql) {
        // Only the first row is returned, so an empty result throws; callers concatenate their
        // columns with || into one value.
        return Start.rows(activity, sql, "").get(0);
    }

    static File database(KouzaiV1 activity, String name, String... sql) {
        File file = new File(activity.getCacheDir(), name);
        // openOrCreateDatabase makes the file, the statements run in order, and the file is closed
        // so the restore can open it.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String statement : sql) {
            db.execSQL(statement);
        }
        db.close();
        return file;
    }
}
