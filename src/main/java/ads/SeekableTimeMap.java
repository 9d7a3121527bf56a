/*
 * Seek table that is always seekable and reports a fixed duration. For a requested time, it
 * converts the time to a target value and asks SearchMath for a position within the stored start
 * and end bounds and length limits.
 */
package ads;

public final class SeekableTimeMap implements SeekTable {
    public final TimeToTargetConverter indexProvider;
    public final long durationUs;
    public final long startPosition;
    public final long endPosition;
    public final long minLength;
    public final long maxLength;

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        // Both points of the pair are the same TimePosition, so callers get one estimated position
        // rather than a bracketing range. The requested time is kept as given.
        TimePosition position = new TimePosition(timeUs, SearchMath.nextSearchPosition(this.indexProvider.convert(timeUs), 0, this.startPosition, this.endPosition, this.minLength, this.maxLength));
        return new SeekPointPair(position, position);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public SeekableTimeMap(TimeToTargetConverter indexProvider, long durationUs, long startPosition, long endPosition, long minLength, long maxLength) {
        this.indexProvider = indexProvider;
        this.durationUs = durationUs;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }
}
