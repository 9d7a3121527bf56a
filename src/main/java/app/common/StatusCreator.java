/*
 * Rebuilds a StatusResult from a Parcel, reading two int codes, an optional PendingIntent and a
 * message from tagged fields that may come in any order.
 */
package app.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import g4.ParcelUtils;

public final class StatusCreator implements Parcelable.Creator {
    public StatusCreator() {
        super();
    }

    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        // Fields missing from the parcel keep these defaults: both codes 0, and the intent and
        // message null.
        String message = null;
        int secondCode = 0;
        int firstCode = 0;
        PendingIntent intent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field: 1 is the first code, 2 the second
            // code, 3 the PendingIntent and 4 the message. Other ids are skipped.
            switch (((char) header)) {
                case 1: {
                    firstCode = ParcelUtils.readInt(parcel, header);
                    break;
                }
                case 2: {
                    secondCode = ParcelUtils.readInt(parcel, header);
                    break;
                }
                case 3: {
                    intent = ParcelUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                }
                case 4: {
                    message = ParcelUtils.readString(parcel, header);
                    break;
                }
                default: {
                    ParcelUtils.skipField(parcel, header);
                }
            }
        }

        ParcelUtils.checkEnd(parcel, end);
        // The constructor takes firstCode before secondCode, matching field ids 1 and 2.
        return new StatusResult(firstCode, secondCode, intent, message);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}
