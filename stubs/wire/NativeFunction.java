// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

import java.util.List;

public abstract class NativeFunction {

    public NativeFunction(String name) {
    }

    public abstract Value call(ExecutionContext ec, List<Value> list);
}
