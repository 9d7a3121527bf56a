/*
 * Drives KouzaiV1 under Robolectric and checks what MaterialView draws. The TextCanvas shadow
 * copies each text drawn onto a bitmap into that bitmap's description. The drawn and shows helpers
 * read that description back from the current row's picture, and onSurface reads the text history
 * of the last surface canvas. A test picks a section with choose, then steps through its sizes or
 * variants by swipe or by pressing a seek bar. It then checks the item index, the seek bar
 * progress, the picker's lists, the database rows and the drawn texts. Almost every check runs
 * after idleFor, so the drawing queued by the step has taken place.
 */
package com.dravera.application.kouzaiv1;

import static com.dravera.application.kouzaiv1.Start.idleFor;
import static com.dravera.application.kouzaiv1.Start.press;
import static com.dravera.application.kouzaiv1.Start.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.section.Catalogue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/**
 * Choosing a section (tap the drawing, the picker, user-built rows) and stepping through sizes and variants
 * (fling/drag, the seek bars), read from what the drawing draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChoosingTest.TextCanvas.class)
public class ChoosingTest {

    /** A canvas on a bitmap also writes its texts into the bitmap's description, as it does for drawn bitmaps. */
    @Implements(Canvas.class)
    public static class TextCanvas extends ShadowLegacyCanvas {
        /**
         * Calls super first, so the canvas keeps its text history for onSurface. The text goes
         * into the description only for a canvas backed by a bitmap; each entry is prefixed "text
         * ", which gives strings such as "text 150text 150".
         */
        @Override
        @Implementation
        protected void drawText(String text, float x, float y, Paint paint) {
            super.drawText(text, x, y, paint);
            // targetBitmap is read by reflection because the parent shadow keeps it in a private
            // field.
            if (ReflectionHelpers.getField(this, "targetBitmap") != null) appendDescription("text " + text);
        }
    }

    /**
     * The dialog from the latest choose. It is static and shared by all tests in this class, and
     * each call to choose overwrites it.
     */
    static ItemListDialog picker;

    /**
     * Taps the drawing and picks the item's category and the item; then the size row (list position), if >= 0.
     * The drawing's texts are cleared before the row; a second passes after, so that the next touch on the
     * drawing is not taken as the second tap of a double tap (GestureDetector's 300 ms).
     */
    static void choose(KouzaiV1 activity, int item, int position) {
        MaterialView drawing = activity.findViewById(R.id.SurfaceView11);
        // Position -1 makes Start.choose pick only the category and the item, so the size row can
        // be clicked here after the description is cleared.
        picker = Start.choose(activity, item, -1);
        if (position >= 0) {
            // Clearing the description here makes drawn() afterwards start with the row's own
            // drawing, not the drawing left from earlier choices.
            shadowOf(drawing.currentContent).setDescription("");
            Start.clickRow(picker, position);
        }
        // Also lets queued drawing finish before the caller reads the description.
        idleFor(1);
    }

    /** Everything drawn on the current row's picture since the last choice (pictures and texts). */
    static String drawn(MaterialView drawing) {
        // Accumulates across every redraw of the row until choose clears it, so a picture and
        // several drawings of the same texts can all appear.
        return shadowOf(drawing.currentContent).getDescription();
    }

    /** What the drawing shows now: the texts of the last drawing of the current row, from its title on. */
    static String shows(MaterialView drawing) {
        String all = drawn(drawing);
        // Each drawing of a row begins with its title in 【】, so the last 【 marks the newest
        // drawing. If no title was drawn, lastIndexOf returns -1 and substring throws.
        return all.substring(all.lastIndexOf("【"));
    }

    /** The texts drawn straight on the surface in the last frame (VOID, scroll titles). */
    static String onSurface(MaterialView drawing) {
        // Each lockCanvas in DeviceSurface gives a new Canvas, so this history holds only the
        // texts of the most recent frame.
        ShadowLegacyCanvas canvas = Shadow.extract(drawing.canvas);
        StringBuilder out = new StringBuilder();
        // Every text is followed by a space, so a frame that drew only VOID reads "VOID " and a
        // frame with no text reads "".
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) out.append(canvas.getDrawnTextEvent(i).text).append(' ');
        return out.toString();
    }

    /** A vertical move over the drawing; a quick one is a fling, a slow one that rests before lifting a drag. */
    static void swipe(View view, float y0, float y1, long ms) {
        // The move runs down the horizontal middle of the view, so only its vertical distance
        // matters.
        float x = view.getWidth() / 2f;
        // press plays the move from y0 to y1 over ms milliseconds and returns a time, from which
        // the last two events are timed.
        long t = press(view, x, y0, x, y1, ms);
        // The final move and the lift both come 200 ms after press's time, at the end point.
        touch(view, MotionEvent.ACTION_MOVE, x, y1, t + 200);
        touch(view, MotionEvent.ACTION_UP, x, y1, t + 200);
        idleFor(1);
    }

    /**
     * Button texts in child order. Every child is cast to RadioButton, so a child of any other
     * type throws.
     */
    static List<String> radios(android.widget.RadioGroup group) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) names.add(((RadioButton) group.getChildAt(i)).getText().toString());
        return names;
    }

    /**
     * Reads the nameItem text of each child view the list currently holds, in order.
     */
    static List<String> sizes(SwipeMenuListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.nameItem)).getText().toString());
        }
        return names;
    }

    static String query(Context context, String sql) {
        // Columns within a row are joined by commas and rows by spaces; for example two rows (2,
        // 300) and (3, 400) give "2,300 3,400".
        return String.join(" ", Start.rows(context, sql, ","));
    }

    /** User-built H sections (601) with the given S1-S4, and one history row for each. */
    static void buildH(Context context, String... sizes) {
        // The history row for sizes[i] gets Ixd i, so the built rows and the history entries line
        // up by index.
        for (int i = 0; i < sizes.length; i++) {
            // Replacing each x with "', '" turns "200x100x8x12" into '200', '100', '8', '12',
            // filling S1 to S4. Every row gets Acm2 50 and kgm1 39.3.
            Start.exec(context, "INSERT INTO BuildTable (Menuid, S1, S2, S3, S4, Acm2, kgm1) VALUES (601, '"
                    + sizes[i].replace("x", "', '") + "', '50', '39.3');", "INSERT INTO HistoryTable (Menuid, Date, Cnt,"
                    + " Hid, Mid, Ixd) VALUES (0, '2024-01-01 00:00:00', 1, 0, 601, " + i + ");");
        }
    }

    @Test
    public void choosingASizeDrawsThatSectionAndShowsItsSizeButtons() {
        KouzaiV1 activity = Start.started();
        MaterialView drawing = activity.findViewById(R.id.SurfaceView11);
        // With -1 the picker stays open, so its groups and size list can be read.
        choose(activity, 201, -1);
        assertEquals("鋼板", radios(picker.firstGroup).get(0));
        assertEquals("ステンレス", radios(picker.firstGroup).get(8));
        List<String> items = radios(picker.secondGroup);
        assertEquals(14, items.size());
        assertEquals("H形鋼", items.get(0));
        assertEquals("溝形鋼", items.get(1));
        assertEquals("CT形鋼(外法一定)", items.get(13));
        assertEquals("H-100×100×6×8", sizes(picker.listView).get(0));
        assertEquals("H-150×150×7×10", sizes(picker.listView).get(2));

        // The same clearing as in choose, needed because this test clicks the row itself.
        shadowOf(drawing.currentContent).setDescription("");
        Start.clickRow(picker, 2);

        // JIS G 3192: H-150×150×7×10, r 8, 31.1 kg/m, A 39.65 cm2, Ix 1620, Iy 563 cm4, ix 6.40, iy 3.77 cm, Zx 216, Zy 75.1 cm3
        assertNull(Start.topDialog());
        assertTrue(drawn(drawing).contains("drawable/img201_01"));
        String shown = shows(drawing);
        // The title is followed by the four dimensions, the root radius and the unit weight, in
        // that order.
        assertTrue(shown, shown.startsWith("【H-150×150×7×10】text 150text 150text 7text 10text R8text 31.1kg/m"));
        assertTrue(shown, shown.contains("A:39.65cm2text Ix:1620cm4text Iy:563cm4text ix:6.40cm text iy:3.77cm "
                + "text Zx:216cm3text Zy:75.1cm3text JIS G 3192"));
        // a shape: length × number
        assertEquals(View.GONE, activity.findViewById(R.id.editButton10).getVisibility());
        assertEquals("L", ((TextView) activity.findViewById(R.id.editButton11)).getHint().toString());
        assertEquals("本", ((TextView) activity.findViewById(R.id.editButton12)).getHint().toString());
        // The vertical bar's progress follows the chosen list position, here 2.
        assertEquals(2, activity.verticalSeekBar.getProgress());
        assertEquals(View.GONE, activity.horizontalSeekBar.getVisibility());

        // a plate: width × length × sheets
        choose(activity, 101, 4);
        // Row 4 of menu 101 is the 6 mm plate, and its weight is given per m2 rather than per m.
        assertTrue(shows(drawing), shows(drawing).startsWith("【PL-6】text 6text 47.1kg/m2"));
        assertEquals("W", ((TextView) activity.findViewById(R.id.editButton10)).getHint().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editButton10).getVisibility());
        assertEquals("枚", ((TextView) activity.findViewById(R.id.editButton12)).getHint().toString());
    }

    @Test
    public void aFlingOrADragOnTheDrawingStepsOneSize() {
        KouzaiV1 activity = Start.started();
        MaterialView drawing = activity.findViewById(R.id.SurfaceView11);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        choose(activity, 201, 2);
        int h = drawing.getHeight();

        // Resets the recorded vibration, so the check below sees only the tick from this step.
        ShadowVibrator.reset();
        swipe(drawing, h * 0.9f, h * 0.1f, 50);    // a quick flick up: the next size
        // Index 2 moves to 3, the next size.
        assertEquals(3, activity.state.itemIndex);
        assertEquals(3, activity.verticalSeekBar.getProgress());
        assertTrue(shows(drawing), shows(drawing).startsWith("【H-200×200×8×12】text 200text 200text 8text 12text R13text 49.9kg/m"));
        // One step gives a 5 ms tick.
        assertEquals(5, shadowOf(vibrator).getMilliseconds());

        // Dragging down over the same distance steps back from index 3 to 2.
        swipe(drawing, h * 0.1f, h * 0.9f, 2000);  // a slow drag down: the previous size
        assertEquals(2, activity.state.itemIndex);
        assertTrue(shows(drawing), shows(drawing).startsWith("【H-150×150×7×10】"));
    }

    @Test
    public void aFlingStillStepsWhenTheSurfaceGoesAwayDuringItsScroll() {
        KouzaiV1 activity = Start.started();
        MaterialView drawing = activity.findViewById(R.id.SurfaceView11);
        choose(activity, 201, 2);
        int h = drawing.getHeight();
        float x = drawing.getWidth() / 2f;

        long t = press(drawing, x, h * 0.9f, x, h * 0.1f, 50);    // a quick flick up, and the app is left
        touch(drawing, MotionEvent.ACTION_MOVE, x, h * 0.1f, t + 200);
        touch(drawing, MotionEvent.ACTION_UP, x, h * 0.1f, t + 200);
        // Swaps in a plain FakeSurfaceHolder after the lift, whose lockCanvas returns null, so the
        // scroll that follows has no surface to draw on.
        ReflectionHelpers.setField(Shadow.extract(drawing), "holder", new ShadowSurfaceView.FakeSurfaceHolder());
        idleFor(1);
        // The index and the bar still reach 3, although no frame could be drawn.
        assertEquals(3, activity.state.itemIndex);
        assertEquals(3, activity.verticalSeekBar.getProgress());
    }

    @Test
    public void shortMovesSpringBackTheEndsHoldAndTheTickFollowsThePreference() {
        KouzaiV1 activity = Start.started();
        MaterialView drawing = activity.findViewById(R.id.SurfaceView11);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Turning vibe_value off should silence the tick; the check at the end of this test relies
        // on this.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("vibe_value", false).commit();
        choose(activity, 201, 0);
        int h = drawing.getHeight();

        // At index 0, a fling down has no earlier size to go to.
        swipe(drawing, h * 0.1f, h * 0.9f, 50);    // nothing before the first size
        assertEquals(0, activity.state.itemIndex);
        // A move of 0.2 of the height is under the one-third threshold, so the drawing springs
        // back to the same size.
        swipe(drawing, h * 0.5f, h * 0.3f, 50);    // under a third of the height
        assertEquals(0, activity.state.itemIndex);
        assertTrue(shows(drawing).startsWith("【H-100×100×6×8】"));

        // Row 11 is taken as the last size here.
        choose(activity, 201, 11);
        ShadowVibrator.reset();
        swipe(drawing, h * 0.9f, h * 0.1f, 50);    // nothing after the last size
        assertEquals(11, activity.state.itemIndex);
        assertEquals(11, activity.verticalSeekBar.getProgress());
        // No step happened and the tick preference is off, so no vibration is recorded.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void theVerticalSeekBarStepsSizesWithTheNeighbourWindow() {
        KouzaiV1 activity = Start.started();
        MaterialView drawing = activity.findViewById(R.id.SurfaceView11);
        choose(activity, 201, 2);
        MyVerticalSeekBar bar = activity.verticalSeekBar;
        // The maximum is 12, so the bar's height is divided into 12 rows.
        assertEquals(12, bar.getMax());
        float row = bar.getHeight() / 12f;

        // Starting at 2.5 rows, the thumb of index 2, and moving 2 rows down lands at 4.5 rows,
        // which gives index 4.
        long t = press(bar, 5, 2.5f * row, 5, 4.5f * row, 500);   // from the thumb down two rows
        assertEquals(4, activity.state.itemIndex);
        // While the bar is held, an info window lists the sizes around the current one.
        assertTrue(drawing.showInfoWindow);
        String window = shadowOf(drawing.infoWindow).getDescription();
        assertTrue(window, window.contains("text H-250×250×9×14text H-300×300×10×15text H-200×100×5.5×8"));
        assertTrue(window, window.contains("text H-200×200×8×12text H-150×150×7×10text H-125×125×6.5×9"));

        // The lift ends the hold: the window closes and the row is redrawn at the new size.
        touch(bar, MotionEvent.ACTION_UP, 5, 4.5f * row, t);
        idleFor(1);
        assertFalse(drawing.showInfoWindow);
        assertTrue(shows(drawing), shows(drawing).startsWith("【H-250×250×9×14】text 250text 250text 9text 14text R13text 71.8kg/m"));
    }

    @Test
    public void theHorizontalSeekBarChangesTheVariantWithTheHeaderWindowAndVoid() {
        KouzaiV1 activity = Start.started();
        MaterialView drawing = activity.findViewById(R.id.SurfaceView11);
        choose(activity, 413, 0);
        // bolts are counted in sets: no length
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.editButton11).getVisibility());
        assertTrue(shows(drawing), shows(drawing).startsWith("【HTB-M16×45】"));
        MyHorizontalSeekBar bar = activity.horizontalSeekBar;
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Seven variants, positions 0 to 6.
        assertEquals(6, bar.getMax());

        float w = bar.getWidth(), y = bar.getHeight() / 2f;
        // With maximum 6, 0.37 of the width selects mode 2 (M22). The later move to 0.2 selects
        // mode 1 (M20).
        long t = press(bar, 0.02f * w, y, 0.37f * w, y, 500);      // M16 -> M22
        assertEquals(2, activity.state.mode);
        assertTrue(drawing.showHeader);
        // The header window's bitmap size comes first, followed by the selected variant and its
        // neighbours.
        assertEquals("Bitmap (372 x 80)text M22text M24text M20", shadowOf(drawing.headerWindow).getDescription());
        // M22 has no 45 mm bolt
        assertTrue(shows(drawing), shows(drawing).contains("【HTB-M22×45】"));
        // When the length does not exist for that diameter, the weight is shown as "-".
        assertTrue(shows(drawing), shows(drawing).contains("-kg/本"));
        // VOID is drawn straight on the surface, not into the row picture.
        assertEquals("VOID ", onSurface(drawing));

        touch(bar, MotionEvent.ACTION_UP, 0.37f * w, y, t);
        idleFor(1);
        assertFalse(drawing.showHeader);
        // VOID stays on the surface after the lift, because the variant still has no 45 mm bolt.
        assertEquals("VOID ", onSurface(drawing));

        press(bar, 0.37f * w, y, 0.2f * w, y, 500);                 // back to M20: 0.315 kg a set
        assertEquals(1, activity.state.mode);
        assertTrue(shows(drawing), shows(drawing).contains("【HTB-M20×45】"));
        assertTrue(shows(drawing), shows(drawing).contains("0.315kg/本"));
        // The M20 variant has a weight, so nothing is drawn straight on the surface.
        assertEquals("", onSurface(drawing));
    }

    @Test
    public void theBoltTitlesAreDrawnOverTheirFullSizePictures() {
        KouzaiV1 activity = Start.started();
        MaterialView drawing = activity.findViewById(R.id.SurfaceView11);
        for (int code = 413; code <= 414; code++) {
            choose(activity, code, 0);
            String all = drawn(drawing);
            // Cutting the description at the last drawing of the item's drawable and finding the
            // title after it shows that the title was drawn over the picture.
            assertTrue(code + " " + all, all.substring(all.lastIndexOf("drawable/img" + code)).contains("【HTB-M16×"));
        }
    }

    @Test
    public void aBuiltRowIsDeletedWithItsHistoryAndLaterHistoryRenumbered() {
        KouzaiV1 activity = Start.started();
        MaterialView drawing = activity.findViewById(R.id.SurfaceView11);
        // Four built rows, with history Ixd 0 to 3.
        buildH(activity, "200x100x8x12", "300x150x9x16", "400x200x12x22", "500x200x12x25");
        // List position 0 is the add row, so position 3 is the third built row, BH-400.
        choose(activity, 601, 3);   // the add row first, then the built rows
        assertTrue(shows(drawing), shows(drawing).startsWith("【BH-400×200×12×22】text 400text 200text 12text 22text 39.3kg/m"));

        choose(activity, 601, -1);
        assertEquals("+ ビルトH", sizes(picker.listView).get(0));
        assertEquals("BH-200×100×8×12", sizes(picker.listView).get(1));
        // Opens the swipe menu of row 1 and presses its button 1.
        Start.swipeMenu(picker.listView, 1, 1);           // 削除 on BH-200
        assertTrue(Start.screen(activity), Start.screen(activity).contains("ビルトH BH-200×100×8×12"));
        assertTrue(Start.screen(activity).contains("削除しますか？"));
        Start.answer(AlertDialog.BUTTON_POSITIVE);

        // The BuildTable No values keep their gaps after the delete: 1 is gone and 2, 3, 4 stay.
        assertEquals("2,300 3,400 4,500", query(activity, "SELECT No, S1 FROM BuildTable ORDER BY No"));
        // the deleted row's history is gone, the later ones move up one (the shown row was used twice more)
        assertEquals("0,1 1,3 2,1", query(activity, "SELECT Ixd, Cnt FROM HistoryTable WHERE Mid = 601 ORDER BY Ixd"));
        assertEquals("BH-300×150×9×16", sizes(picker.listView).get(1));
        // The add row plus the three remaining built rows.
        assertEquals(4, picker.listView.getCount());

        // the drawing still shows the same built row
        Start.back(picker);
        assertNull(Start.topDialog());
        // A move of 0.1 of the height is too short to step, but it makes the drawing redraw the
        // current row.
        swipe(drawing, drawing.getHeight() * 0.5f, drawing.getHeight() * 0.4f, 50);
        assertTrue(shows(drawing), shows(drawing).startsWith("【BH-400×200×12×22】"));
        // BH-400 is still shown, now at index 1 because one earlier built row was deleted.
        assertEquals(1, activity.state.itemIndex);
    }

    @Test
    public void allBuiltRowsAreDeletedAfterAConfirmAndNoKeepsThem() {
        KouzaiV1 activity = Start.started();
        buildH(activity, "200x100x8x12", "300x150x9x16");
        choose(activity, 601, -1);

        Start.swipeMenu(picker.listView, 2, 1);
        // Answering no leaves both built rows in place.
        Start.answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1 2", query(activity, "SELECT No FROM BuildTable ORDER BY No"));

        // Button 0 of the swipe menu asks to delete every built row.
        Start.swipeMenu(picker.listView, 2, 0);           // 全削除
        assertTrue(Start.screen(activity), Start.screen(activity).contains("すべて削除しますか？"));
        Start.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", query(activity, "SELECT No FROM BuildTable"));
        // The history of the user-built menu goes with the rows.
        assertEquals("", query(activity, "SELECT No FROM HistoryTable WHERE Mid = 601"));
        // Only the add row is left.
        assertEquals(1, picker.listView.getCount());
    }

    @Test
    public void everySectionCodeTheMenusOfferDrawsItsOwnPicture() {
        KouzaiV1 activity = Start.started();
        MaterialView drawing = activity.findViewById(R.id.SurfaceView11);
        for (int code = 601; code <= 609; code++) {
            // Gives each code from 601 to 609 one built row with every column filled, so the loop
            // below finds a row at list position 1 for each of them.
            Start.exec(activity, "INSERT INTO BuildTable (Menuid, S1, S2, S3, S4, S5, S6, Acm2, Ixcm4, Iycm4, ixcm, iycm, Zxcm3, Zycm3,"
                    + " kgm1) VALUES (" + code + ", '200', '100', '8', '12', '15', '16', '50.1', '3000', '400', '7.7',"
                    + " '2.8', '300', '80', '39.3');");
        }
        Catalogue catalogue = new Catalogue(activity);
        int count = 0;
        for (int menu = 1; menu <= 9; menu++) {
            // Codes are the menu times 100 plus the 1-based item number. The number of items in
            // each menu comes from its ITEM_NAMES array.
            int items = activity.getResources().getStringArray(Catalogue.ITEM_NAMES[menu - 1]).length;
            for (int code = menu * 100 + 1; code <= menu * 100 + items; code++) {
                // In menu 6, position 0 is the add row, so the first built row is at position 1.
                choose(activity, code, menu == 6 ? 1 : 0);
                // Every code in menu 5 uses picture 501, and code 310 uses 309's picture.
                String picture = "drawable/img" + (menu == 5 ? 501 : code == 310 ? 309 : code);
                assertTrue(code + " " + drawn(drawing), drawn(drawing).contains(picture));
                // Computes the expected unit weight from the item's first row, using Catalogue
                // directly. The test then looks for it before the "kg/" unit in the drawing.
                String weight = catalogue.unitWeight(code, catalogue.getItemRows(code)[0].split(","), 0);
                assertTrue(code + " " + shows(drawing), shows(drawing).contains("text " + weight + "kg/"));
                count++;
            }
        }
        // The number of item codes the menus offer.
        assertEquals(92, count);
        // a pipe: the Φ of its abbreviation and the sizes
        choose(activity, 401, 0);
        assertTrue(shows(drawing), shows(drawing).startsWith("【Φ21.7×2.0】"));
    }
}
