// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.os.Parcel;

public class ParcelHelper {

    public static void writeBinder(Parcel parcel, Object binder) {
    }

    public static void writeParcelable(Parcel parcel, Object value) {
    }
}
