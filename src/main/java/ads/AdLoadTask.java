/*
 * Acts as an asynchronous step that builds and loads a banner ad by one of two near-identical
 * paths, chosen by type. Both paths create an ad web view, attach it through the listener, create
 * the ad through the provider's factory with a listener bound to the view, register a lifecycle
 * task, and bind a controller. Each then chains the web view's page load into a
 * BannerResultTransform that runs on the provider's executor. The static path also passes a
 * BannerFormat and binds its overlay before it fills the result slot, while the dynamic path fills
 * the slot first and passes the context to its listener.
 */
package ads;

import android.view.View;

public final class AdLoadTask implements AsyncTransform {

    /**
     * Type 0 selects the static path and any other value the dynamic path, and source is cast to
     * match, so the two must agree.
     */
    public final int type;

    public final Object source;
    public final AdRequest adRequest;
    public final AdConfig adConfig;
    public final ViewAttachListener listener;

    public AdLoadTask(Object source, AdRequest adRequest, AdConfig adConfig, ViewAttachListener listener, int type) {

        this.type = type;

        this.source = source;
        this.adRequest = adRequest;
        this.adConfig = adConfig;
        this.listener = listener;
    }

    @Override
    public final PendingResult apply(Object o) throws WebViewCreationException {

        // The input object is ignored, and the result depends only on the fields.
        switch (type) {

            case 0: {
                return loadStaticBanner((StaticBannerLoader) source, adRequest, adConfig, listener);
            }

            default: {
                return loadDynamicBanner((DynamicBannerLoader) source, adRequest, adConfig, listener);
            }
        }
    }

    private PendingResult loadStaticBanner(final StaticBannerLoader provider,
                                           final AdRequest request,
                                           final AdConfig config,
                                           final ViewAttachListener listener) throws WebViewCreationException {

        // Web view creation may throw WebViewCreationException, which propagates out of apply.
        AdWebView webView = provider.webViewFactory.create(

                provider.environment.webViewSettings,
                request,
                (AdRequestParams) config.requestHolder.params);

        ((AdWebViewImpl) webView).inner.setRenderFlag(request.renderFlag);

        listener.attach(provider.context, (View) webView);

        // The listener receives this empty slot before the ad exists; the slot is filled once the
        // ad is created and bound.
        final ResultSlot<StaticBannerAd> ready = new ResultSlot<>();

        StaticBannerAd adapter = provider.adFactory.create(

                new AdRequestCallback(

                        config, request, null

                ),

                new ListenerBinding(

                        new StaticBannerListener(

                                provider.tracker,
                                ready,
                                request,
                                webView,
                                provider.environment,
                                provider.extensionEnabled,
                                provider.extension

                        ), webView,

                        8

                ),

                new BannerFormat(

                        request.formatIndex

                )
        );

        // The overlay is bound with a false flag, and the extension is passed only when it is
        // enabled, otherwise null.
        adapter.getOverlayController().bind(webView, false, provider.extensionEnabled ? provider.extension : null);

        ready.set(adapter);

        // The lifecycle listener uses task code 0 and runs on the shared ad executor.
        adapter.getLifecycle().addListener(new WebViewTask(webView, 0), AdExecutors.shared);

        adapter.getOverlayController();

        // The returned result completes only after the page load finishes and
        // BannerResultTransform, in mode 0, has processed it on the provider's executor.
        return AdHelpers.transformAsync(

                WebViewLoader.load(
                        webView,
                        request.loadParams.primaryParam,
                        request.loadParams.secondaryParam),

                new BannerResultTransform(
                        provider,
                        webView,
                        request,
                        adapter,
                        0),

                provider.executor

        );
    }

    private PendingResult loadDynamicBanner(final DynamicBannerLoader loader,
                                            final AdRequest request,
                                            final AdConfig config,
                                            final ViewAttachListener listener) throws WebViewCreationException {

        // Follows the same creation and attach steps as the static path, using the dynamic
        // loader's fields.
        AdWebView webView = loader.webViewFactory.create(

                loader.environment.webViewSettings,
                request,
                (AdRequestParams) config.requestHolder.params);

        ((AdWebViewImpl) webView).inner.setRenderFlag(request.renderFlag);

        listener.attach(loader.context, (View) webView);

        final ResultSlot<DynamicBannerAd> ready = new ResultSlot<>();

        // Unlike the static path, no BannerFormat is passed, and the listener also receives the
        // loader's context.
        DynamicBannerAd adapter = loader.adFactory.create(

                new AdRequestCallback(

                        config, request, null

                ),

                new ListenerBinding(

                        new DynamicBannerListener(

                                loader.context,
                                loader.tracker,
                                ready,
                                request,
                                webView,
                                loader.environment,
                                loader.extensionEnabled,
                                loader.extension

                        ), webView,

                        8
                )
        );

        // Here the slot is filled before the lifecycle listener and the controller binding,
        // whereas the static path binds its overlay first.
        ready.set(adapter);

        adapter.getLifecycle().addListener(new WebViewTask(webView, 2), AdExecutors.shared);

        // The view controller is bound with a true flag, and the extension is passed only when it
        // is enabled.
        adapter.getViewController().bind(
                webView, true, loader.extensionEnabled ? loader.extension : null
        );

        adapter.getViewController();

        // The transform runs in mode 1 so it can tell this path apart from the static one.
        return AdHelpers.transformAsync(

                WebViewLoader.load(
                        webView,
                        request.loadParams.primaryParam,
                        request.loadParams.secondaryParam),

                new BannerResultTransform(
                        loader,
                        webView,
                        request,
                        adapter,
                        1),

                loader.executor

        );
    }
}
