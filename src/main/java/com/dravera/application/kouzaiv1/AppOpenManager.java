/*
 * Shows a full-screen app open ad whenever the whole app process comes to the foreground, using an
 * ad cached from an earlier load. The constructor subscribes to two sources: the per-activity
 * callbacks, which keep currentActivity pointing at the latest started or resumed activity, and
 * the process lifecycle, whose ON_START runs onStart. onStart shows the cached ad in
 * currentActivity when the ad is fresh and isShowingAd is false. Otherwise it requests a new ad,
 * and onAdLoaded stores that ad and its load time for a later start.
 */
package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.section.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Appの起動広告を管理
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Stays null until the first successful load; onAdLoaded replaces it, and this class never
     * clears it after a show.
     */
    public AppOpenAd appOpenAd = null;

    // how many hours the app open ad can be displayed
    final private long AD_VALIDITY_HOURS = 4;

    /**
     * Static, so the value is shared by every instance; while it is true, onStart loads instead of
     * showing.
     */
    public static boolean isShowingAd = false;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public final MyApplication application;
    public Activity currentActivity;

    /**
     * Epoch milliseconds of the last successful load. It stays 0 before any load, but
     * isAdAvailable also needs appOpenAd to be non-null.
     */
    public long loadTime = 0;

    /**
     * Constructor
     */
    public AppOpenManager(MyApplication application) {
        this.application = application;
        // Both registrations are needed: the activity callbacks supply the activity to show into,
        // and the process observer supplies the trigger.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this); // where 'this' basically means our AppOpenManager
    }

    public void loadAd() {

        // Skips the request while a fresh ad is cached, so repeated starts do not stack loads.
        if (isAdAvailable()) {
            return;
        }

        // これが呼び出されると AppOpenAd が最新の広告で更新される
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            // 広告のロードは成功した場合に呼び出される
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // Stamps the load so isAdAvailable can expire this ad after AD_VALIDITY_HOURS.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        // 1 = 縦向き
        AppOpenAd.load(application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }

    /**
     * 広告を表示出来るか判定する
     */
    public boolean isAdAvailable() {
        // AD_VALIDITY_HOURS * 3600000L is 14,400,000 ms. An ad loaded at time t counts as
        // available at t + 3 h 59 min but not at t + 4 h.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < (AD_VALIDITY_HOURS * 3600000L);
    }

    /**
     * 起動時に広告を表示する
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if(!isShowingAd && isAdAvailable()) {

            // The callback is given this manager, so it has access to its public fields.
            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(AppOpenManager.this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity comes from onActivityStarted or onActivityResumed. It is null again
            // after any activity is destroyed.
            appOpenAd.show(currentActivity);

        }else{

            // Runs when an ad is already showing or the cache is empty or stale. The newly loaded
            // ad is only shown on a later ON_START.
            loadAd();
        }

    }

    /**
     * Activityにリスナーの実装
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared on every destruction, whichever activity is destroyed; the stored activity is
        // not compared.
        currentActivity = null;

    }

}
