// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.callbacks;

public interface ValueReceiver {

    void receive(Object value);
}
