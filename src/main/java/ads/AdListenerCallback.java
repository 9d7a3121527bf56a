/*
 * Callback interface that reports either a loaded ad of type AdT or a load failure.
 */
package ads;

public interface AdListenerCallback<AdT> {
    void onAdLoaded(AdT ad);

    void onAdFailed();
}
