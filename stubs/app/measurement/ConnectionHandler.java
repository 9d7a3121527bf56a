// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ call.
package app.measurement;

public class ConnectionHandler {

    public ConnectionHandler(HandlerInitializer owner) {
    }
}
