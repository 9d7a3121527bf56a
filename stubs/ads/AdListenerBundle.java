// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class AdListenerBundle {

    public AdListenerBundle(AdClickEmitter clickEmitter, VideoEventEmitter videoEmitter, AdLifecycleEmitter lifecycleEmitter, AdEventEmitter eventEmitter, AdMetadataEmitter metadataEmitter, AdOverlayEmitter overlayEmitter, AppEventEmitter appEventEmitter, RewardEmitter rewardEmitter, AdLoadEmitter loadEmitter, AdFailureEmitter failureEmitter, AdUnloadEmitter unloadEmitter) {
    }
}
