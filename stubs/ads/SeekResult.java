// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class SeekResult {

    public static SeekResult targetFound(long position) {
        return null;
    }

    public static SeekResult underestimated(long timeUs, long position) {
        return null;
    }

    public static SeekResult overestimated(long timeUs, long position) {
        return null;
    }
}
