/*
 * Runnable that packs many small deferred callbacks into one type: the kind chosen at construction
 * picks which of fourteen branches run() takes, and first and second are cast to whatever that
 * branch expects. Kinds 1 to 13 cover ad load errors, ad web view and video events, task callbacks
 * and measurement work. Any other kind, including the 14 that RequestSender schedules, is the IPC
 * request timeout. If the kind and the objects do not match, run() fails with a
 * ClassCastException.
 */
package app.api;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.measurement.Flag;
import app.measurement.Flags;
import app.measurement.JobQueue;
import app.measurement.MeasurementComponent;
import app.measurement.MeasurementConfig;
import app.measurement.MeasurementService;
import app.measurement.ScreenInfo;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import ads.AdEvent;
import ads.AdEventRelay;
import ads.AdLoaderSession;
import ads.AdWebView;
import ads.AdWebViewDelegate;
import ads.ClientState;
import ads.CrashReporter;
import ads.ErrorCallback;
import ads.EventSink;
import ads.FailureCallback;
import ads.GcacheClient;
import ads.LoadListener;
import ads.LoadResult;
import ads.LoadableTask;
import ads.ObjectPair;
import ads.ResultHolder;
import ads.SdkInfo;
import ads.SharedLock;
import ads.VideoCallbackBinder;
import ads.VideoCallbacks;
import ads.VideoControllerImpl;
import ads.VideoEventListener;
import ads.VideoLoader;

import ads.core.AdLogger;

import app.callbacks.ValueReceiver;
import app.futures.CallbackHolder;
import app.ipc.Connection;
import app.ipc.Request;
import app.ipc.RequestException;
import app.runtime.RuntimeServices;

