// Stand-in for an internal type of the bundled Google libraries; only what the fragments in ads/ and app/api/ call.
package ads;

import android.content.Context;

public class CrashReporter {

    public static CrashReporter get(Context context, Object versionInfo) {
        return null;
    }

    public static CrashReporter forContext(Context context, Object versionInfo) {
        return null;
    }

    public void report(Throwable error, String source) {
    }
}
