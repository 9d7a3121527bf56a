// Stand-in for an internal type of the bundled Google libraries; only what the fragments in ads/core/ and app/api/ call.
package ads;

public interface LoadListener {

    void onLoadFailed(AdErrorInfo error);
}
