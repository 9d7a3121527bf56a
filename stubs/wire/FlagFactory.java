// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

public class FlagFactory {

    public FlagFactory(Namespace namespace) {
    }

    public FlagKey<Boolean> createFlag(String name, boolean defaultValue) {
        return null;
    }
}
