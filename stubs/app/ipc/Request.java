// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.ipc;

import android.os.Bundle;

public class Request {

    public int id;
    public int what;
    public Bundle data;

    public boolean isOneWay() {
        return false;
    }

    public void fail(RequestException e) {
    }
}
