// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class MediaListenerSet {
    public AdClickEmitter clickEmitter;
    public ImpressionEmitter impressionEmitter;
    public AdLoadEmitter loadEmitter;
    public AppEventEmitter appEventEmitter;
    public AdEventEmitter eventEmitter;
    public VideoEventEmitter videoEmitter;
}
