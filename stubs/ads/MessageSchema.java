// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import java.io.IOException;

public class MessageSchema {

    public void mergeFrom(Object message, ReaderAdapter reader, ExtensionTable extensionRegistry) throws IOException {
    }

    public void makeImmutable(Object message) {
    }
}
