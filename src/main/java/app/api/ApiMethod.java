/*
 * Describes one remote API call: the features it needs, whether missing features may be
 * auto-resolved, an id, and an execute step that runs the call against a client and completes a
 * TaskSource. The builder requires a runner and builds a ServiceMethod, which keeps the builder so
 * it can reach that runner later.
 */
package app.api;

import android.os.RemoteException;

import app.client.ApiSpec;
import app.common.DataResult;
import app.internal.Preconditions;
import app.tasks.TaskSource;

public abstract class ApiMethod<A extends ApiSpec.BaseClient, ResultT> {
  public final DataResult[] features;
  public final boolean allowAutoResolve;
  public final int featureId;

  public ApiMethod(DataResult[] features, boolean autoResolve, int featureId) {
    this.features = features;
    // Auto-resolve can hold only when a feature list exists, so null features always force false.
    this.allowAutoResolve = features != null && autoResolve;
    this.featureId = featureId;
  }

  public abstract void execute(A client, TaskSource<ResultT> source) throws RemoteException;

  public static class ApiMethodBuilder<A extends ApiSpec.BaseClient, ResultT> {
    public boolean autoResolve = true;
    public Mapper<A, TaskSource<ResultT>> runner;
    public DataResult[] featureList;
    public int requestId = 0;

    public ApiMethod<A, ResultT> build() {
      Preconditions.checkArgument(this.runner != null, "execute parameter required");
      return new ServiceMethod(this, this.featureList, this.autoResolve, this.requestId);
    }
  }
}
