// Stand-in for an internal type of the bundled Google libraries; only what the fragments in ads/, ads/core/ and app/api/ call.
package ads;

import java.util.Map;

public interface EventSink {

    default void accept(TrackedEvent event) {
    }

    default String format(TrackedEvent event) {
        return null;
    }

    default void enqueue(TrackedEvent event) {
    }

    default void dispatch(String name, Map<String, ?> params) {
    }

    default void emit(StatusEvent event) {
    }

    default void sendSignal(Object data) {
    }
}
