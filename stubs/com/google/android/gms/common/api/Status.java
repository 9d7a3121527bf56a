// Stand-in for Play services' Status; only what the fragments in app/api/ call.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class Status {
    public PendingIntent t;
}
