// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public abstract class MediaTimeline {

    public abstract int getWindowCount();
    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);
    public abstract int getPeriodCount();
    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);
    public abstract int getIndexOfPeriod(Object uid);
    public abstract Object getUidOfPeriod(int periodIndex);
}
