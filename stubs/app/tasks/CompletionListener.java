// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.tasks;

public interface CompletionListener {

    void onComplete(BaseTask task);
}
