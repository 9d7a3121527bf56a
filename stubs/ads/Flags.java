// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class Flags {
    public static Flag<Integer> EVENT_QUEUE_CAPACITY;
    public static Flag<Integer> EVENT_QUEUE_INTERVAL_MS;
    public static Flag<Boolean> ALTERNATE_ERROR_EVENT;
    public static Flag<Boolean> SUPPRESS_SHOWN_CALLBACK;
    public static Flag<Boolean> EXTENDED_VIEW_METRICS;
    public static Flag<Boolean> ALTERNATE_REPORT_MODE;
}
