// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package runtime;

import ads.RuntimeInfo;

public class AdRuntime {
    public static AdRuntime instance;

    public RuntimeInfo runtimeInfo;
}
