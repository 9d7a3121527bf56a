// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package f4;

public class Preconditions {

    public static void checkArgument(boolean expression) {
    }
}
