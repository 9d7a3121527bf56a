// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.params;

import android.os.Parcel;

public class RequestParams {

    public RequestParams(Object first, Object second) {
    }

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
