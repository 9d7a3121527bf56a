// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import java.io.IOException;

public class InvalidMessageException extends IOException {

    public boolean fromReader;

    public InvalidMessageException(IOException cause) {
    }
}
