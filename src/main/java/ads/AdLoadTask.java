package ads;

import android.view.View;

public final class AdLoadTask implements AsyncTransform {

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

        AdWebView res1 = provider.webViewFactory.create(

                provider.environment.webViewSettings,
                request,
                (AdRequestParams) config.requestHolder.params);

        AdWebView res = res1;

        ((AdWebViewImpl) res).inner.setRenderFlag(request.renderFlag);

        listener.attach(provider.context, (View) res);

        final ResultSlot<StaticBannerAd> ready = new ResultSlot<>();

        StaticBannerAd adapter1 = provider.adFactory.create(

                new AdRequestCallback(

                        config, request, null

                ),

                new ListenerBinding(

                        new StaticBannerListener(

                                provider.tracker,
                                ready,
                                request,
                                res,
                                provider.environment,
                                provider.extensionEnabled,
                                provider.extension

                        ), res,

                        8

                ),

                new BannerFormat(

                        request.formatIndex

                )
        );

        StaticBannerAd adapter = adapter1;

        adapter.getOverlayController().bind(res, false, provider.extensionEnabled ? provider.extension : null);

        ready.set(adapter);

        adapter.getLifecycle().addListener(new WebViewTask(res, 0), AdExecutors.shared);

        adapter.getOverlayController();

        return AdHelpers.transformAsync(

                WebViewLoader.load(
                        res,
                        request.loadParams.primaryParam,
                        request.loadParams.secondaryParam),

                new BannerResultTransform(
                        provider,
                        res,
                        request,
                        adapter,
                        0),

                provider.executor

        );
    }

    private PendingResult loadDynamicBanner(final DynamicBannerLoader that,
                                            final AdRequest request,
                                            final AdConfig config,
                                            final ViewAttachListener listener) throws WebViewCreationException {

        AdWebView res1 = that.webViewFactory.create(

                that.environment.webViewSettings,
                request,
                (AdRequestParams) config.requestHolder.params);

        AdWebView res = res1;

        ((AdWebViewImpl) res).inner.setRenderFlag(request.renderFlag);

        listener.attach(that.context, (View) res);

        final ResultSlot<DynamicBannerAd> ready = new ResultSlot<>();

        DynamicBannerAd adapter = that.adFactory.create(

                new AdRequestCallback(

                        config, request, null

                ),

                new ListenerBinding(

                        new DynamicBannerListener(

                                that.context,
                                that.tracker,
                                ready,
                                request,
                                res,
                                that.environment,
                                that.extensionEnabled,
                                that.extension

                        ), res,

                        8
                )
        );

        ready.set(adapter);

        adapter.getLifecycle().addListener(new WebViewTask(res, 2), AdExecutors.shared);

        adapter.getViewController().bind(
                res, true, that.extensionEnabled ? that.extension : null
        );

        adapter.getViewController();

        return AdHelpers.transformAsync(

                WebViewLoader.load(
                        res,
                        request.loadParams.primaryParam,
                        request.loadParams.secondaryParam),

                new BannerResultTransform(
                        that,
                        res,
                        request,
                        adapter,
                        1),

                that.executor

        );
    }
}
