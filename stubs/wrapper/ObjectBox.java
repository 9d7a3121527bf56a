// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package wrapper;

public class ObjectBox<T> {

    public ObjectBox(T value) {
    }
}
