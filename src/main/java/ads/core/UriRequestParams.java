/*
 * Groups a tab connection helper, a context and a Uri in final fields, to be passed along as a
 * TabConnectionCallback. None of its methods are overridden here.
 */
package ads.core;

import android.content.Context;
import android.net.Uri;

import ads.TabConnectionCallback;
import ads.TabConnectionHelper;

public final class UriRequestParams implements TabConnectionCallback {
    public final TabConnectionHelper helper;
    public final Context context;
    public final Uri uri;

    public UriRequestParams(TabConnectionHelper connectionHelper, Context context, Uri uri) {
        this.helper = connectionHelper;
        this.context = context;
        this.uri = uri;
    }
}
