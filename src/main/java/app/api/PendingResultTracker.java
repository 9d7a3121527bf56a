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
    HashMap<BasePendingResult<?>, Boolean> hashMap1;
    synchronized (this.pendingResults) {
      hashMap1 = new HashMap<>(this.pendingResults);
    }
    HashMap<TaskSource<?>, Boolean> hashMap2;
    synchronized (this.pendingTaskResults) {
      hashMap2 = new HashMap<>(this.pendingTaskResults);
    }
    for (Map.Entry<BasePendingResult<?>, Boolean> entry : hashMap1.entrySet()) {
      if (all || entry.getValue().booleanValue()) {
        entry.getKey().b(status);
      }
    }
    for (Map.Entry<TaskSource<?>, Boolean> entry2 : hashMap2.entrySet()) {
      if (all || entry2.getValue().booleanValue()) {
        entry2.getKey().fail(new ApiFailure(status));
      }
    }
  }
}
