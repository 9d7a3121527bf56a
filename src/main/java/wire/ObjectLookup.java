/*
 * Resolves a name to an object; what an unknown name yields is left to implementations.
 */
package wire;

public interface ObjectLookup {
	public abstract Object lookup(String name);
}
