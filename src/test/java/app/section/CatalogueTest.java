/*
 * Robolectric tests of Catalogue against the app's own size tables and preferences. They cover row
 * lookup by label, item codes, unit weights per variant, built sections read from BuildTable, and
 * the round-plate weight from density preferences. Preferences are committed before each Catalogue
 * is built, because the expected prefixes and weights come from them.
 */
package app.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.dravera.application.kouzaiv1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    /**
     * Finds the row whose variant-0 label ends in "$$$" plus the size, so a test does not depend
     * on row order; if no row matches it fails with the size as the message.
     */
    private static int rowOf(Catalogue catalogue, int code, String size) {
        String[] rows = catalogue.getItemRows(code);
        for (int i = 0; i < rows.length; i++) {
            if (catalogue.formatLabel(code, rows[i].split(","), 0).endsWith("$$$" + size)) return i;
        }
        throw new AssertionError(size);
    }

    @Test
    public void jisHBeamHasTheStandardUnitWeight() {
        // The itemabb201 preference supplies the label prefix in front of the $$$ marker.
        prefs.edit().putString("itemabb201", "H-").commit();
        Catalogue catalogue = new Catalogue(context);
        String[] row = catalogue.getItemRows(201)[rowOf(catalogue, 201, "200×100×5.5×8")].split(",");
        assertEquals("H-$$$200×100×5.5×8", catalogue.formatLabel(201, row, 0));
        assertEquals("20.9", catalogue.unitWeight(201, row, 0));
        assertEquals("26.67", row[5]);
    }

    @Test
    public void itemCodeRoundTrips() {
        Catalogue catalogue = new Catalogue(context);
        // getItemCode packs three numbers into one code, and getField(code, n) returns the n-th
        // one; here 2, 502 and 3 come back in order.
        int code = Integer.parseInt(catalogue.getItemCode(2, 502, 3));
        assertEquals(2, catalogue.getField(code, 0).intValue());
        assertEquals(502, catalogue.getField(code, 1).intValue());
        assertEquals(3, catalogue.getField(code, 2).intValue());
        assertEquals("配管用アーク溶接炭素鋼鋼管(STPY)", catalogue.getMenuName(502));
    }

    @Test
    public void everyMenuItemHasSizesWithAWeightPerVariant() {
        Catalogue catalogue = new Catalogue(context);
        String[] menus = context.getResources().getStringArray(R.array.menustr_master);
        for (int k = 1; k <= menus.length; k++) {
            if (k == 6) continue;   // ビルト材は BuildTable から
            // Menu 6 is skipped. For the other menus ITEM_NAMES[k-1] gives the item count, so
            // codes run from k*100+1 to k*100+count, for example 101, 102 for menu 1.
            int count = context.getResources().getStringArray(Catalogue.ITEM_NAMES[k - 1]).length;
            for (int i = 1; i <= count; i++) {
                int code = k * 100 + i;
                String[] rows = catalogue.getItemRows(code);
                assertNotNull("rows " + code, rows);
                assertTrue("rows " + code, rows.length >= 3);
                String[] variants = catalogue.subTypeNames(code);
                for (String line : rows) {
                    String[] row = line.split(",");
                    int found = 0;
                    // Items with no variants are checked once as variant 0. "-" means no weight
                    // for that variant, and any other value must parse to a positive number.
                    for (int v = 0; v < (variants == null ? 1 : variants.length); v++) {
                        String weight = catalogue.unitWeight(code, row, v);
                        if (weight.equals("-")) continue;
                        assertTrue(code + " " + line, Double.parseDouble(weight) > 0);
                        found++;
                    }
                    // Each row needs a weight in at least one variant; 108 is exempt, and its
                    // weights depend on the build2_user preferences, as the last test shows.
                    assertTrue(code + " " + line, found > 0 || code == 108);
                }
            }
        }
    }

    @Test
    public void builtSectionsAreReadFromTheBuildTable() {
        // Writes a 605 row with kgm1 to kgm11 and kgmbs straight into the helper's BuildTable,
        // which getItemRows(605) must then read back as row 0.
        SQLiteDatabase db = new SheetDatabaseHelper(context).getWritableDatabase();
        db.execSQL("INSERT INTO BuildTable (Menuid, S1, S2, S3, S4, S5, S6, Acm2, Ixcm4, Iycm4, ixcm, iycm, Zxcm3, Zycm3,"
                + " kgm1, kgm2, kgm3, kgm4, kgm5, kgm6, kgm7, kgm8, kgm9, kgm10, kgm11, kgmbs) VALUES (605,"
                + " '100', '3.2', '', '', '', '', '9.731', '114', '114', '3.42', '3.42', '22.8', '22.8',"
                + " '7.64', '7.72', '7.77', '7.59', '7.54', '7.49', '7.54', '2.61', '8.58', '8.22', '4.39', '7.64')");
        db.close();
        prefs.edit().putString("itemabb605", "BP-").commit();
        Catalogue catalogue = new Catalogue(context);
        String[] row = catalogue.getItemRows(605)[0].split(",");
        // Column 6 of the built row carries the Acm2 value 9.731, and variant 1 picks kgm2, 7.72.
        assertEquals("9.731", row[6]);
        assertEquals("7.72", catalogue.unitWeight(605, row, 1));
        assertEquals("BP-$$$100φ×3.2", catalogue.formatLabel(605, row, 1));
    }

    @Test
    public void roundPlateWeighsThicknessTimesTheMaterialDensity() {
        // Density 7.85 with thickness 9 gives 9 × 7.85 = 70.65, while the empty second density
        // makes variant 1 report "-".
        prefs.edit().putString("build2_user1", "7.85").putString("build2_user2", "").commit();
        Catalogue catalogue = new Catalogue(context);
        String[] row = {"9"};
        assertEquals("70.65", catalogue.unitWeight(108, row, 0));
        assertEquals("-", catalogue.unitWeight(108, row, 1));
    }
}
