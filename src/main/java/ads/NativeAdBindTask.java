/*
 * Assembles a native ad once its data and state futures are complete. It first builds a component
 * from the session, context, ad data, ad state and JSON. It then installs that component's
 * listeners into the ad state's listener holder and into the assembler's media listener holder,
 * and attaches active-view tracking to the ad's web view. Finally it returns the native ad made by
 * the same component. call blocks on both futures, and a failed future ends the call with
 * ExecutionException.
 */
package ads;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

import common.ConfigCallback;

public final class NativeAdBindTask implements Callable {
    public final NativeAdAssembler source;
    public final ObservableFuture adDataFuture;
    public final ObservableFuture adStateFuture;
    public final AdSession session;
    public final AdContext context;
    public final JSONObject json;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        NativeAdAssembler source = this.source;
        Future adDataFuture = this.adDataFuture;
        Future adStateFuture = this.adStateFuture;
        AdSession session = this.session;
        AdContext context = this.context;
        JSONObject json = this.json;
        Objects.requireNonNull(source);
        // Each get blocks until its future completes. A failure there leaves call before any
        // listener is installed.
        NativeAdData adData = (NativeAdData) adDataFuture.get();
        NativeAdState adState = (NativeAdState) adStateFuture.get();
        // The component is built from three modules: request data from the session and context,
        // the ad data wrapped with variant 6, and the JSON paired with the ad state.
        NativeAdComponent component = source.componentFactory.create(new AdRequestModule(session, context, null),
                new ValueModule(adData, 6),
                new NativeJsonModule(json, adState));
        CustomClickHandler clickHandler = component.clickHandler();
        // The custom-click handler is registered only when it has a listener, so an ad without one
        // gets no /nativeAdCustomClick route.
        if (clickHandler.listener != null) {
            clickHandler.registry.register("/nativeAdCustomClick", clickHandler);
        }
        NativeListenerSet nativeListeners = component.nativeListeners();
        Objects.requireNonNull(nativeListeners);
        NativeListenerHolder listenerHolder = adState.listenerHolder;
        AdClickEmitter clickEmitter = nativeListeners.clickEmitter;
        ImpressionEmitter impressionEmitter = nativeListeners.impressionEmitter;
        AdLoadEmitter loadEmitter = nativeListeners.loadEmitter;
        AppEventEmitter appEventEmitter = nativeListeners.appEventEmitter;
        AdEventEmitter eventEmitter = nativeListeners.eventEmitter;
        Objects.requireNonNull(eventEmitter);
        NativeAdEventForwarder nativeForwarder = new NativeAdEventForwarder(eventEmitter);
        // All five listener fields are set under the holder's lock, so readers that lock the same
        // holder see either the old set or the new one, never a mix.
        synchronized (listenerHolder) {
            listenerHolder.clickEmitter = clickEmitter;
            listenerHolder.impressionEmitter = impressionEmitter;
            listenerHolder.loadEmitter = loadEmitter;
            listenerHolder.appEventEmitter = appEventEmitter;
            listenerHolder.eventForwarder = nativeForwarder;
        }
        AdContext adContext = nativeListeners.adContext;
        AdResponse response = nativeListeners.response;
        // Under the ad state's lock, a pending web view future gets a callback that runs on the
        // state's executor when the future completes. With no future, nothing is attached.
        synchronized (adState) {
            ObservableFuture<AdWebView> webViewFuture = adState.webViewFuture;
            if (webViewFuture != null) {
                ConfigCallback callback = new ConfigCallback(adContext, response, 7, null);
                Executor executor = adState.executor;
                webViewFuture.addListener(new ListenerRunnable(webViewFuture, callback, 3), executor);
            }
        }
        ActiveViewBinder activeViewBinder = component.activeViewBinder();
        AdWebView webView = adData.webView();
        Objects.requireNonNull(activeViewBinder);
        // Active-view tracking is set up only when the ad data has a web view. The tracker watches
        // the web view's container view, three listeners run on the binder's executor, and the
        // unit listener is pointed at the web view. Track and untrack messages from the web view
        // are then routed back to the binder.
        if (webView != null) {
            activeViewBinder.tracker.setView(webView.getContainerView());
            activeViewBinder.tracker.addListener(new ActiveViewListener(webView), activeViewBinder.executor);
            activeViewBinder.tracker.addListener(new ActiveViewStateListener(webView), activeViewBinder.executor);
            activeViewBinder.tracker.addListener(activeViewBinder.unitListener, activeViewBinder.executor);
            activeViewBinder.unitListener.webView = webView;
            webView.registerHandler("/trackActiveViewUnit", new ViewMessageHandler(activeViewBinder, 2));
            webView.registerHandler("/untrackActiveViewUnit", new ViewCommandHandler(activeViewBinder, 2));
        }
        // The media listeners are installed the same way, into the holder owned by the assembler's
        // media listener provider.
        MediaListenerSet mediaListeners = component.mediaListeners();
        MediaListenerProvider mediaListenerProvider = source.mediaListenerProvider;
        Objects.requireNonNull(mediaListeners);
        MediaListenerHolder mediaHolder = mediaListenerProvider.holder;
        AdClickEmitter mediaClickEmitter = mediaListeners.clickEmitter;
        ImpressionEmitter mediaImpressionEmitter = mediaListeners.impressionEmitter;
        AdLoadEmitter mediaLoadEmitter = mediaListeners.loadEmitter;
        AppEventEmitter mediaAppEventEmitter = mediaListeners.appEventEmitter;
        AdEventEmitter mediaEventEmitter = mediaListeners.eventEmitter;
        Objects.requireNonNull(mediaEventEmitter);
        MediaEventForwarder mediaForwarder = new MediaEventForwarder(mediaEventEmitter);
        VideoEventEmitter videoEmitter = mediaListeners.videoEmitter;
        // Same locking as for the native listeners, this time with six fields, the extra one being
        // the video emitter.
        synchronized (mediaHolder) {
            mediaHolder.clickEmitter = mediaClickEmitter;
            mediaHolder.impressionEmitter = mediaImpressionEmitter;
            mediaHolder.loadEmitter = mediaLoadEmitter;
            mediaHolder.appEventEmitter = mediaAppEventEmitter;
            mediaHolder.eventForwarder = mediaForwarder;
            mediaHolder.videoEmitter = videoEmitter;
        }
        // The native ad comes from the same component whose listeners were just installed.
        return component.nativeAd();
    }

    /**
     * Stores every argument for a later call to call. None of them is read until then.
     */
    public NativeAdBindTask(NativeAdAssembler source, ObservableFuture adDataFuture, ObservableFuture adStateFuture,
            AdSession session, AdContext context, JSONObject json) {
        this.source = source;
        this.adDataFuture = adDataFuture;
        this.adStateFuture = adStateFuture;
        this.session = session;
        this.context = context;
        this.json = json;
    }
}
