// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

public class StringValue implements Value {

    public StringValue(String value) {
    }
}
