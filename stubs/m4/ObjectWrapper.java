// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package m4;

public class ObjectWrapper {
}
