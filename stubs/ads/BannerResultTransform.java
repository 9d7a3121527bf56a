// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class BannerResultTransform {

    public BannerResultTransform(Object loader, AdWebView webView, AdRequest request, Object ad, int kind) {
    }
}
