// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public interface AsyncTransform {

    PendingResult apply(Object o) throws WebViewCreationException;
}
