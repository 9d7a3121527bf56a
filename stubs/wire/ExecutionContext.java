// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

public class ExecutionContext {

    public Value evaluate(Value value) {
        return null;
    }
}
