// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import java.util.Map;

public class ProviderMap<K, V> {

    public ProviderMap(Map<K, V> entries) {
    }
}
