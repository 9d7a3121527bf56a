// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import engine.ResourceHandle;
import load.LoadOptions;

public interface ResourceConverter {

    ResourceHandle wrapResources(ResourceHandle resource, LoadOptions options);
}
