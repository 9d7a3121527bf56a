// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package util;

public class SharedSettings {

    public Object lock;
    public boolean enabled;
    public String storedValue;

    public void ensureLoaded() {
    }

    public void setEnabled(boolean enabled) {
    }

    public void setStoredValue(String value) {
    }
}
