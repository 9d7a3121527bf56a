// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtil {

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return null;
    }
}
