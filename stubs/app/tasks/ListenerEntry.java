// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.tasks;

import java.util.concurrent.Executor;

public class ListenerEntry<T> {

    public ListenerEntry(Executor executor, CompletionListener listener) {
    }
}
