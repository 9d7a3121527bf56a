// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class SearchMath {

    public static long nextSearchPosition(long target, long floor, long start, long end, long minLength, long maxLength) {
        return 0;
    }
}
