package wire;

import util.ExceptionHandlerJni;

public final class FlagsSupplier
  implements Provider<FlagsConfig>
{
    public final Provider<FlagsConfig> delegate = ExceptionHandlerJni.memoize(new Lazy(new FlagsConfigFactory()));
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();

    public static boolean isEnabled() {
        INSTANCE.get().isEnabled();
        return true;
    }

    @Override
    public final FlagsConfig get() {
        return this.delegate.get();
    }
}
