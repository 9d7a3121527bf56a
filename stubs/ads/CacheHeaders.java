// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads;

public class CacheHeaders {

    public static CacheEntry parse(HttpResult result) {
        return null;
    }
}
