// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package base;

import android.os.Parcel;

public abstract class ParcelableBase {

    public abstract void writeToParcel(Parcel dest, int flags);
}
