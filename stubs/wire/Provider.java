// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ and wire/ call.
package wire;

public interface Provider<T> {

    T get();
}
