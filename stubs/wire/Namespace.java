// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

public class Namespace {

    public static Namespace of(String name) {
        return null;
    }
}
