// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package ads;

public class AdLoaderSession {

    public static void handleResult(AdLoaderSession session, LoadResult result) {
    }
}
