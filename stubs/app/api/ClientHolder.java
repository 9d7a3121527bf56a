// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.api;

import java.util.Map;

import app.client.ApiSpec;

public class ClientHolder<T> {
    public ApiSpec.BaseClient client;
    public Map<ListenerKey<?>, RegisteredListener> listeners;
}
