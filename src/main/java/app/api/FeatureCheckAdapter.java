/*
 * Type-4 task adapter that answers a Boolean for a listener key, found through the client holder's
 * listener map. When no listener is registered under the key, it needs no features, never
 * auto-resolves and completes with FALSE.
 */
package app.api;

import app.common.DataResult;
import app.tasks.TaskSource;

public final class FeatureCheckAdapter extends TaskAdapter<Boolean> {
  public final ListenerKey<?> key;

  public FeatureCheckAdapter(ListenerKey<?> key, TaskSource<Boolean> source) {
    super(4, source);
    this.key = key;
  }

  @Override
  public final DataResult[] getFeatures(ClientHolder<?> holder) {
    RegisteredListener registration = holder.listeners.get(this.key);
    if (registration == null) {
      return null;
    }
    throw null;
  }

  @Override
  public final boolean shouldAutoResolve(ClientHolder<?> holder) {
    RegisteredListener registration = holder.listeners.get(this.key);
    if (registration == null) {
      return false;
    }
    throw null;
  }

  @Override
  public final void doExecute(ClientHolder<?> holder) {
    RegisteredListener registration = holder.listeners.remove(this.key);
    if (registration == null) {
      this.completer.succeed(Boolean.FALSE);
      return;
    }
    throw null;
  }

  @Override
  public final void track(PendingResultTracker pendingResultTracker, boolean z) {
  }
}
