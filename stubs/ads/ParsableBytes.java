// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class ParsableBytes {

    public byte[] data;

    public ParsableBytes(int limit) {
    }

    public int bytesLeft() {
        return 0;
    }

    public void setLimit(int limit) {
    }
}
