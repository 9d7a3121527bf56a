// Google Mobile Ads の InitializationStatus のスタンドイン: アダプターはないので中身もない。
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
