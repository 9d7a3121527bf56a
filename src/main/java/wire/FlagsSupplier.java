/*
 * Process-wide provider of a FlagsConfig that is built lazily, once, through a memoizing provider.
 */
package wire;

import util.Providers;

public final class FlagsSupplier
  implements Provider<FlagsConfig>
{
    public final Provider<FlagsConfig> delegate = Providers.memoize(new Lazy(new FlagsConfigFactory()));
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();

    /**
     * Forces the config to load, ignores its answer and always returns true.
     */
    public static boolean isEnabled() {
        INSTANCE.get().isEnabled();
        return true;
    }

    @Override
    public final FlagsConfig get() {
        return this.delegate.get();
    }
}
