/*
 * Runs one of several unrelated background jobs, chosen by kind, with payload cast to the type
 * that job expects. The jobs include running a deferred action, refreshing a tracker, reporting
 * that initialization is complete, a reporting loop that never ends on its own, finishing a
 * session, checking stored settings, scheduling a refresh, sending error events, and draining a
 * dropping queue. The kind and the payload must therefore be created as a matching pair.
 */
package ads;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;

import internal.AdsServices;
import support.ReportRequest;
import tasks.IndexedTask;
import util.AdLogger;
import util.SharedSettings;

public final class TaskRunner implements Runnable {

    public final Object payload;

    /**
     * Kinds 0 to 8 select specific jobs; any other value, including a negative one, drains a
     * DroppingEventQueue.
     */
    public final int kind;

    public TaskRunner(Object payload, int kind) {

        this.kind = kind;

        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                ((DeferredAction)payload).execute();
            } break;

            case 1: {
                StateTracker.refresh((StateTracker)this.payload);
            } break;

            case 2: {

                // Completion is reported with an empty status list only when a callback is
                // present, and a RemoteException from it is logged.
                InitializationCallback callback = ((InitializationState)payload).callback;

                if (callback != null) {

                    try {
                        callback.onInitializationComplete(Collections.emptyList());
                    } catch (RemoteException e) {

                        AdLogger.logWarning("Could not notify onComplete event.", e);
                    }
                }
            } break;

            case 3: {
                CsiReporter reporter = (CsiReporter)payload;

                // This loop keeps its thread busy for good, blocking while the queue is empty;
                // only an interrupt ends it.
                while (true) {

                    CsiEvent event;

                    ReportRequest request;

                    try {
                        event = reporter.queue.take();
                    } catch (InterruptedException e) {
                        AdLogger.logWarning("CsiReporter:reporter interrupted", e);
                        return;
                    }

                    request = event.toRequest();

                    // Events whose request has an empty target are taken off the queue but not
                    // sent.
                    if (!TextUtils.isEmpty(request.target)) {

                        Map<String, String> params;

                        // Settings are initialized and the event's params are read while holding
                        // the event's lock, so they are not read while another thread holds it.
                        synchronized (event.lock) {

                            AdsServices.instance.settingsHolder.initialize();

                            params = event.params;
                        }

                        // The reporter's base params are merged with the event's params before
                        // sending.
                        reporter.send(reporter.mergeParams(reporter.baseParams, params), request);
                    }
                }
            }

            case 4: {
                ((AdSessionHolder)payload).session.finish();
            } break;

            case 5: {
                // When the setting is enabled and the stored value does not match the request key
                // for this context, the setting is disabled and the stored value is cleared to an
                // empty string.
                AppSettingsSync settingsSync = (AppSettingsSync)payload;

                AdsServices services = AdsServices.instance;

                SharedSettings settings = (SharedSettings) services.settingsHolder.get();

                settings.ensureLoaded();

                boolean enabled;

                synchronized (settings.lock) {
                    enabled = settings.enabled;
                }

                if (enabled) {

                    SharedSettings current = (SharedSettings) services.settingsHolder.get();

                    current.ensureLoaded();

                    String storedValue;

                    synchronized (current.lock) {
                        storedValue = current.storedValue;
                    }

                    if (!services.validator.matches(

                            settingsSync.context,
                            storedValue,
                            settingsSync.request.key)) {

                        ((SharedSettings) services.settingsHolder.get()).setEnabled(false);

                        ((SharedSettings) services.settingsHolder.get()).setStoredValue("");
                    }
                }
            } break;

            case 6: {

                ScheduledRefresher refresher = (ScheduledRefresher)payload;

                // The refresh is queued on the refresher's executor as an IndexedTask with index 3
                // rather than run on this thread.
                refresher.executor.execute(new IndexedTask(refresher, 3));

            } break;

            // Kinds 7 and 8 send error events with codes 4 and 6 respectively, and no message or
            // extra data.
            case 7: {

                ((AdEventListener) ((ListenerHolder) ((RequestListenerHolder) payload).holder).listener)
                        .onEvent(androidx.emoji2.text.MergedHelpers.newAdErrorInfo(4, null, null));

            } break;

            case 8: {

                ((AdLoadObserver) payload).listener
                        .onEvent(androidx.emoji2.text.MergedHelpers.newAdErrorInfo(6, null, null));

            } break;

            default: {

                DroppingEventQueue droppingEventQueue = (DroppingEventQueue) payload;

                // Removes elements in queue order and hands each to the delegate until the queue
                // is empty.
                while(!droppingEventQueue.queue.isEmpty()) {

                    droppingEventQueue.delegate.accept(droppingEventQueue.queue.remove());

                }
            }
        }
    }
}
