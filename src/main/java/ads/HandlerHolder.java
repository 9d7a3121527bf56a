/*
 * Holds an Android Handler together with a DispatchListener, both set once at construction.
 */
package ads;

import android.os.Handler;

public final class HandlerHolder
{
    public final Handler handler;
    public final DispatchListener listener;

    public HandlerHolder(Handler handler, DispatchListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
