/*
 * Describes a placeholder timeline of exactly one window and one period, both flagged as
 * placeholders and carrying the sentinel duration. Index arguments are ignored, and every lookup
 * resolves to the single placeholder period uid.
 */
package ads;

/**
 * A {@link MediaTimeline} for a single item.
 */
public final class SingleItemTimeline extends MediaTimeline {

    @Override
    public final int getWindowCount() {
        return 1;
    }

    public final MediaItemData mediaItemHolder;

    public SingleItemTimeline(MediaItemData mediaItemHolder) {
        this.mediaItemHolder = mediaItemHolder;
    }

    @Override
    public final TimelineWindow getWindow(

            int ignored, TimelineWindow window,
            long ignored0) {

        // The same fixed uid and item are written into the caller's window on every call, and the
        // index and position arguments play no part.
        window.set(TimelineWindow.SINGLE_WINDOW_UID, mediaItemHolder,
                false,
                true,
                null,
                -9223372036854775807L);

        window.isPlaceholder = true;

        return window;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final TimelinePeriod getPeriod(

            int ignored, TimelinePeriod period,

            boolean set) {

        // The id and uid are filled only when set is true and are left null otherwise, while the
        // other period fields are written in both cases.
        Integer uidA = set ?
                Integer.valueOf(0) :
                null;

        Object uidB = set ?
                PlaceholderSource.PERIOD_UID :
                null;

        AdPlaybackInfo adPlaybackState = AdPlaybackInfo.NONE;

        period.id = uidA;

        period.uid = uidB;

        period.windowIndex = 0;

        period.durationUs = -9223372036854775807L;

        period.adPlaybackState = adPlaybackState;

        period.isPlaceholder = true;

        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Compares by identity, so only the placeholder uid object itself maps to index 0, and
        // anything else gives -1.
        return uid == PlaceholderSource.PERIOD_UID ? 0 : -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        // Returns the same uid for any index, including values outside the single period.
        return PlaceholderSource.PERIOD_UID;
    }
}
