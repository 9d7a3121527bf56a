// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ call.
package app.measurement;

public interface ValueSupplier {

    Object supply();
}
