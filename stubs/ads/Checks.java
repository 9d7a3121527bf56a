// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class Checks {

    public static <T> T checkNotNull(T reference) {
        return null;
    }
}
