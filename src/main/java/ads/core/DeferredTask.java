/*
 * Runs one of three deferred actions chosen by kind, casting payload to the type that branch
 * expects. Kind 0 re-checks through the shared linker whether the device is linked for debug
 * signals, stores the result under the linker's lock, then either confirms the link or prompts for
 * it. Kind 1 reports a status of 4 to a client task's callbacks. Any other kind copies a tracking
 * state's pending value into its current value.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.Objects;

import ads.runtime.ServiceRegistry;
import apiclient.ClientConnection;
import apiclient.ClientTask;
import common.ConnectionStatus;
import tracking.TrackingState;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 or 1 falls to the tracking-state branch.
     */
    public final int kind;
    public final Object payload;

    public DeferredTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DebugGestureHandler handler = (DebugGestureHandler) this.payload;
                Objects.requireNonNull(handler);
                DebugSignalLinker linker = ServiceRegistry.instance.debugSignalLinker;
                Context context = handler.context;
                String adUnitId = handler.adUnitId;
                String sessionId = handler.sessionId;
                String linkToken = handler.linkToken;
                // The state before verification is kept so that a link report is sent only on a
                // change from unlinked to linked.
                boolean wasLinked = linker.isLinked();
                boolean linked = linker.verifyLink(context, adUnitId, sessionId);
                synchronized (linker.lock) {
                    linker.linked = linked;
                }
                if (linker.isLinked()) {
                    // Reports only when the device has just become linked and a non-empty token
                    // exists: wasLinked false with a token reports, wasLinked true never does.
                    if (!(wasLinked || TextUtils.isEmpty(linkToken))) {
                        linker.reportLink(context, sessionId, linkToken, adUnitId);
                    }
                    AdLog.debug("Device is linked for debug signals.");
                    linker.showMessage(context, "The device is successfully linked for troubleshooting.", false, true);
                    return;
                }
                // Still unlinked after verification, so the user is asked to link instead of being
                // shown the success message.
                linker.promptLink(context, adUnitId, sessionId);
                return;
            case 1:
                ((ClientConnection) ((ClientTask) this.payload).callbacks).onResult(new ConnectionStatus(4));
                return;
            default:
                TrackingState state = (TrackingState) this.payload;
                state.currentValue = state.pendingValue;
                return;
        }
    }
}
