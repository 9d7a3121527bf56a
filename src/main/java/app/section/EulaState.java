/*
 * Holds the activity, agreement text and an agreed flag that starts false. The message argument is
 * replaced by the eula_message resource, or left empty if that lookup throws.
 */
package app.section;

import android.app.Activity;

import com.dravera.application.kouzaiv1.R;

public class EulaState {
    public Activity activity = null;
    public String message = "";
    public boolean agreed = false;
    public EulaState(Activity activity, String message) {
        this.activity = activity;

        try {
            this.message = activity.getString(R.string.eula_message);
        } catch (Exception e) {
        }
    }
}
