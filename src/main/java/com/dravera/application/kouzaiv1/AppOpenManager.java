package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.section.AppOpenAdCallback;

import f4.m_2;

import i3.k_2;

import java.util.Date;
import java.util.Objects;

import ads.bm;
import ads.hl;
import ads.iy;
import ads.jo;
import ads.ko;
import ads.nl;
import ads.rg;
import ads.ul;
import ads.vm;
import ads.zl;

import ads.core.g1_2;

/**
 * Appの起動広告を管理
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public k3.a_2 appOpenAd = null;

    // how many hours the app open ad can be displayed
    final private long AD_VALIDITY_HOURS = 4;

    public static boolean isShowingAd = false;

    public k3.a_2.a_3 loadCallback;

    public final MyApplication application;
    public Activity currentActivity;

    public long loadTime = 0;

    /**
     * Constructor
     */
    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this); // where 'this' basically means our AppOpenManager
    }

    public void loadAd() {

        if (isAdAvailable()) {
            return;
        }

        // これが呼び出されると AppOpenAd が最新の広告で更新される
        loadCallback = new k3.a_2.a_3() {

            // 広告のロードは成功した場合に呼び出される
            @Override
            public void d(Object ad) {
                appOpenAd = (k3.a_2) ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void b(k_2 loadAdError) {
            }
        };

        jo requestBuilder = new jo();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ko request = new ko(requestBuilder);

        m_2.i(application, "Context cannot be null.");
        iy adapterSource = new iy();
        n4.b_2 requestConverter = n4.b_2.u;
        try {
            hl adConfig = hl.l();
            zl clientFactory = bm.f.b;
            Objects.requireNonNull(clientFactory);
            vm adManager = (vm) new ul(clientFactory, application, adConfig,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adapterSource).d(application, false);
            // 1 = 縦向き
            nl orientationConfig = new nl(1);
            if (adManager != null) {
                adManager.H3(orientationConfig);
                adManager.t2(new rg(loadCallback, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));
                adManager.O2(requestConverter.f(application, request));
            }
        } catch (RemoteException e) {
            g1_2.l("#007 Could not call remote method.", e);
        }

    }

    /**
     * 広告を表示出来るか判定する
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < (AD_VALIDITY_HOURS * 3600000L);
    }

    /**
     * 起動時に広告を表示する
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if(!isShowingAd && isAdAvailable()) {

            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(AppOpenManager.this);
            appOpenAd.a(fullScreenContentCallback);
            appOpenAd.b(currentActivity);

        }else{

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
        currentActivity = null;

    }

}
