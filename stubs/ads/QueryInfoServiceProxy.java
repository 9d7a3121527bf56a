// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.os.Parcel;

public class QueryInfoServiceProxy {

    public Parcel obtainData() {
        return null;
    }

    public void transactOneway(int code, Parcel data) {
    }
}
