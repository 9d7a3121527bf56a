// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package serial;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelWriter {

    public static int beginObject(Parcel parcel, int header) {
        return 0;
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    }

    public static void endObject(Parcel parcel, int start) {
    }
}
