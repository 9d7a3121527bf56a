// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class ExtractorOutput {

    public TrackOutput track(int id, int type) {
        return null;
    }
}
