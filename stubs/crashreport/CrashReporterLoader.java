// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package crashreport;

import android.content.Context;

public class CrashReporterLoader {

    public Context context;

    public static CrashReporterLoader getInstance() {
        return null;
    }

    public CrashReporter load() throws CrashLoadException {
        return null;
    }
}
