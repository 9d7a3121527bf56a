// Stand-in for Play services' LifecycleCallback; only what the fragments in app/api/ call.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
}
