// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package internal;

import clock.AppClock;

public class AdsServices {
    public static AdsServices instance;

    public SettingsHolder settingsHolder;
    public SettingsValidator validator;
    public AppClock clock;
}
