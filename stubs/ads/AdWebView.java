// Stand-in for an internal type of the bundled Google libraries; only what the fragments in ads/ and app/api/ call.
package ads;

import android.content.Context;
import android.view.View;

public interface AdWebView extends EventSink {

    AdResponse getAdResponse();
    AdConfigurationData getAdInfo();
    Context getContext();
    View getContainerView();
    void registerHandler(String path, Object handler);
}
