// Stand-in for a Play services internal type; only what the fragments in app/api/ and app/measurement/ call.
package app.measurement;

public class ClientInfo {

    public String getAppId() {
        return null;
    }
}
