// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class TimelineWindow {

    public static Object SINGLE_WINDOW_UID;

    public boolean isPlaceholder;

    public void set(Object uid, MediaItemData mediaItem, boolean isSeekable, boolean isDynamic, Object liveConfiguration, long durationUs) {
    }
}
