// Firebase Crashlytics のスタンドイン: onCreate で存在を確かめられるだけで、何も送らない。
package com.google.firebase.crashlytics;

/**
 * Unlike Firebase, offers only getInstance, with no logging or exception-recording methods.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }
}
