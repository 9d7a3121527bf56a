// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package t4;

import android.os.Looper;
import android.os.Message;

public class MessageHandler {

    public MessageHandler(Looper looper) {
    }

    public void handleMessage(Message msg) {
    }
}
