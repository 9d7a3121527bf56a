/*
 * Either shows a mediated ad through an adapter or reports a load error to a result slot,
 * depending on the constructor used. In the error role, isShown acts as a once-only latch, so only
 * the first error report for an instance is published. In the show role, isShown instead selects
 * which adapter show method is called.
 */
package ads;

import android.content.Context;

import wrapper.ObjectHolder;

public final class AdPresenter implements AdShower {

    public final Object adData;

    public final Object dispatcher;

    public Object listener;

    public boolean isShown;

    /**
     * Error-reporting role: dispatcher is the ResultSlot that receives events and adData supplies
     * the descriptor used in error descriptions.
     */
    public AdPresenter(MediationAdLoader loader,
                       AdapterInfo config,
                       ResultSlot queue
                       ) {

        this.listener = loader;
        this.adData = config;
        this.dispatcher = queue;
        this.isShown = false;
    }


    /**
     * Show role: dispatcher is the adapter and adData the request whose showMode gates the
     * impression callback.
     */
    public AdPresenter(AdRequest adData, MediationAdapter dispatcher, boolean show) {

        this.listener = null;
        this.adData = adData;
        this.dispatcher = dispatcher;
        this.isShown = show;

    }

    public void emitEvent(AdErrorInfo adError) {

        // The flag selects event type 3 instead of the default type 1 for the same error payload.
        if (true == ClientRegistry.instance.flags.get(Flags.ALTERNATE_ERROR_EVENT)) {

            ((ResultSlot) dispatcher).publish(new AdapterEvent(3, adError));

            return;
        }

        ((ResultSlot) dispatcher).publish(new AdapterEvent(1, adError));
    }

    public synchronized void reportError(int errorCode) {

        // Only the first report is published, and later calls to either reporting method return
        // without doing anything; both methods synchronize on this instance.
        if (isShown) return;

        isShown = true;

        String errorDescription = MediationAdLoader.describeError(((AdapterInfo) adData).descriptor, errorCode);

        emitEvent(new AdErrorInfo(errorCode, errorDescription, "undefined", null, null));
    }

    public synchronized void reportErrorMessage(int errorCode, String message) {

        if (isShown) return;

        isShown = true;

        // A null message falls back to the description derived from the descriptor and error code.
        String errorDescription = null == message ?
                MediationAdLoader.describeError(((AdapterInfo) adData).descriptor, errorCode) :
                message;

        emitEvent(new AdErrorInfo(errorCode, errorDescription, "undefined", null, null));
    }

    @Override
    public final void show(boolean isValid, Context context, ShowCallback listener) throws AdShowException {

        boolean shown;

        try {

            // The context is wrapped before it is handed to the adapter, and isShown picks
            // showAlternate over showDefault.
            shown = isShown
                    ? ((MediationAdapter) dispatcher).showAlternate(new ObjectHolder<>(context))
                    : ((MediationAdapter) dispatcher).showDefault(new ObjectHolder<>(context));

        } catch (Throwable th) {
            // Any throwable from the adapter, including runtime errors, is rethrown as
            // AdShowException.
            throw new AdShowException(th);
        }

        if (!shown) {
            throw new AdShowException("Adapter failed to show.");
        }

        if (listener == null) {
            return;
        }

        // An impression is reported only when the suppress flag is off and the request's showMode
        // is 2.
        if (false == ClientRegistry.instance.flags.get(Flags.SUPPRESS_SHOWN_CALLBACK) && ((AdRequest) adData).showMode == 2) {
            listener.onImpression();
        }
    }
}
