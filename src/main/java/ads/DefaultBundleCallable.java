/*
 * Callable whose shared INSTANCE yields a BundleWriter with no payload and variant 2.
 */
package ads;

import java.util.concurrent.Callable;

public final class DefaultBundleCallable implements Callable {
    public static final Callable INSTANCE = new DefaultBundleCallable();

    @Override
    public final Object call() {
        // Variant 2 takes BundleWriter's default branch, and a null payload writes nothing.
        return new BundleWriter(null, 2);
    }
}
