// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

import java.util.Iterator;
import java.util.List;

public interface Value {

    Value UNDEFINED = new UndefinedValue();

    default Iterator<Value> getIterator() {
        return null;
    }

    default Value invoke(String method, ExecutionContext ec, List<Value> list) {
        return null;
    }

    default Double getDouble() {
        return null;
    }

    default Boolean getBoolean() {
        return null;
    }

    default String getString() {
        return null;
    }

    default Value copy() {
        return null;
    }
}
