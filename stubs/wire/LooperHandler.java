// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ call.
package wire;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
