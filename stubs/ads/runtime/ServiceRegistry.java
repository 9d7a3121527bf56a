// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads.runtime;

import ads.core.DebugSignalLinker;
import ads.core.TextFormatter;

public class ServiceRegistry {
    public static ServiceRegistry instance;

    public DebugSignalLinker debugSignalLinker;
    public TextFormatter textFormatter;
}
