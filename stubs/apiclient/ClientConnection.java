// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package apiclient;

import common.ConnectionStatus;

public class ClientConnection {

    public void onResult(ConnectionStatus status) {
    }
}