public final class CallbackTask implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;

  public CallbackTask(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  // In this overload the two objects are stored in swapped order.
  public CallbackTask(Object second, Object first, int kind, android.support.v4.media.ConstructorMarker token) {
    this.kind = kind;
    this.second = second;
    this.first = first;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 1: {
        // Reports a load IOException to the loader's event listener. The logExceptions setting
        // picks onException over onError, and with no listener nothing is reported.
        LoadListener owner = ((LoadableTask) second).listener;
        IOException error = (IOException) this.first;
        VideoLoader loader = (VideoLoader) owner;
        VideoEventListener logger = loader.eventListener;
        if (logger != null) {
          if (loader.settings.logExceptions) {
            logger.onException("onLoadException", error);
          } else {
            logger.onError("onLoadError", error);
          }
        }
        return;
      }
      case 2: {
        // Running this on another thread blocks that thread until the lock's monitor is free, so
        // it waits out whoever holds it now.
        SharedLock lock = (SharedLock) this.first;
        // Only acquires and releases the lock.
        synchronized (lock) {
        }
        return;
      }
      case 3: {
        ValueReceiver receiver = (ValueReceiver) second;
        ResultHolder holder = (ResultHolder) first;
        // Hands the value stored in the ResultHolder to the receiver.
        receiver.receive(holder.value);
        return;
      }
      case 4: {
        OutputStream outputStream = (OutputStream) this.first;
        byte[] array = (byte[]) this.second;
        // Frames the payload as a 4-byte big-endian length followed by the bytes, so a 3-byte
        // array yields 7 bytes in all. Write failures are logged and sent to the crash reporter
        // instead of being thrown.
        DataOutputStream dataStream = new DataOutputStream(outputStream);
        try {
          try {
            dataStream.writeInt(array.length);
            dataStream.write(array);
          } catch (IOException e) {
            AdLogger.error("Error transporting the ad response", e);
            ClientState state = RuntimeServices.instance.clientState;
            CrashReporter.get(state.context, state.versionInfo).report(e, "LargeParcelTeleporter.pipeData.1");
          }
        } finally {
          // Closing the DataOutputStream also closes the wrapped stream, so the reading side sees
          // the end of the stream. Errors from close are ignored.
          try {
            dataStream.close();
          } catch (IOException ignored) {
          }
        }
        return;
      }
      case 5: {
        EventSink sink = (AdWebView) this.first;
        Map map = (Map) this.second;
        // Reading the field makes sure its class is initialized.
        int ignored = GcacheClient.loadCount;
        sink.dispatch("onGcacheInfoEvent", map);
        return;
      }
      case 6: {
        VideoControllerImpl controller = (VideoControllerImpl) this.first;
        Map map = (Map) this.second;
        controller.eventSink.dispatch("pubVideoCmd", map);
        return;
      }
      case 7: {
        ((AdEventRelay) this.first).relay((AdEvent) second);
        return;
      }
      case 8: {
        CallbackHolder holder = (CallbackHolder) this.first;
        Exception exc = (Exception) this.second;
        // The holder's callback must be a FailureCallback; it receives the exception as is.
        FailureCallback callback = (FailureCallback) holder.callback;
        int i = SdkInfo.apiLevel;
        callback.onFailure(exc);
        return;
      }
      case 9: {
        VideoCallbackBinder binder = (VideoCallbackBinder) this.first;
        AdWebViewDelegate delegate = (AdWebViewDelegate) this.second;
        Objects.requireNonNull(binder);
        // The delegate is prepared before its video controller is read. Callbacks are attached
        // only when both the options' callbacks and the controller are non-null.
        delegate.prepare();
        VideoControllerImpl controller = delegate.getVideoController();
        VideoCallbacks callbacks = binder.options.callbacks;
        if (callbacks != null && controller != null) {
          controller.setVideoCallbacks(callbacks);
        }
        return;
      }
      case 10: {
        AdLoaderSession.handleResult((AdLoaderSession) second, (LoadResult) first);
        return;
      }
      case 11: {
        ObjectPair pair = (ObjectPair) this.first;
        Exception exc = (Exception) this.second;
        // The ErrorCallback sits in the pair's second slot.
        ErrorCallback errorCallback = (ErrorCallback) pair.second;
        int i = SdkInfo.apiLevel;
        errorCallback.onError(exc);
        return;
      }
      case 12: {
        AtomicReference atomicReference = (AtomicReference) this.first;
        // Holding the reference's monitor means a thread waiting on it is woken by the notify
        // below only after the value has been stored.
        synchronized (atomicReference) {
          try {
            MeasurementComponent component = (MeasurementComponent) second;
            MeasurementConfig config = component.hub.config;
            String appId = component.hub.getAppInfo().getAppId();
            Flag flag = Flags.APP_RATE;
            Objects.requireNonNull(config);
            double value = 0;
            boolean parsed = false;
            // Looks up the APP_RATE flag for this app id. For example, a raw value of "0.5" is
            // parsed to 0.5 and passed through flag.get.
            if (appId != null) {
              String raw = config.flagSource.getFlag(appId, flag.key);
              if (!TextUtils.isEmpty(raw)) {
                try {
                  value = (Double) flag.get(Double.parseDouble(raw));
                  parsed = true;
                } catch (NumberFormatException ignored) {
                }
              }
            }
            // A null app id, an empty raw value or a number that fails to parse all fall back to
            // what flag.get returns for null.
            if (!parsed) {
              value = (Double) flag.get(null);
            }
            atomicReference.set(value);
          } finally {
            // Notifying in finally wakes a waiting thread even when computing the value throws; in
            // that case the reference is left unchanged.
            atomicReference.notify();
          }
        }
        return;
      }
      case 13: {
        JobQueue queue = (JobQueue) this.second;
        MeasurementService measurementService = queue.service;
        // With no bound service the screen is not sent, and only an error is logged.
        if (measurementService == null) {
          queue.hub.getLogger().error.log("Failed to send current screen to service");
          return;
        }
        try {
          ScreenInfo screen = (ScreenInfo) this.first;
          // A null screen is sent as id 0 with a null name and class.
          if (screen == null) {
            measurementService.setCurrentScreen(0L, null, null, queue.hub.context.getPackageName());
          } else {
            measurementService.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, queue.hub.context.getPackageName());
          }
          // Activity is recorded only after the service call returns normally.
          queue.recordActivity();
        } catch (RemoteException ex) {
          queue.hub.getLogger().error.logWithValue("Failed to send current screen to the service", ex);
        }
        return;
      }
      default: {
        // Timeout for a request that RequestSender moved into the pending map and scheduled here
        // to run 30 seconds later.
        Connection connection = (Connection) this.first;
        int requestId = ((Request) second).id;
        synchronized (connection) {
          Request request = connection.pending.get(requestId);
          // If a response has already taken the request out of pending, nothing happens. Otherwise
          // the request is removed, failed with code 3, and the connection is asked to unbind if
          // it is idle.
          if (request != null) {
            StringBuilder sb = new StringBuilder(31);
            sb.append("Timing out request: ");
            sb.append(requestId);
            Log.w("MessengerIpcClient", sb.toString());
            connection.pending.remove(requestId);
            request.fail(new RequestException(3, "Timed out waiting for response"));
            connection.unbindIfIdle();
          }
        }
        return;
      }
    }
  }
}
