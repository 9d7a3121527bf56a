// Stand-in for a Play services internal type; only what the fragments in app/api/ and app/measurement/ call.
package app.measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class ServiceContext {

    public Context context;
    public MeasurementConfig config;
    public int componentCount;
    public AtomicInteger initializedCount;

    public AppLogger getLogger() {
        return null;
    }

    public ClientInfo getAppInfo() {
        return null;
    }

    public ServiceConnector getServiceConnector() {
        return null;
    }
}
