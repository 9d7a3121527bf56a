/*
 * Contract for a host that stores LifecycleCallbacks under string keys, returns them by key and
 * class, exposes its Activity, and starts activities for a result.
 */
package app.api;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
  void addCallback(String str, LifecycleCallback lifecycleCallback);

  <T extends LifecycleCallback> T getCallback(String str, Class<T> cls);

  Activity getActivity();

  void startActivityForResult(Intent intent, int requestCode);
}
