// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ and wire/ call.
package wire;

public class Config {

    public long getLongValue() {
        return 0;
    }

    public long getValue() {
        return 0;
    }
}
