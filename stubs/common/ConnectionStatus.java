// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package common;

public class ConnectionStatus {

    public ConnectionStatus(int statusCode) {
    }
}
