// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package m4;

public class ByteArrayWrapper<T> extends ObjectWrapper {

    public ByteArrayWrapper(T value) {
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        return null;
    }
}
