// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.ipc;

import android.os.Message;

public class MessengerCompat {

    public void send(Message message) {
    }
}
