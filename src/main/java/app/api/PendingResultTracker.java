/*
 * Tracks in-flight results so they can be failed together with one Status. Both maps have weak
 * keys, so entries whose result is no longer referenced drop out on their own. The Boolean value
 * is the flag passed to track and decides which entries cancelPending touches when it is not told
 * to cancel all of them.
 */
package app.api;

import app.client.ApiFailure;
import app.tasks.TaskSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultTracker {
  public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
  public final Map<TaskSource<?>, Boolean> pendingTaskResults = Collections.synchronizedMap(new WeakHashMap());

  public final void cancelPending(boolean all, Status status) {
    HashMap<BasePendingResult<?>, Boolean> results;
    synchronized (this.pendingResults) {
      // Iterating a synchronized map requires holding its lock, so each map is copied under that
      // lock. The callbacks below then run on the copies, which lets a CompletionRemover change
      // the live map safely while they run.
      results = new HashMap<>(this.pendingResults);
    }
    HashMap<TaskSource<?>, Boolean> taskResults;
    synchronized (this.pendingTaskResults) {
      taskResults = new HashMap<>(this.pendingTaskResults);
    }
    for (Map.Entry<BasePendingResult<?>, Boolean> entry : results.entrySet()) {
      // For example, with entries {A: true, B: false}, all = false fails only A, while all = true
      // fails both.
      if (all || entry.getValue().booleanValue()) {
        entry.getKey().b(status);
      }
    }
    for (Map.Entry<TaskSource<?>, Boolean> entry : taskResults.entrySet()) {
      if (all || entry.getValue().booleanValue()) {
        entry.getKey().fail(new ApiFailure(status));
      }
    }
  }
}
