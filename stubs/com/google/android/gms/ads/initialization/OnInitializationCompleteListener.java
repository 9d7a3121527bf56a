// Google Mobile Ads の OnInitializationCompleteListener のスタンドイン (広告サーバーはない)。
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
