package com.dravera.application.kouzaiv1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: the app starts in Robolectric as Android starts it (MyApplication from the
 * manifest, the androidx.startup provider, then KouzaiV1 with the launcher intent) and the screen is printed;
 * on a first run the EULA comes first, and after Agree the main screen.
 * Run alone: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Starts the app as the launcher does and returns the running main activity. */
    public static KouzaiV1 launch(Intent intent) {
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.dravera.application.kouzaiv1.androidx-startup");
        ActivityController<KouzaiV1> controller = Robolectric.buildActivity(KouzaiV1.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    public static KouzaiV1 launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** A finger tap in the middle of the view, as the touch screen delivers it. */
    public static void tap(View view) {
        long time = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Agrees to the EULA of a first run. */
    public static void agree() {
        ((AlertDialog) topDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on top of the screen, or null. */
    public static Dialog topDialog() {
        Dialog top = null;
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
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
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

    @Test
    public void start() {
        KouzaiV1 activity = launch();
        System.out.println(screen(activity));
        agree();
        System.out.println("-- Agree --\n" + screen(activity));
    }
}
