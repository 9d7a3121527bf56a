// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.tasks;

import java.util.concurrent.Executor;

public class DirectExecutors {
    public static Executor direct;
}
