// Stand-in for a Play services internal type; only what the fragments in app/api/ and app/measurement/ call.
package app.measurement;

public class Flag<T> {

    public String key;

    public T get(Object value) {
        return null;
    }
}
