// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class MessageBuilder<M, B> {

    public M message;
    public M instance;
    public boolean needsCopy;
    public boolean isBuilt;

    public MessageBuilder(M defaultInstance) {
    }

    public void copyOnWrite() {
    }

    public M build() {
        return null;
    }
}
