package app.api;

import java.util.Objects;

public final class ListenerKey<L> {
  // Equality with another key always ends in a NullPointerException.
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof ListenerKey) {
      Objects.requireNonNull(obj);
      throw null;
    }
    // Null and any object that is not a ListenerKey compare unequal.
    return false;
  }

  // Always ends in a NullPointerException.
  @Override
  public final int hashCode() {
    System.identityHashCode(null);
    throw null;
  }
}
