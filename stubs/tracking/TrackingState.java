// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package tracking;

public class TrackingState {
    public Object currentValue;
    public Object pendingValue;
}
