// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ call.
package app.measurement;

public class BaseComponent {

    public ServiceContext serviceContext;

    public BaseComponent(ServiceContext serviceContext) {
    }

    public void checkThread() {
    }
}
