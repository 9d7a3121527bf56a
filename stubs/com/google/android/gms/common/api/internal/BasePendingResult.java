// Stand-in for Play services' BasePendingResult; only what the fragments in app/api/ call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class BasePendingResult<R> {

    public void b(Status status) {
    }
}
