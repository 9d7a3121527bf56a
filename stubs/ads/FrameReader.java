// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class FrameReader {

    public static int peekToLength(SeekableInput input, byte[] target, int offset, int length) {
        return 0;
    }
}
