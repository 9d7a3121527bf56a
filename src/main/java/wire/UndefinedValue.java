/*
 * Script value for undefined. As a number it is NaN, as a boolean false and as a string the text
 * undefined; it has no iterator and throws on any method call.
 */
package wire;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements Value {
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    // All UndefinedValue instances are equal to one another.
    return obj instanceof UndefinedValue;
  }

  @Override
  public final Iterator<Value> getIterator() {
    return null;
  }

  @Override
  public final Value invoke(String method, ExecutionContext ec, List<Value> list) {
    throw new IllegalStateException(String.format("Undefined has no function %s", method));
  }

  @Override
  public final Double getDouble() {
    return Double.NaN;
  }

  @Override
  public final Boolean getBoolean() {
    return Boolean.FALSE;
  }

  @Override
  public final String getString() {
    return "undefined";
  }

  @Override
  public final Value copy() {
    // Returns the shared Value.UNDEFINED constant instead of a new instance.
    return Value.UNDEFINED;
  }
}
