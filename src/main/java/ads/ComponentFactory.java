/*
 * Builds an AdListenerBundle by taking one instance from each of eleven providers of ad event
 * emitters: click, video, lifecycle, event, metadata, overlay, app event, reward, load, failure
 * and unload. The providers are fixed at construction. Each get call asks every provider again, so
 * whether the emitters inside a bundle are shared or new depends on what each provider returns.
 */
package ads;

public final class ComponentFactory implements InstanceFactory {
    public final InstanceProvider<AdClickEmitter> clickEmitterProvider;
    public final InstanceProvider<VideoEventEmitter> videoEmitterProvider;
    public final InstanceProvider<AdLifecycleEmitter> lifecycleEmitterProvider;
    public final InstanceProvider<AdEventEmitter> eventEmitterProvider;
    public final InstanceProvider<AdMetadataEmitter> metadataEmitterProvider;
    public final InstanceProvider<AdOverlayEmitter> overlayEmitterProvider;
    public final InstanceProvider<AppEventEmitter> appEventEmitterProvider;
    public final InstanceProvider<RewardEmitter> rewardEmitterProvider;
    public final InstanceProvider<AdLoadEmitter> loadEmitterProvider;
    public final InstanceProvider<AdFailureEmitter> failureEmitterProvider;
    public final InstanceProvider<AdUnloadEmitter> unloadEmitterProvider;

    /**
     * Each call creates a new AdListenerBundle. The arguments follow the order the
     * AdListenerBundle constructor expects, with one value per provider, so reordering them here
     * would route an emitter to the wrong slot wherever two parameters share a type.
     */
    @Override
    public final Object get() {
        return new AdListenerBundle(clickEmitterProvider.get(), videoEmitterProvider.get(), lifecycleEmitterProvider.get(),
                eventEmitterProvider.get(), metadataEmitterProvider.get(), overlayEmitterProvider.get(),
                appEventEmitterProvider.get(), rewardEmitterProvider.get(), loadEmitterProvider.get(),
                failureEmitterProvider.get(), unloadEmitterProvider.get());
    }

    /**
     * Stores the eleven providers without calling any of them. No emitter is created until get
     * runs, and each provider is stored in the field of the same kind.
     */
    public ComponentFactory(InstanceProvider<AdClickEmitter> clickEmitterProvider,
            InstanceProvider<VideoEventEmitter> videoEmitterProvider,
            InstanceProvider<AdLifecycleEmitter> lifecycleEmitterProvider,
            InstanceProvider<AdEventEmitter> eventEmitterProvider,
            InstanceProvider<AdMetadataEmitter> metadataEmitterProvider,
            InstanceProvider<AdOverlayEmitter> overlayEmitterProvider,
            InstanceProvider<AppEventEmitter> appEventEmitterProvider,
            InstanceProvider<RewardEmitter> rewardEmitterProvider,
            InstanceProvider<AdLoadEmitter> loadEmitterProvider,
            InstanceProvider<AdFailureEmitter> failureEmitterProvider,
            InstanceProvider<AdUnloadEmitter> unloadEmitterProvider) {
        this.clickEmitterProvider = clickEmitterProvider;
        this.videoEmitterProvider = videoEmitterProvider;
        this.lifecycleEmitterProvider = lifecycleEmitterProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.metadataEmitterProvider = metadataEmitterProvider;
        this.overlayEmitterProvider = overlayEmitterProvider;
        this.appEventEmitterProvider = appEventEmitterProvider;
        this.rewardEmitterProvider = rewardEmitterProvider;
        this.loadEmitterProvider = loadEmitterProvider;
        this.failureEmitterProvider = failureEmitterProvider;
        this.unloadEmitterProvider = unloadEmitterProvider;
    }
}
