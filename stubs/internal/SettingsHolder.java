// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package internal;

public class SettingsHolder {

    public void initialize() {
    }

    public Object get() {
        return null;
    }
}
