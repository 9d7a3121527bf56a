// Google Mobile Ads の AdListener のスタンドイン (広告サーバーはない)。
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
