/*
 * Releases debug-signal resources for one gesture handler's context through the shared linker.
 * requireNonNull fails with a NullPointerException when no handler was given.
 */
package ads.core;

import java.util.Objects;

import ads.runtime.ServiceRegistry;

public final class ReleaseRunnable implements Runnable {
    public final DebugGestureHandler owner;

    public ReleaseRunnable(DebugGestureHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void run() {
        DebugGestureHandler handler = this.owner;
        Objects.requireNonNull(handler);
        ServiceRegistry.instance.debugSignalLinker.release(handler.context);
    }
}
