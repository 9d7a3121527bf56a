// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.measurement;

public class LogWriter {

    public void log(String message) {
    }

    public void logWithValue(String message, Object value) {
    }
}
