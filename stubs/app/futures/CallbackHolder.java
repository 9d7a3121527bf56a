// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.futures;

public class CallbackHolder {
    public Object callback;
}
