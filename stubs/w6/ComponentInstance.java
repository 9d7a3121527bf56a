// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package w6;

import android.content.Context;

import java.util.Set;

public class ComponentInstance {

    public ComponentInstance(Context context, Set<?> dependencies) {
    }
}
