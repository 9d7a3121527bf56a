/*
 * Produces a new MediationAdLoader on each request by taking one instance from each of four
 * injected providers: the container, the settings, the adapter source and the ad builder. Whether
 * those dependencies are shared between loaders depends entirely on the providers.
 */
package ads;

public final class AdLoaderFactory<AdT, AdapterT, ListenerT extends AdListenerBase> implements ProviderFactory<MediationAdLoader<AdT, AdapterT, ListenerT>> {

    public final InstanceProvider<AdContainer> containerProvider;
    public final InstanceProvider<AdSettings> settingsProvider;
    public final InstanceProvider<AdapterSource<AdapterT, ListenerT>> adapterProvider;
    public final InstanceProvider<AdBuilder<AdT, AdapterT, ListenerT>> loaderProvider;

    public AdLoaderFactory(InstanceProvider<AdContainer> containerProvider,
                           InstanceProvider<AdSettings> settingsProvider,
                           InstanceProvider<AdapterSource<AdapterT, ListenerT>> adapterProvider,
                           InstanceProvider<AdBuilder<AdT, AdapterT, ListenerT>> loaderProvider) {

        this.containerProvider = containerProvider;
        this.settingsProvider = settingsProvider;
        this.adapterProvider = adapterProvider;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final MediationAdLoader<AdT, AdapterT, ListenerT> get() {

        // The providers are queried in a fixed order, container, settings, adapter source and then
        // builder, and a new loader is built from the results on every call.
        AdContainer container = this.containerProvider.get();
        AdSettings settings = this.settingsProvider.get();
        AdapterSource<AdapterT, ListenerT> adapter = this.adapterProvider.get();
        AdBuilder<AdT, AdapterT, ListenerT> loader = this.loaderProvider.get();

        return new MediationAdLoader<>(container, settings, adapter, loader);
    }
}
