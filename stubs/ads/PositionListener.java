// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class PositionListener {

    public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
    }
}
