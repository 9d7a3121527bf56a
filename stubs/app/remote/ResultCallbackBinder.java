// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.remote;

import android.os.Binder;

import app.tasks.TaskSource;

public class ResultCallbackBinder extends Binder {

    public ResultCallbackBinder(TaskSource source) {
    }
}
