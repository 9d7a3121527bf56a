/*
 * Base for ApiCalls that complete a TaskSource. Subclasses implement doExecute, and execute turns
 * each kind of failure into a failed task. Every Status failure becomes a plain ApiFailure, with
 * no resolvable variant.
 */
package app.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.client.ApiFailure;
import app.tasks.TaskSource;

import com.google.android.gms.common.api.Status;

public abstract class TaskAdapter<T> extends ApiCall {
  public final TaskSource<T> completer;

  public TaskAdapter(int type, TaskSource<T> source) {
    super(type);
    this.completer = source;
  }

  @Override
  public final void failWithStatus(Status status) {
    this.completer.fail(new ApiFailure(status));
  }

  @Override // app.api.ApiCall
  public final void failWithException(Exception exc) {
    this.completer.fail(exc);
  }

  @Override // app.api.ApiCall
  public final void execute(ClientHolder<?> holder) throws DeadObjectException {
    try {
      doExecute(holder);
    } catch (DeadObjectException e) {
      this.completer.fail(new ApiFailure(NumericKeypad.toStatus(e)));
      throw e;
    } catch (RemoteException e) {
      this.completer.fail(new ApiFailure(NumericKeypad.toStatus(e)));
    } catch (RuntimeException e) {
      this.completer.fail(e);
    }
  }

  public abstract void doExecute(ClientHolder<?> holder) throws RemoteException;
}
