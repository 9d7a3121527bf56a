// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.content.Context;
import android.view.View;

public class ViewAttachListener {

    public void attach(Context context, View view) {
    }
}
