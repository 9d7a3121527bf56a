// Stand-in for a Play services base internal type; only what the fragments in app/api/ and app/common/ call.
package app.common;

import android.app.PendingIntent;

public class StatusResult {

    public StatusResult(int firstCode, int secondCode, PendingIntent intent, String message) {
    }
}
