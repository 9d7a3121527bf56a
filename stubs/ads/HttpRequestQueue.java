// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads;

import ads.core.AdStringRequest;

public class HttpRequestQueue {

    public HttpRequestQueue(DiskCache cache, Object network, int threadPoolSize) {
    }

    public void start() {
    }

    public void add(AdStringRequest request) {
    }
}
