// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads.core;

import android.net.Uri;

import ads.ThreadHandler;

public class TextFormatter {

    public static ThreadHandler handler;

    public static Object readUri(Uri uri) {
        return null;
    }
}
