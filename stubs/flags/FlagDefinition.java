// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package flags;

public class FlagDefinition<T> {

    public T defaultValue;

    public T read(FlagProvider provider) {
        return null;
    }
}
