package ads;

public final class TimePosition {
    public static final TimePosition ZERO = new TimePosition(0, 0);
    public final long timeUs;
    public final long position;

    public TimePosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            Class thisClass = TimePosition.class;
            if (thisClass == otherClass) {
                TimePosition that = (TimePosition) other;
                if (this.timeUs == that.timeUs) {
                    if (this.position == that.position) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeUsLong = this.timeUs;
        int timeUsInt = (int) timeUsLong;
        long positionLong = this.position;
        int positionInt = (int) positionLong;
        return 31 * timeUsInt + positionInt;
    }

    @Override
    public final String toString() {
        long timeUsValue = this.timeUs;
        long positionValue = this.position;
        return androidx.fragment.app.FormulaStrings.newBuilder(60, "[timeUs=", timeUsValue, ", position=").append(positionValue).append("]").toString();
    }
}
