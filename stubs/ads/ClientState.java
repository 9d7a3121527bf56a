// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package ads;

import android.content.Context;

public class ClientState {
    public Context context;
    public Object versionInfo;
}
