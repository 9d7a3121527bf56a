/*
 * Interface with two type parameters and no methods; the builder uses it as the type of its
 * runner.
 */
package app.api;

public interface Mapper<T, U> {
}
