// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package errors;

import android.content.Context;

import crashreport.CrashLoadException;

public class ErrorRecorder {

    public static void record(Context context, CrashLoadException e) {
    }
}
