// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ call.
package app.measurement;

import android.os.Parcelable;

public class UserRecord {
    public static Parcelable.Creator<UserRecord> CREATOR;
}
