// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.content.Context;

import java.util.concurrent.Executor;

public class DynamicBannerLoader {
    public Context context;
    public WebViewFactory webViewFactory;
    public AdEnvironment environment;
    public DynamicBannerFactory adFactory;
    public Object tracker;
    public boolean extensionEnabled;
    public Object extension;
    public Executor executor;
}
