/*
 * Map builder that records a provider under the key "Network" and wraps the collected entries in a
 * ProviderMap.
 */
package ads;

import java.util.LinkedHashMap;

import ads.core.MapBuilder;

public final class NetworkParamsBuilder<K, V> extends MapBuilder {
    public final NetworkParamsBuilder putNetwork(InstanceProvider network) {
        ((LinkedHashMap) this.entries).put("Network", network);
        return this;
    }

    public NetworkParamsBuilder() {
        super(1);
    }

    public final ProviderMap<K, V> build() {
        return new ProviderMap<>((LinkedHashMap) this.entries);
    }
}
