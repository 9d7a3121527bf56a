// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class ViewMetrics {

    public static MessageBuilder newBuilder() {
        return null;
    }

    public static void setPrimary(ViewMetrics metrics, String value) {
    }

    public static void setSecondary(ViewMetrics metrics, String value) {
    }

    public static void setTertiary(ViewMetrics metrics, String value) {
    }

    public static void setExtra(ViewMetrics metrics, String value) {
    }
}
