// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

import android.os.Bundle;

public class BundleHandler extends BundleReceiverStub {

    public void handleBundle(Bundle bundle) {
    }
}
