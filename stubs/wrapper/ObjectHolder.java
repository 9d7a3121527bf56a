// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package wrapper;

public class ObjectHolder<T> {

    public ObjectHolder(T value) {
    }
}
