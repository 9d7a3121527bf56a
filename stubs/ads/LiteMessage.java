// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class LiteMessage<M, B> {

    public static <T> void registerDefaultInstance(Class<T> type, T defaultInstance) {
    }

    public static void checkMessageInitialized(LiteMessage message) {
    }

    public static <T> T parseMessage(T defaultInstance, ByteData data, ExtensionTable extensionRegistry) {
        return null;
    }

    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return null;
    }

    public Object createBuilder() {
        return null;
    }
}
