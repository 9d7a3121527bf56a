// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ and ads/core/ call.
package ads;

import ads.core.ErrorForwardingListener;

public class AdRequest {

    public int showMode;
    public int renderFlag;
    public Object formatIndex;
    public LoadParams loadParams;

    public AdRequest(int method, String url, ErrorForwardingListener listener) {
    }

    public ParsedResult<HttpResult> parseResult(HttpResult result) {
        return null;
    }

    public void deliverResult(Object response) {
    }
}
