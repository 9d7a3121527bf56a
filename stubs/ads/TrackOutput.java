// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class TrackOutput {

    public void format(MediaFormat format) {
    }

    public void sampleData(ParsableBytes data, int length, int track) {
    }

    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
    }
}
