/*
 * Rebuilds a DataResult from a Parcel by reading tagged fields until it reaches the end offset
 * returned by readHeader.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import g4.ParcelUtils;

public final class DataCreator implements Parcelable.Creator {
    public DataCreator() {
        super();
    }

    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        // These defaults stand for fields absent from the parcel: name null, value -1 and code 0.
        String name = null;
        long value = -1L;
        int code = 0;
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids 1, 2 and 3
            // fill name, code and value, and unknown ids are skipped so that extra fields do not
            // stop the read.
            switch (((char) header)) {
                case 1: {
                    name = ParcelUtils.readString(parcel, header);
                    break;
                }
                case 2: {
                    code = ParcelUtils.readInt(parcel, header);
                    break;
                }
                case 3: {
                    value = ParcelUtils.readLong(parcel, header);
                    break;
                }
                default: {
                    ParcelUtils.skipField(parcel, header);
                }
            }
        }

        ParcelUtils.checkEnd(parcel, end);
        return new DataResult(name, code, value);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new DataResult[size];
    }
}
