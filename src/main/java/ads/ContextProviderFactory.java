/*
 * Builds a new ContextProvider on each get() from the current instances of four injected
 * providers: request context, config, storage and clock.
 */
package ads;

public final class ContextProviderFactory implements ProviderFactory<ContextProvider> {

    public final InstanceProvider<RequestContextSource> contextProvider;
    public final InstanceProvider<ConfigSource> configProvider;
    public final InstanceProvider<StorageSource> storageProvider;
    public final InstanceProvider<ClockSource> clockProvider;

    public ContextProviderFactory(InstanceProvider<RequestContextSource> contextProvider, InstanceProvider<ConfigSource> configProvider, InstanceProvider<StorageSource> storageProvider, InstanceProvider<ClockSource> clockProvider) {

        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final ContextProvider get() {

        // The providers are queried in a fixed order, context, config, storage and then clock.
        RequestContextSource context = this.contextProvider.get();
        ConfigSource config = this.configProvider.get();
        StorageSource storage = this.storageProvider.get();
        ClockSource clock = this.clockProvider.get();

        return new ContextProvider(context, config, storage, clock);
    }
}
