// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package l4;

public class Logger {

    public static void log(String message) {
    }
}
