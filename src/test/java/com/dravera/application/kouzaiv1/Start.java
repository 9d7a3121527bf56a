package com.dravera.application.kouzaiv1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import app.section.AppState;
import app.section.SheetDatabaseHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The README's start command: the app starts in Robolectric as Android starts it (MyApplication from the
 * manifest, the androidx.startup provider, then KouzaiV1 with the launcher intent) and the screen is printed;
 * on a first run the EULA comes first, and after Agree the main screen.
 * Run alone: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 * It also holds what the tests share: a start in a new process, the user's steps (picker, keypad, list menus,
 * keys, dialogs) and the database reads.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * A new process, as Android starts the app: its statics as the classes make them (the sandbox keeps them from
     * the test before): AppState, FileProvider's roots (they hold that test's files folder), androidx.startup's
     * initializers and ProcessLifecycleOwner's counts (so that the startup provider counts this test's screens).
     */
    public static void newProcess() {
        // Only public instance fields are reset, copied from a new AppState into the existing
        // instance, so code already holding AppState.instance sees the reset values.
        AppState fresh = new AppState();
        for (Field field : AppState.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                ReflectionHelpers.setField(AppState.instance, field.getName(), ReflectionHelpers.getField(fresh, field.getName()));
            }
        }
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // With no AppInitializer instance, the startup provider runs its initializers again for
        // this test.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Object owner = ProcessLifecycleOwner.get();
        // Zero counts and both events marked as sent is the state of a process with no screens
        // yet.
        ReflectionHelpers.setField(owner, "startedCounter", 0);
        ReflectionHelpers.setField(owner, "resumedCounter", 0);
        ReflectionHelpers.setField(owner, "pauseSent", true);
        ReflectionHelpers.setField(owner, "stopSent", true);
    }

    /** Starts the app in a new process with the intent; the controller pauses, stops and destroys it. */
    public static ActivityController<KouzaiV1> controller(Intent intent) {
        newProcess();
        // The startup provider is set up before the activity, in the same order Android creates
        // them.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.dravera.application.kouzaiv1.androidx-startup");
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<KouzaiV1> controller = Robolectric.buildActivity(KouzaiV1.class, intent).setup();
        idle();
        return controller;
    }

    /** Starts the app as the launcher does and returns the running main activity. */
    public static KouzaiV1 launch(Intent intent) {
        return controller(intent).get();
    }

    public static KouzaiV1 launch() {
        return launch(launcher());
    }

    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** A first start: launch, then Agree on the EULA. */
    public static KouzaiV1 started() {
        KouzaiV1 activity = launch();
        agree();
        return activity;
    }

    public static void idle() {
        // Runs only tasks that are due now; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run on (animations, timers, a list's item click). */
    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A finger tap in the middle of the view, as the touch screen delivers it. */
    public static void tap(View view) {
        long time = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN at the same point, so the view sees a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Agrees to the EULA of a first run. */
    public static void agree() {
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    /** Presses a button (AlertDialog.BUTTON_POSITIVE, ...) of the alert dialog on top. */
    public static void answer(int button) {
        ((AlertDialog) topDialog()).getButton(button).performClick();
        idle();
    }

    /** The dialog on top of the screen, or null. */
    public static Dialog topDialog() {
        Dialog top = null;
        // Dismissed dialogs stay in the shown list, so the last one still showing is the top.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) top = dialog;
        }
        return top;
    }

    /** What the screen shows: the dialog on top if one is showing, else the activity. */
    public static String screen(Activity activity) {
        Dialog dialog = topDialog();
        StringBuilder out = new StringBuilder();
        if (dialog != null) {
            out.append("[dialog ").append(dialog.getClass().getSimpleName()).append("]\n");
            print(dialog.getWindow().getDecorView(), out);
        } else {
            out.append("[").append(activity.getClass().getSimpleName()).append("]\n");
            print(activity.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Ids whose top byte is 0x7f are the app's own resources; other ids are printed without a
        // name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint in parentheses.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (shown.length() > 0 || id.length() > 0) {
                out.append(view.getClass().getSimpleName()).append(' ').append(id).append(": ")
                        .append(shown.replace('\n', ' ')).append('\n');
            }
        } else if (!(view instanceof ViewGroup) && id.length() > 0) {
            out.append(view.getClass().getSimpleName()).append(' ').append(id).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), out);
        }
    }

    // ---- as a user: picker, keypad, lists, keys ----

    /** Chooses a section: taps the drawing, then in the picker its category, its item and (if row >= 0) a size row. */
    public static ItemListDialog choose(KouzaiV1 activity, int code, int row) {
        tap(activity.findViewById(R.id.SurfaceView11));
        return pick((ItemListDialog) topDialog(), code, row);
    }

    /** In the picker: the category radio, the item radio (id = section code), then the size row if row >= 0. */
    public static ItemListDialog pick(ItemListDialog picker, int code, int row) {
        // The category radio's id is the code without its last two digits, e.g. 201 / 100 = 2.
        picker.firstGroup.findViewById(code / 100).performClick();
        idle();
        picker.secondGroup.findViewById(code).performClick();
        idle();
        if (row >= 0) clickRow(picker, row);
        return picker;
    }

    public static void clickRow(ItemListDialog picker, int row) {
        picker.listView.performItemClick(null, row, row);
        idle();
    }

    /** Taps the keys of the main keypad (or of the dialog on top, when one is) given by their ids. */
    public static void keys(Activity activity, int... ids) {
        for (int id : ids) {
            // The dialog is looked up again for each key, because a key can open or close one.
            Dialog dialog = topDialog();
            tap(dialog != null ? dialog.findViewById(id) : activity.findViewById(id));
        }
    }

    /** Types a number ("1.25") on the keypad on top. */
    public static void type(Activity activity, String number) {
        for (char c : number.toCharArray()) {
            // Digit keys are found by the name "Keypad" plus the digit under the running package.
            // That package is rewritten in the paid-build test, and PaidResources maps it back.
            keys(activity, c == '.' ? R.id.KeypadDot
                    : activity.getResources().getIdentifier("Keypad" + c, "id", activity.getPackageName()));
        }
    }

    /** Taps a size button, types the value, taps the unit key and OK. */
    public static void size(Activity activity, int button, String value, int unitKey) {
        tap(activity.findViewById(button));
        type(activity, value);
        keys(activity, unitKey, R.id.KeypadOK);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the app's own toast (showMessage's custom_toast). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /** The back key on an activity or a dialog. */
    public static void back(Window.Callback screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both halves are sent, as one key press delivers them.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Leaves the app and comes back (as after changing a setting). */
    public static void resume(Activity activity) {
        // Pause then resume, without a stop in between.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    public static void touch(View view, int action, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    /** A finger puts down at (x0,y0), moves in ten steps to (x1,y1) over ms milliseconds, and stays there. */
    public static long press(View view, float x0, float y0, float x1, float y1, long ms) {
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x0, y0, t);
        for (int i = 1; i <= 10; i++) {
            // With ms = 100 each of the ten moves comes 10 ms after the one before.
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, t + ms * i / 10);
        }
        return t + ms;
    }

    /** The y in the middle of the visible part of a row of the list. */
    public static float rowY(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // The middle is clamped to the list's bounds, so a row partly scrolled off is touched in
        // its visible part.
        return (Math.max(row.getTop(), 0) + Math.min(row.getBottom(), list.getHeight())) / 2f;
    }

    /** Swipes a SwipeMenuListView row open to the left, then taps its menu button `button` (from the left). */
    public static void swipeMenu(ListView list, int position, int button) {
        SwipeMenuListView.MenuRowLayout row =
                (SwipeMenuListView.MenuRowLayout) list.getChildAt(position - list.getFirstVisiblePosition());
        float y = rowY(list, position), w = list.getWidth();
        // Drags 250 px left, starting 20 px inside the right edge, over 100 ms.
        long t = press(list, w - 20, y, w - 270, y, 100);
        touch(list, MotionEvent.ACTION_UP, w - 270, y, t);
        idle();
        // The row must be fully open, scrolled by exactly its menu width.
        assertEquals(row.menuWidth, row.getScrollX());
        // Centre of the chosen button. With a 300 px menu of two buttons, button 0 is at w - 225
        // and button 1 at w - 75.
        float x = w - row.menuWidth + (button + 0.5f) * row.menuWidth / row.menuView.getChildCount();
        // The tap is timed after the swipe's last event, so event times keep rising.
        touch(list, MotionEvent.ACTION_DOWN, x, y, t + 100);
        touch(list, MotionEvent.ACTION_UP, x, y, t + 150);
        idle();
    }

    // ---- the database ----

    /** The rows of a query on the app's database, each row's cells joined by `between`. */
    public static List<String> rows(Context context, String sql, String between) {
        // A new helper each call, closed at the end, so every read sees what the app has
        // committed.
        SQLiteDatabase db = new SheetDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            StringBuilder row = new StringBuilder();
            // A null cell comes out as the text "null".
            for (int i = 0; i < cursor.getColumnCount(); i++) row.append(i == 0 ? "" : between).append(cursor.getString(i));
            rows.add(row.toString());
        }
        cursor.close();
        db.close();
        return rows;
    }

    public static void exec(Context context, String... sql) {
        SQLiteDatabase db = new SheetDatabaseHelper(context).getWritableDatabase();
        for (String statement : sql) db.execSQL(statement);
        db.close();
    }

    @Test
    public void start() {
        KouzaiV1 activity = launch();
        // On a first run the screen printed here is the EULA dialog.
        System.out.println(screen(activity));
        agree();
        System.out.println("-- Agree --\n" + screen(activity));
    }
}
