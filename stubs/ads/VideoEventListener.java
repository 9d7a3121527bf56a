// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package ads;

import java.io.IOException;

public class VideoEventListener {

    public void onException(String event, IOException error) {
    }

    public void onError(String event, IOException error) {
    }
}
