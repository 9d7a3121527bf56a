/*
 * Looks up type adapters by class, with a separate presence check.
 */
package wire;

public interface ClassRegistry {
    boolean hasAdapter(Class<?> clazz);
    TypeAdapter getAdapter(Class<?> clazz);
}
