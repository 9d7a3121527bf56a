// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.ipc;

public class RequestException extends Exception {

    public RequestException(int errorCode, String message) {
    }
}
