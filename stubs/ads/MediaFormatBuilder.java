// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class MediaFormatBuilder {

    public String mimeType;
    public long subsampleOffsetUs;

    public MediaFormatBuilder() {
    }

    public MediaFormatBuilder(MediaFormat format) {
    }
}
