// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package w6;

public class Dependency {
}
