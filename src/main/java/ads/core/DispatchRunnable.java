/*
 * Dispatches one of ten small actions chosen by kind, casting payload to the type that branch
 * needs. The branches open a debug menu, move a connection to state 3, forward surface events to a
 * video view, run a queued runnable at most once, emit a status event, fail a show tracker on
 * timeout, report a load failure, dispatch a session tracker, or release a media period's buffers
 * and extractor slot. Kinds 0 to 8 are matched explicitly, and every other value takes the release
 * branch.
 */
package ads.core;

import java.util.concurrent.atomic.AtomicReference;

import ads.AdConnection;
import ads.AdSession;
import ads.AdVideoView;
import ads.EventSink;
import ads.ExtractorSlot;
import ads.Holder;
import ads.LoadListener;
import ads.LoadTask;
import ads.MediaExtractor;
import ads.MediaPeriod;
import ads.ReleaseCallback;
import ads.SampleBuffer;
import ads.ShowFailure;
import ads.ShowTracker;
import ads.StatusEvent;
import ads.TaskBinding;
import ads.VideoContainer;
import ads.VideoListener;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public DispatchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DebugGestureHandler handler = (DebugGestureHandler) this.payload;
                handler.openDebugMenu(handler.context);
                return;
            case 1:
                ((AdConnection) this.payload).updateState(3);
                return;
            case 2:
                int count = AdVideoView.instanceCount;
                ((AdVideoView) this.payload).dispatchEvent("surfaceCreated", new String[0]);
                return;
            case 3:
                // The listener may be null when no view is attached, and then the surface-ready
                // notice is dropped. When it is set, it must be an AdVideoView.
                VideoListener videoListener = ((VideoContainer) this.payload).videoListener;
                if (videoListener != null) {
                    ((AdVideoView) videoListener).onSurfaceReady();
                    return;
                }
                return;
            case 4:
                // getAndSet(null) takes the runnable and clears the reference in one atomic step,
                // so among dispatches sharing the reference only the first runs it.
                Runnable runnable = (Runnable) ((AtomicReference) this.payload).getAndSet(null);
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 5:
                ((EventSink) this.payload).emit(new StatusEvent(3));
                return;
            case 6:
                ShowTracker tracker = (ShowTracker) this.payload;
                // Holding the tracker's monitor makes the failure and the timedOut flag change
                // together for other code synchronized on the tracker.
                synchronized (tracker) {
                    AdLog.warning("Timeout waiting for show call succeed to be called.");
                    tracker.fail(new ShowFailure("Timeout for show call succeed."));
                    tracker.timedOut = true;
                }
                return;
            case 7:
                ((LoadListener) ((Holder) ((LoadTask) this.payload).owner).value).onLoadFailed(androidx.emoji2.text.MergedHelpers.newAdErrorInfo(6, null, null));
                return;
            case 8:
                ((AdSession) ((TaskBinding) this.payload).target).tracker.dispatch();
                return;
            default:
                // The payload must be a MediaPeriod even though it is typed as a ReleaseCallback.
                MediaPeriod period = (MediaPeriod) ((ReleaseCallback) this.payload);
                for (SampleBuffer buffer : period.sampleBuffers) {
                    // Each buffer is reset with true, and a buffer still holding a DRM session
                    // also drops that session and its format.
                    buffer.reset(true);
                    if (buffer.drmSession != null) {
                        buffer.drmSession = null;
                        buffer.format = null;
                    }
                }
                ExtractorSlot slot = period.extractorSlot;
                // The extractor is cleared only when it is set, but output is cleared in either
                // case.
                if (((MediaExtractor) slot.extractor) != null) {
                    slot.extractor = null;
                }
                slot.output = null;
                return;
        }
    }
}
