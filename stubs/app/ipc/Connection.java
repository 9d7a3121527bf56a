// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.ipc;

import android.os.Messenger;
import android.util.SparseArray;

import java.util.Queue;

import ads.ObjectPair;

public class Connection {

    public int state;
    public Queue<Request> queue;
    public SparseArray<Request> pending;
    public IpcClient ipcClient;
    public Messenger replyMessenger;
    public ObjectPair targets;

    public void unbindIfIdle() {
    }

    public void fail(int errorCode, String message) {
    }
}
