// Google Mobile Ads の AdSize のスタンドイン: 幅と高さ (dp) だけを持つ。
// アダプティブバナーの大きさは KouzaiV1.computeKeypadSize が計算して new AdSize(width, height) で作る。
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;

    /**
     * No range check here, unlike the SDK, which throws on negative sizes other than its special
     * values.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
