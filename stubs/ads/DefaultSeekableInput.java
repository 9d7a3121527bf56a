// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public abstract class DefaultSeekableInput implements SeekableInput {

    public void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
    }

    public void advancePeek(int length, boolean allowEndOfInput) {
    }
}
