/*
 * Completion listener that removes its task source from the tracker's pendingTaskResults once the
 * task finishes, so a later cancelPending no longer fails it.
 */
package app.api;

import app.tasks.BaseTask;
import app.tasks.CompletionListener;
import app.tasks.TaskSource;

public final class CompletionRemover implements CompletionListener {
  public final PendingResultTracker tracker;
  public final TaskSource source;

  public CompletionRemover(PendingResultTracker pendingResultTracker, TaskSource taskSource) {
    this.tracker = pendingResultTracker;
    this.source = taskSource;
  }

  @Override
  public final void onComplete(BaseTask task) {
    this.tracker.pendingTaskResults.remove(this.source);
  }
}
