/*
 * Exposes a callable as the native function internal.appMetadata: each call ignores its arguments,
 * runs the callable and converts the result to a Value.
 */
package wire;

import androidx.emoji2.text.MergedHelpers;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends NativeFunction {
    public final Callable<Object> callable;

    public AppMetadataFunction(Callable callable) {
        super("internal.appMetadata");
        this.callable = callable;
    }

    @Override
    public final Value call(ExecutionContext ec, List<Value> list) {
        try {
            return MergedHelpers.toValue(this.callable.call());
        } catch (Exception exception) {
            // Any exception from the callable becomes undefined instead of reaching the script.
            return Value.UNDEFINED;
        }
    }
}
