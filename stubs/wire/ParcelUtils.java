// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ call.
package wire;

import android.os.Parcel;

public class ParcelUtils {

    public static ClassLoader classLoader;

    public static void writeParcelable(Parcel parcel, Object value) {
    }
}
