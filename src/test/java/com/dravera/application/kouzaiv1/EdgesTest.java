/*
 * Tests the edges of KouzaiV1 under Robolectric. The calculator button either starts another
 * installed app or offers its store page. Back asks before finishing. A second instance, opened by
 * the intercept action, returns a text line as its result and restores the shared AppState
 * afterwards. The banners and the app-open manager appear in the free package and are absent when
 * the package name is changed to the paid one. On a tablet, the window has a fixed size unless a
 * preference turns it off. Setup goes through the Start helpers, and appOpenManager finds the
 * app-open manager among the application's lifecycle callbacks.
 */
package com.dravera.application.kouzaiv1;

import static com.dravera.application.kouzaiv1.Start.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.section.AppState;

/** 三辺計算、終了の確認、Simeji マッシュルーム、広告と解析、タブレット（issue 16） */
@RunWith(RobolectricTestRunner.class)
public class EdgesTest {

    /**
     * Package name of the calculator app; its launcher activity is expected to be this name plus
     * ".Triangle".
     */
    static final String TRIANGLE = "com.dravera.application.triangle";
    /**
     * Intent action under which another app opens KouzaiV1 to insert a text line.
     */
    static final String SIMEJI = "com.adamrocker.android.simeji.ACTION_INTERCEPT";

    @Test
    public void calcButtonStartsTheTriangleCalculatorWhenInstalled() {
        KouzaiV1 activity = Start.started();
        PackageInfo triangle = new PackageInfo();
        triangle.packageName = TRIANGLE;
        triangle.applicationInfo = new ApplicationInfo();
        triangle.applicationInfo.packageName = TRIANGLE;
        // Installs the calculator package so the app's installed check finds it.
        shadowOf(activity.getPackageManager()).installPackage(triangle);
        ComponentName main = new ComponentName(TRIANGLE, TRIANGLE + ".Triangle");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        // Registers the launcher activity with an ACTION_MAIN filter so the started intent
        // resolves.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, new IntentFilter(Intent.ACTION_MAIN));
        // With checking on, the shadow application rejects a start whose intent no registered
        // activity matches, so the app's intent must match these entries.
        shadowOf(activity.getApplication()).checkActivities(true);

        activity.findViewById(R.id.calcButton).performClick();
        idle();

        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        assertNull(Start.topDialog());
    }

    @Test
    public void calcButtonOffersTheStorePageWhenTheCalculatorIsMissing() {
        KouzaiV1 activity = Start.started();
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        // Only the market: view intent resolves, so no start goes through before the user answers.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, market);
        shadowOf(activity.getApplication()).checkActivities(true);

        activity.findViewById(R.id.calcButton).performClick();
        idle();
        assertTrue(Start.screen(activity).contains("三辺計算\n"));
        assertTrue(Start.screen(activity).contains("三辺計算アプリがインストールされていません。インストールしますか？"));
        // Nothing is started until the dialog is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Start.answer(AlertDialog.BUTTON_POSITIVE);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The store URI is built from the calculator's package name.
        assertEquals("market://details?id=com.dravera.application.triangle", started.getDataString());
    }

