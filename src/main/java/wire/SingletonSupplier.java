package wire;

import util.Providers;

public final class SingletonSupplier
  implements Provider<Config>
{
    public final Provider<Config> delegate = Providers.memoize(new Lazy(new ConfigFactory()));
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    @Override
    public final Config get() {
        return this.delegate.get();
    }
}
