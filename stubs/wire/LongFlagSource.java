// Stand-in for a Play services measurement internal type; only what the fragments in app/measurement/ call.
package wire;

public class LongFlagSource {
    public static LongFlagSource INSTANCE;

    public Provider<Config> delegate;
}
