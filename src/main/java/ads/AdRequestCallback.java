/*
 * Plays one of two callback roles depending on the constructor. In one, it forwards a mediation
 * load failure to a custom-event callback. In the other, it sends a query-info request over a
 * one-way binder transaction 2, carrying a callback stub, the ad unit and the adapter name.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

import common.LoadError;
import mediation.LoadCallback;
import util.AdLogger;

public final class AdRequestCallback implements LoadCallback, ListenerDispatch {

    public final Object owner;

    public final Object adapterName;
    public final Object adUnit;

    public AdRequestCallback(Object owner, Object adUnit, Object adapterName) {
        this.owner = owner;
        this.adUnit = adUnit;
        this.adapterName = adapterName;
    }

    /**
     * A null adapter name is replaced by a fixed default adapter class name.
     */
    public AdRequestCallback(AdConfig owner, AdRequest adRequest, String adapterName) {

        this.owner = owner;
        this.adUnit = adRequest;

        this.adapterName = adapterName==null?

                "com.google.ads.mediation.admob.AdMobAdapter":

                adapterName;
    }

    /**
     * Valid only for instances built with an AdConfig owner, since any other owner fails the cast.
     */
    public AdRequestParams getAdapterConfig() {
        return (AdRequestParams) ((AdConfig) owner).requestHolder.params;
    }

    /**
     * Custom-event role: onAdFailedToLoad casts owner to CustomEventCallback.
     */
    public AdRequestCallback(CustomEventWrapper adapter, CustomEventCallback owner, MediationAdListener adUnit) {
        this.adapterName = adapter;
        this.owner = owner;
        this.adUnit = adUnit;
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        // The error is converted to its internal form, and a RemoteException from the callback is
        // logged rather than rethrown.
        try {
            ((CustomEventCallback) owner).onFailure(error.toInternalError());
        } catch (RemoteException e) {
            AdLogger.logError("", e);
        }
    }

    @Override
    public void dispatch(Object object) {

        // Dispatch role: expects owner to be a QueryInfoRequestImpl and both other fields to be
        // strings.
        QueryInfoRequest owner = (QueryInfoRequest) this.owner;

        String adUnit = (String) this.adUnit;

        String adapterName = (String) this.adapterName;

        QueryInfoServiceProxy service = (QueryInfoServiceProxy) object;

        QueryInfoCallbackStub callback = new QueryInfoCallbackStub(
                ((QueryInfoRequestImpl) owner).first,
                ((QueryInfoRequestImpl) owner).second);

        // The parcel must hold the callback binder, the ad unit and then the adapter name, in the
        // order the receiving side reads them; the call is one-way, so no reply is read.
        Parcel data = service.obtainData();

        ParcelHelper.writeBinder(data,
                callback);

        data.writeString(adUnit);
        data.writeString(adapterName);

        service.transactOneway(2, data);
    }
}
