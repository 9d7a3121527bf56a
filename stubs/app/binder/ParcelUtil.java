// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.binder;

public class ParcelUtil {
    public static int initMarker;
}
