// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class MediaListenerHolder {
    public AdClickEmitter clickEmitter;
    public ImpressionEmitter impressionEmitter;
    public AdLoadEmitter loadEmitter;
    public AppEventEmitter appEventEmitter;
    public MediaEventForwarder eventForwarder;
    public VideoEventEmitter videoEmitter;
}
