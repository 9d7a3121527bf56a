// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.internal;

import android.os.Parcel;

public class ReportData {

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
