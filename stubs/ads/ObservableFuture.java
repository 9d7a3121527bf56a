// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture<T> extends Future<T> {

    void addListener(Runnable listener, Executor executor);
}
