// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package y5;

import android.content.Context;

import java.util.Set;

import w6.Dependency;

public class DependencyResolver {

    public Context get(Class<Context> type) {
        return null;
    }

    public Set getAll(Class<Dependency> type) {
        return null;
    }
}
