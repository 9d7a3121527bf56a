// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package y5;

public interface ComponentProvider {

    Object createComponent(DependencyResolver resolver);
}
