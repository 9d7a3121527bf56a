/*
 * Drains a connection's outgoing queue onto its Messenger while the connection is in state 2. Each
 * request is moved from the queue into the pending map, and its 30-second timeout is scheduled
 * under the connection lock. The message itself is sent outside the lock. The loop stops when the
 * state changes, or when the queue empties, in which case the connection may unbind.
 */
package app.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import ads.ObjectPair;
import app.ipc.Connection;
import app.ipc.MessengerCompat;
import app.ipc.Request;

public final class RequestSender implements Runnable {
  public final Object connection;

  public RequestSender(Object connection, int i) {
    this.connection = connection;
  }

  @Override
  public final void run() {
    Request request;
    Connection connection = (Connection) this.connection;
    while (true) {
      synchronized (connection) {
        if (connection.state != 2) {
          return;
        }
        if (connection.queue.isEmpty()) {
          connection.unbindIfIdle();
          return;
        }
        request = connection.queue.poll();
        // The request is registered in pending and its timeout is armed before the message goes
        // out, so a quick reply or a lost one always finds the request there.
        connection.pending.put(request.id, request);
        connection.ipcClient.executor.schedule(new CallbackTask(connection, request, 14), 30L, TimeUnit.SECONDS);
      }
      if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
        String str = String.valueOf(request);
        // "Sending " is 8 characters, so the builder is sized to the request text plus 8.
        StringBuilder sb = new StringBuilder(str.length() + 8);
        sb.append("Sending ");
        sb.append(str);
        Log.d("MessengerIpcClient", sb.toString());
      }
      Context context = connection.ipcClient.context;
      Messenger messenger = connection.replyMessenger;
      // The request id travels in arg1 and replyTo carries the reply Messenger. The bundle adds
      // the oneWay flag, this package name and the request data.
      Message message = Message.obtain();
      message.what = request.what;
      message.arg1 = request.id;
      message.replyTo = messenger;
      Bundle bundle = new Bundle();
      bundle.putBoolean("oneWay", request.isOneWay());
      bundle.putString("pkg", context.getPackageName());
      bundle.putBundle("data", request.data);
      message.setData(bundle);
      try {
        ObjectPair targets = connection.targets;
        Messenger target = (Messenger) targets.first;
        // The plain Messenger is preferred and MessengerCompat is the fallback. If both are null,
        // an IllegalStateException leaves run() uncaught.
        if (target != null) {
          target.send(message);
        } else {
          MessengerCompat compat = (MessengerCompat) targets.second;
          if (compat == null) {
            throw new IllegalStateException("Both messengers are null");
          }
          compat.send(message);
        }
      } catch (RemoteException remoteException) {
        // A failed send is reported to the connection, and the loop goes on to re-check the state.
        connection.fail(2, remoteException.getMessage());
      }
    }
  }
}
