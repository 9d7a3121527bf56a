// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.client;

import com.google.android.gms.common.api.Status;

public class ApiFailure extends Exception {

    public ApiFailure(Status status) {
    }
}
