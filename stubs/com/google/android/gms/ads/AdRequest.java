// Google Mobile Ads の AdRequest と Builder のスタンドイン (広告サーバーはない)。
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
