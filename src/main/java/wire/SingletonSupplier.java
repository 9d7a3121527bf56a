package wire;

import util.ExceptionHandlerJni;

public final class SingletonSupplier
  implements Provider<Config>
{
    public final Provider<Config> delegate = ExceptionHandlerJni.memoize(new Lazy(new ConfigFactory()));
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    @Override
    public final Config get() {
        return this.delegate.get();
    }
}
