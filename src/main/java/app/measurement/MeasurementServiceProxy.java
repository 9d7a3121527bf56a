/*
 * Client-side binder proxy that turns each measurement service call into a parcel transaction with
 * a numeric code. Each method gets a data parcel from the base class and writes its arguments in a
 * fixed order that the remote side must read back in the same order. Then it calls transactOneway,
 * which returns nothing, or transactForReply, which returns a reply parcel. Methods with a result
 * read one value from the reply and recycle it before returning. Parcelable arguments, the bundle
 * included, are written through ParcelUtils.writeParcelable.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import wire.BaseBinderProxy;
import wire.ParcelUtils;

public final class MeasurementServiceProxy extends BaseBinderProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void sendEvent(EventParcel eventParcel, ClientInfo clientInfo) {
        Parcel data = obtainData();
        // The event goes before the client info; this order is part of the payload for code 1.
        ParcelUtils.writeParcelable(data, eventParcel);
        ParcelUtils.writeParcelable(data, clientInfo);
        // No reply is read here, so nothing comes back from the service to the caller.
        transactOneway(1, data);
    }

    @Override
    public final void sendUserRecord(UserRecord userRecord, ClientInfo clientInfo) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, userRecord);
        ParcelUtils.writeParcelable(data, clientInfo);
        transactOneway(2, data);
    }

    @Override
    public final void syncClient(ClientInfo clientInfo) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientInfo);
        // Same payload as registerClient; only the transaction code, 18 against 4, tells the
        // service which action is meant.
        transactOneway(18, data);
    }

    @Override
    public final void registerClient(ClientInfo clientInfo) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientInfo);
        transactOneway(4, data);
    }

    @Override
    public final byte[] serializeEvent(EventParcel eventParcel, String origin) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, eventParcel);
        data.writeString(origin);
        // The reply holds one byte array; Parcel.createByteArray returns null when a null array
        // was written.
        Parcel reply = transactForReply(9, data);
        byte[] result = reply.createByteArray();
        // The array is read out before recycling, because a recycled parcel may be reused.
        reply.recycle();
        return result;
    }

    @Override
    public final void setCurrentScreen(long screenId, String screenName, String screenClass, String origin) {
        Parcel data = obtainData();
        // A long and then three strings, in this order, so the remote reader must read them the
        // same way.
        data.writeLong(screenId);
        data.writeString(screenName);
        data.writeString(screenClass);
        data.writeString(origin);
        transactOneway(10, data);
    }

    @Override
    public final String fetchIdentifier(ClientInfo clientInfo) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientInfo);
        Parcel reply = transactForReply(11, data);
        // Parcel.readString may return null if the service wrote a null string.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void sendConditionalRecord(ConditionalRecord conditionalRecord, ClientInfo clientInfo) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, conditionalRecord);
        ParcelUtils.writeParcelable(data, clientInfo);
        transactOneway(12, data);
    }

    @Override
    public final List<ConditionalRecord> getConditionalRecordsFor(String target, String origin, String filter) {
        Parcel data = obtainData();
        // The first argument is not sent; null goes in its place.
        data.writeString(null);
        // Origin and filter follow the null placeholder, so each keeps the position code 17
        // expects.
        data.writeString(origin);
        data.writeString(filter);
        Parcel reply = transactForReply(17, data);
        // Each element is built by ConditionalRecord.CREATOR; a null list written by the service
        // comes back as null.
        ArrayList result = reply.createTypedArrayList(ConditionalRecord.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List<UserRecord> getUserRecordsFor(String target, String origin, String filter, boolean includeAll) {
        Parcel data = obtainData();
        // The first argument is not sent; null goes in its place.
        data.writeString(null);
        data.writeString(origin);
        data.writeString(filter);
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The flag is written as an int, for example includeAll = true becomes 1 and false becomes
        // 0.
        data.writeInt(includeAll ? 1 : 0);
        Parcel reply = transactForReply(15, data);
        ArrayList result = reply.createTypedArrayList(UserRecord.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List<ConditionalRecord> getConditionalRecords(String origin, String filter, ClientInfo clientInfo) {
        // Unlike getConditionalRecordsFor, no placeholder is written, and the client info follows
        // origin and filter under code 16.
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(filter);
        ParcelUtils.writeParcelable(data, clientInfo);
        Parcel reply = transactForReply(16, data);
        ArrayList result = reply.createTypedArrayList(ConditionalRecord.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List<UserRecord> getUserRecords(String origin, String filter, boolean includeAll, ClientInfo clientInfo) {
        Parcel data = obtainData();
        // Order on the wire: origin, filter, the 1/0 flag, then the client info, under code 14.
        data.writeString(origin);
        data.writeString(filter);
        ClassLoader classLoader = ParcelUtils.classLoader;
        data.writeInt(includeAll ? 1 : 0);
        ParcelUtils.writeParcelable(data, clientInfo);
        Parcel reply = transactForReply(14, data);
        ArrayList result = reply.createTypedArrayList(UserRecord.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void sendParameters(Bundle bundle, ClientInfo clientInfo) {
        Parcel data = obtainData();
        // The bundle goes before the client info, like the record-plus-client calls above.
        ParcelUtils.writeParcelable(data, bundle);
        ParcelUtils.writeParcelable(data, clientInfo);
        transactOneway(19, data);
    }

    @Override
    public final void resetClient(ClientInfo clientInfo) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientInfo);
        // Same payload as refreshClient; only the codes 6 and 20 distinguish the two calls.
        transactOneway(6, data);
    }

    @Override
    public final void refreshClient(ClientInfo clientInfo) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientInfo);
        transactOneway(20, data);
    }
}
