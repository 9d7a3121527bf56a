// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import media.EventDispatcher;

public class AudioRenderer {
    public EventDispatcher eventDispatcher;
}
