// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class TimestampAdjuster {

    public long lastSampleTimestampUs;
    public long timestampOffsetUs;

    public long getFirstSampleTimestampUs() {
        return 0;
    }

    public long getTimestampOffsetUs() {
        return 0;
    }
}
