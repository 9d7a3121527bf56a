// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class SignalMessage {

    public static void setCurrentValue(SignalMessage message, long value) {
    }

    public static void setElapsedValue(SignalMessage message, long value) {
    }

    public static void setStartValue(SignalMessage message, long value) {
    }

    public static void setViewMetrics(SignalMessage message, ViewMetrics metrics) {
    }
}
