/*
 * Robolectric tests of SheetDatabaseHelper, one for a fresh install and one for an upgrade from a
 * version-2 database. Both are checked through single-value queries on the database the helper
 * opens.
 */
package app.section;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetDatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns column 0 of the first result row as text and closes the cursor through
     * try-with-resources; every query here returns exactly one row.
     */
    private static String first(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void newInstallCreatesTablesAndTheFirstSheet() {
        SQLiteDatabase db = new SheetDatabaseHelper(context).getWritableDatabase();
        assertEquals("シート1", first(db, "SELECT S_name FROM S_mainTable"));
        assertEquals("1", first(db, "SELECT count(*) FROM S_mainTable"));
        // Each of these tables must exist and start empty, because a missing table makes the query
        // throw.
        for (String table : new String[] {"HistoryTable", "BuildTable", "S_listTable", "B_weightTable",
                "P_prefixTable", "S_sortmenuTable", "S_searchTable", "S_searchListTable"}) {
            assertEquals(table, "0", first(db, "SELECT count(*) FROM " + table));
        }
    }

    @Test
    public void upgradeFromVersion2FillsTheNewMaterialsFromSteel() {
        // Builds a version-2 database by hand under the name kouzai.db. Its BuildTable holds only
        // kgm1 to kgm7 and one 601 row, so opening the helper has to run the upgrade.
        SQLiteDatabase old = context.openOrCreateDatabase("kouzai.db", 0, null);
        old.execSQL("create table HistoryTable (No integer primary key autoincrement, Menuid integer,"
                + " Date text, Cnt integer, Hid INTEGER, Mid INTEGER, Ixd INTEGER)");
        StringBuilder kgm = new StringBuilder();
        for (int i = 1; i <= 7; i++) kgm.append(", kgm").append(i).append(" text");
        old.execSQL("create table BuildTable (No integer primary key autoincrement, Menuid integer" + kgm + ")");
        old.execSQL("INSERT INTO BuildTable (Menuid, kgm1) VALUES (601, '15.70')");
        old.setVersion(2);
        old.close();

        SQLiteDatabase db = new SheetDatabaseHelper(context).getWritableDatabase();
        // The upgrade fills the new kgm8 to kgm11 from kgm1 15.70 and copies that value unchanged
        // into kgmbs. It also creates the main table with its first sheet and an empty search
        // table.
        assertEquals("5.36", first(db, "SELECT kgm8 FROM BuildTable"));
        assertEquals("17.64", first(db, "SELECT kgm9 FROM BuildTable"));
        assertEquals("16.90", first(db, "SELECT kgm10 FROM BuildTable"));
        assertEquals("9.02", first(db, "SELECT kgm11 FROM BuildTable"));
        assertEquals("15.70", first(db, "SELECT kgmbs FROM BuildTable"));
        assertEquals("シート1", first(db, "SELECT S_name FROM S_mainTable"));
        assertEquals("0", first(db, "SELECT count(*) FROM S_searchTable"));
    }
}
