/*
 * Remote client whose account, scope, feature and version queries return fixed answers: no last
 * message, no account needed or provided, empty scopes, an empty feature array and minimum version
 * 0. It also acts as a ServiceConnection. requestService and setCompletionCallback do nothing.
 */
package app.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.client.ApiSpec;
import app.common.DataResult;
import app.internal.AccountProvider;
import app.internal.BaseRemoteClient;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class ServiceClient implements ApiSpec.RemoteClient, ServiceConnection {
  @Override
  public final String getLastMessage() {
    return null;
  }

  @Override
  public final boolean isConnected() {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final boolean providesAccount() {
    return false;
  }

  @Override
  public final void connect(BaseRemoteClient.ConnectionCallback connectionCallback) {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final void requestService(AccountProvider accountProvider, Set<Scope> set) {
  }

  @Override
  public final boolean requiresAccount() {
    return false;
  }

  @Override
  public final void setCompletionCallback(BaseRemoteClient.CompletionCallback completionCallback) {
  }

  @Override
  public final Set<Scope> getScopes() {
    return Collections.emptySet();
  }

  @Override
  public final void disconnect(String str) {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final boolean isConnecting() {
    Thread.currentThread();
    throw null;
  }

  @Override
  public final DataResult[] getFeatures() {
    // A fresh empty array is returned on each call.
    return new DataResult[0];
  }

  @Override
  public final int getMinVersion() {
    return 0;
  }

  @Override
  public final String getServicePackage() {
    Objects.requireNonNull(null, "null reference");
    throw null;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    throw null;
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    throw null;
  }
}
