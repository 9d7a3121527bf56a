// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.tasks;

public class TaskSource<T> {

    public TaskImpl<T> task;

    public void succeed(T result) {
    }

    public void fail(Exception e) {
    }
}
