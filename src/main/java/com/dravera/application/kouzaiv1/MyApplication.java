/*
 * When the process starts, runs the framework setup and then, for any package name other than the
 * paid one, creates an AppOpenManager.
 */
package com.dravera.application.kouzaiv1;

import android.app.Application;

/**
 * アプリケーションクラス。無料版ではアプリ起動時の広告 (AppOpenManager) を用意する
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 有料版 (kouzaipro) には広告を出さない（KouzaiV1.isPaidBuild と同じ判定）
        if (!"com.dravera.application.kouzaipro".equals(getPackageName())) {
            new AppOpenManager(this);
        }
    }
}
