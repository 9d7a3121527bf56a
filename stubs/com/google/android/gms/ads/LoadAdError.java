// Google Mobile Ads の LoadAdError のスタンドイン: 広告サーバーがないので読み込みはいつも在庫なし。
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
