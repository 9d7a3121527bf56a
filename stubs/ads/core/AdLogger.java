// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package ads.core;

public class AdLogger {

    public static void error(String message, Throwable cause) {
    }
}
