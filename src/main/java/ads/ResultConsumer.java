/*
 * Value consumer that casts its argument to AdResponseListener in every variant and then returns.
 */
package ads;

public final class ResultConsumer implements ValueConsumer {
    public final int variant;

    @Override
    public final void accept(Object obj) {
        // In each branch, a non-null argument that is not an AdResponseListener throws
        // ClassCastException, while null passes the cast.
        switch (variant) {
            case 0: {
                AdResponseListener listener = (AdResponseListener) obj;
                return;
            }
            case 1: {
                AdResponseListener listener = (AdResponseListener) obj;
                return;
            }
            default: {
                AdResponseListener listener = (AdResponseListener) obj;
                return;
            }
        }
    }

    public ResultConsumer(AdRequestHandler owner, int variant) {
        this.variant = variant;
    }
}
