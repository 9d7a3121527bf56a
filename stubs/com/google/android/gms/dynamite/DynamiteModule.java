// Stand-in for Play services' DynamiteModule; only what the fragments in ads/core/ call.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.IBinder;

public class DynamiteModule {

    public static Object d;

    public static DynamiteModule load(Context context, Object versionPolicy, String moduleId) throws LoadingException {
        return null;
    }

    public IBinder instantiate(String className) {
        return null;
    }

    public static class LoadingException extends Exception {
    }
}
