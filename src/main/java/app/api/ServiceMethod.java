/*
 * Runs a built ApiMethod by sending a binder transaction. The runner's kind picks the target. Kind
 * 1 sends ReportData one-way to the reporting service and completes the task at once. Any other
 * kind makes a two-way call to the service proxy and passes a callback binder that wraps the
 * TaskSource.
 */
package app.api;

import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BaseProxy;
import app.binder.ParcelUtil;
import app.client.ApiSpec;
import app.common.DataResult;
import app.internal.ReportData;
import app.params.RequestParams;
import app.remote.ParcelSupport;
import app.remote.RemoteServiceClient;
import app.remote.ResultCallbackBinder;
import app.remote.ServiceProxy;
import app.runners.RunnerSpec;
import app.tasks.TaskSource;
import app.telemetry.ReportingClient;
import app.telemetry.ReportingServiceProxy;

public final class ServiceMethod extends ApiMethod {
  public final ApiMethod.ApiMethodBuilder builder;

  public ServiceMethod(ApiMethod.ApiMethodBuilder apiMethodBuilder, DataResult[] features, boolean autoResolve, int featureId) {
    super(features, autoResolve, featureId);
    this.builder = apiMethodBuilder;
  }

  @Override
  public final void execute(ApiSpec.BaseClient client, TaskSource source) throws RemoteException {
    switch (((RunnerSpec) this.builder.runner).kind) {
      default:
        // Default comes first in the switch but ends in a return, so control never falls through
        // into case 1.
        ServiceProxy serviceProxy = (ServiceProxy) ((RemoteServiceClient) client).getService();
        RequestParams params = new RequestParams(null, null);
        ResultCallbackBinder callbackBinder = new ResultCallbackBinder(source);

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(serviceProxy.descriptor);
        int marker = ParcelSupport.initMarker;
        // The 1 marks the parcelable that follows as present.
        data.writeInt(1);
        params.writeToParcel(data, 0);
        // The callback binder carries the TaskSource to the service, so the task is completed
        // later through that binder, not here.
        data.writeStrongBinder(callbackBinder);

        Parcel reply = Parcel.obtain();
        try {
          serviceProxy.remote.transact(1, data, reply, 0);
          // Rethrows an exception that the service wrote into the reply. Both parcels are recycled
          // in finally either way.
          reply.readException();
          return;
        } finally {
          data.recycle();
          reply.recycle();
        }
      case 1:
        ReportData reportData = (ReportData) ((RunnerSpec) this.builder.runner).argument;
        BaseProxy proxy = (ReportingServiceProxy) ((ReportingClient) client).getService();

        Parcel reportParcel = Parcel.obtain();
        reportParcel.writeInterfaceToken(proxy.descriptor);
        int marker2 = ParcelUtil.initMarker;
        // A 0 marker stands for null report data; otherwise a 1 comes before the data.
        if (reportData == null) {
          reportParcel.writeInt(0);
        } else {
          reportParcel.writeInt(1);
          reportData.writeToParcel(reportParcel, 0);
        }
        try {
          // Flag 1 makes this a one-way transaction, so there is no reply parcel and no wait for
          // the remote side.
          proxy.remote.transact(1, reportParcel, null, 1);
        } finally {
          reportParcel.recycle();
        }
        // The task succeeds with null right after the send. If transact throws, this line is
        // skipped and the exception propagates.
        source.task.setResult(null);
        return;
    }
  }
}
