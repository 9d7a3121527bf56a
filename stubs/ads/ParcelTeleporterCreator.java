// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelTeleporterCreator implements Parcelable.Creator<ParcelTeleporter> {

    public ParcelTeleporter createFromParcel(Parcel source) {
        return null;
    }

    public ParcelTeleporter[] newArray(int size) {
        return null;
    }
}
