// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class MediationAdLoader<AdT, AdapterT, ListenerT> {

    public MediationAdLoader(AdContainer container, AdSettings settings, AdapterSource<AdapterT, ListenerT> adapterSource, AdBuilder<AdT, AdapterT, ListenerT> builder) {
    }

    public static String describeError(String adapterName, int errorCode) {
        return null;
    }
}
