// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package f9;

public interface EventListener {

    void logEvent(Object event);
}
