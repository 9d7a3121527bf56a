// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package app.common;

import android.app.PendingIntent;
import android.content.Context;

public class ApiAvailability {

    public int getAvailabilityStatus(Context context) {
        return 0;
    }

    public PendingIntent getErrorResolution(Context context, int errorCode, int requestCode, String tag) {
        return null;
    }

    public void showErrorNotification(Context context, int errorCode, String tag, PendingIntent resolution) {
    }
}
