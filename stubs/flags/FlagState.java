// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package flags;

public class FlagState {
    public static FlagState instance;

    public FlagSet registry;
    public FlagValueSource valueSource;
}
