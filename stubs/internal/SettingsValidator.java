// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package internal;

import android.content.Context;

public class SettingsValidator {

    public boolean matches(Context context, String storedValue, String key) {
        return false;
    }
}
