// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

import java.util.List;

public abstract class OperatorEvaluator {

    public List<Operator> operators;

    public void unsupported(String name) {
    }

    public abstract Value apply(String name, ExecutionContext ec, List list);
}
