// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.tasks;

import java.util.List;

public class TaskImpl<T> {

    public List<ListenerEntry<T>> listeners;

    public void setResult(T result) {
    }

    public void flushIfComplete() {
    }
}
