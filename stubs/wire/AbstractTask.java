// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

public abstract class AbstractTask {

    public AbstractTask(AppService service, boolean blocking) {
    }

    public abstract void execute();
    public abstract void onError();
}
