// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package common;

import ads.AdErrorInfo;

public class LoadError {

    public int code;
    public String message;
    public String domain;

    public AdErrorInfo toInternalError() {
        return null;
    }
}
