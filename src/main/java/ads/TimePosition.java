/*
 * Value pair of a time in microseconds and a position, compared by both fields.
 */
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
            // Only another TimePosition with equal time and equal position is equal. Null and
            // objects of other classes never are.
            if (TimePosition.class == other.getClass()) {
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
        // Each long is cut to its low 32 bits before mixing. For example, timeUs 2 and position 5
        // give 31*2+5 = 67.
        return 31 * (int) this.timeUs + (int) this.position;
    }

    @Override
    public final String toString() {
        // Formats as [timeUs=1000, position=42] for those two values.
        return androidx.fragment.app.FormulaStrings.newBuilder(60, "[timeUs=", this.timeUs, ", position=").append(this.position).append("]").toString();
    }
}