    @Test
    public void backAsksBeforeExiting() {
        KouzaiV1 activity = Start.started();

        Start.back(activity);
        assertTrue(Start.screen(activity).contains("終了しますか？"));
        // Answering no keeps the activity running. A second back shows the dialog again.
        Start.answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        Start.back(activity);
        Start.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    /** 本体で鋼板を表示中に Simeji から呼ばれ、H形鋼を選んで返す。終了で本体の表示が戻る */
    @Test
    public void simejiGetsTheAddedRowAndTheStateComesBack() {
        KouzaiV1 main = Start.started();
        // The main instance shows row 3 of 101, which is expected back after the second instance
        // closes.
        Start.choose(main, 101, 3);

        // A second activity, started by the intercept action, opens straight into the picker.
        ActivityController<KouzaiV1> simeji = Robolectric.buildActivity(KouzaiV1.class, new Intent(SIMEJI)).setup();
        idle();
        KouzaiV1 activity = simeji.get();
        assertTrue(Start.topDialog() instanceof ItemListDialog);
        Start.pick((ItemListDialog) Start.topDialog(), 201, 2);
        // AppState.instance is shared by both activities, so this pick replaces the main
        // instance's choice.
        assertEquals(201, AppState.instance.categoryId);
        Start.size(activity, R.id.editButton11, "6", R.id.KeypadUT4);
        Start.size(activity, R.id.editButton12, "2", R.id.KeypadUT3);
        // 6 m × 31.1 kg/m gives 186.60 kg a piece, and 2 pieces give 373.20 kg. 5.234 m2 a piece ×
        // 2 gives 10.47 m2.
        assertEquals("373.20kg(10.47m2)", Start.text(activity, R.id.button11));
        // Pressing the total sends the line back through the replace_key extra and finishes.
        activity.findViewById(R.id.button11).performClick();
        idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("H形鋼 H-150×150×7×10 6m×2本@186.60kg 373.20kg @5.234m2 10.47m2 ",
                shadowOf(activity).getResultIntent().getStringExtra("replace_key"));
        // Destroying the second instance puts back the category and index the main one had.
        simeji.pause().stop().destroy();
        assertEquals(101, AppState.instance.categoryId);
        assertEquals(3, AppState.instance.itemIndex);
    }

    /** 無料版: 画面とダイアログのバナー、前面に戻ったときのアプリ起動広告、解析イベントが代替品を通って動く */
    @Test
    public void freeBuildRunsItsAdsAndAnalyticsThroughTheStandIns() {
        ActivityController<KouzaiV1> controller = Start.controller(new Intent(Intent.ACTION_MAIN));
        KouzaiV1 activity = controller.get();
        Start.agree();
        // The manager registers itself as a lifecycle callback of the application, so it is found
        // there.
        AppOpenManager manager = appOpenManager(activity.getApplication());
        // A load callback is already set after start, meaning an app-open ad has been requested.
        assertNotNull(manager.loadCallback);
        assertSame(activity, manager.currentActivity);
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_view_container1)).getChildAt(0) instanceof AdView);
        activity.findViewById(R.id.historyButton).performClick();
        idle();
        // The history dialog carries its own banner in container 4.
        assertTrue(((ViewGroup) Start.topDialog().findViewById(R.id.ad_view_container4)).getChildAt(0) instanceof AdView);
        Start.topDialog().dismiss();
        idle();

        // Cleared, so a non-null value later proves a new request on return.
        manager.loadCallback = null;
        controller.pause().stop();
        // The process lifecycle reports the stop only after a delay, so one second passes before
        // it reads CREATED.
        Start.idleFor(1);
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        controller.restart().start().resume();
        idle();

        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // Coming back to the foreground requests a new ad. None has arrived, so appOpenAd stays
        // null.
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd);
        assertSame(activity, manager.currentActivity);
    }

    /** 有料版（パッケージ kouzaipro）: 広告は出ない */
    @Test
    public void paidPackageShowsNoAds() {
        Start.newProcess();
        // Runs the androidx startup initialiser, so the process lifecycle is ready for the new
        // application.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.dravera.application.kouzaiv1.androidx-startup");
        Object apk = ReflectionHelpers.getField(RuntimeEnvironment.getApplication().getBaseContext(), "mPackageInfo");
        // Changing the loaded package's name makes the application see the paid package.
        ReflectionHelpers.setField(apk, "mPackageName", "com.dravera.application.kouzaipro");
        MyApplication paid = new MyApplication();
        ReflectionHelpers.callInstanceMethod(paid, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        paid.onCreate();
        // No app-open manager is registered for the paid package.
        assertNull(appOpenManager(paid));

        Intent launcher = new Intent(Intent.ACTION_MAIN).setComponent(
                new ComponentName("com.dravera.application.kouzaiv1", KouzaiV1.class.getName()));
        KouzaiV1 activity = Robolectric.buildActivity(KouzaiV1.class, launcher).setup().get();
        idle();
        Start.agree();
        // Neither the screen nor the history dialog gets a banner child.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_view_container1)).getChildCount());
        activity.findViewById(R.id.historyButton).performClick();
        idle();
        assertEquals(0, ((ViewGroup) Start.topDialog().findViewById(R.id.ad_view_container4)).getChildCount());
    }

    /** タブレット（sw600dp 以上）は 480x752dp の窓、設定 tablet_checkvalue を外すと全画面 */
    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-xhdpi")
    public void tabletWindowIsFixedUnlessTurnedOff() {
        WindowManager.LayoutParams window = Start.launch().getWindow().getAttributes();
        // 480 × 752 dp at xhdpi (2 px a dp) gives 960 × 1504 px.
        assertEquals(960, window.width);
        assertEquals(1504, window.height);

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("tablet_checkvalue", false).commit();
        window = Start.launch().getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.height);
    }

    static AppOpenManager appOpenManager(android.app.Application application) {
        // Application keeps its registered callbacks in this private list. The first
        // AppOpenManager found is returned, or null if there is none.
        List<?> callbacks = ReflectionHelpers.getField(application, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) return (AppOpenManager) callback;
        }
        return null;
    }
}
