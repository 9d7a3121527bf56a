// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.runtime;

import ads.ClientState;

public class RuntimeServices {
    public static RuntimeServices instance;

    public ClientState clientState;
}
