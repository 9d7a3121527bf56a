/*
 * Adapts an ApiMethod to an ApiCall whose outcome is delivered through a TaskSource. Execution
 * calls the method with the holder's client. Failures become task failures, except a dead binder,
 * which is passed up to the caller. Tracking enters the task in a PendingResultTracker and
 * registers a listener that removes it when the task completes.
 */
package app.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.client.ApiFailure;
import app.client.ApiSpec;
import app.client.ResolvableFailure;
import app.common.DataResult;
import app.mapping.StatusMapper;
import app.tasks.DirectExecutors;
import app.tasks.ListenerEntry;
import app.tasks.TaskImpl;
import app.tasks.TaskSource;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class ResultTaskAdapter<ResultT> extends ApiCall {
  public final TaskSource<ResultT> completer;
  public final ApiMethod<ApiSpec.BaseClient, ResultT> method;
  public final StatusMapper statusMapper;

  public ResultTaskAdapter(int type, ApiMethod<ApiSpec.BaseClient, ResultT> apiMethod, TaskSource<ResultT> source, StatusMapper statusMapper) {
    super(type);
    this.completer = source;
    this.method = apiMethod;
    this.statusMapper = statusMapper;
    // Type 2 calls may not auto-resolve missing features, so that combination is rejected at
    // construction.
    if (type == 2 && apiMethod.allowAutoResolve) {
      throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }
  }

  @Override
  public final void failWithStatus(Status status) {
    TaskSource<ResultT> source = this.completer;
    Objects.requireNonNull(this.statusMapper);
    // A Status whose t field is set becomes a ResolvableFailure; any other Status becomes a plain
    // ApiFailure.
    source.fail(status.t != null ? new ResolvableFailure(status) : new ApiFailure(status));
  }

  @Override
  public final void failWithException(Exception exc) {
    this.completer.fail(exc);
  }

  @Override
  public final void execute(ClientHolder<?> holder) throws DeadObjectException {
    try {
      this.method.execute(holder.client, this.completer);
    } catch (DeadObjectException e) {
      throw e;
    } catch (RemoteException e) {
      // Other remote errors are mapped to a Status and go through the same failure path as
      // failWithStatus.
      failWithStatus(NumericKeypad.toStatus(e));
    } catch (RuntimeException e) {
      this.completer.fail(e);
    }
  }

  @Override
  public final void track(PendingResultTracker pendingResultTracker, boolean z) {
    TaskSource<ResultT> source = this.completer;
    // The flag given here is what cancelPending checks when it is not cancelling every entry.
    pendingResultTracker.pendingTaskResults.put(source, z);
    TaskImpl<ResultT> task = source.task;
    CompletionRemover completionRemover = new CompletionRemover(pendingResultTracker, source);
    Objects.requireNonNull(task);
    // The remover runs on the completing thread through the direct executor and takes the source
    // back out of the tracker.
    task.listeners.add(new ListenerEntry<>(DirectExecutors.direct, completionRemover));
    task.flushIfComplete();
  }

  @Override
  public final boolean shouldAutoResolve(ClientHolder<?> holder) {
    return this.method.allowAutoResolve;
  }

  @Override // app.api.ApiCall
  public final DataResult[] getFeatures(ClientHolder<?> holder) {
    return this.method.features;
  }
}
