/*
 * Binder-style interface that receives a CallbackResult through dispatchResult.
 */
package ads;

import android.os.IInterface;

public interface IActionCallback extends IInterface {
    void dispatchResult(CallbackResult result);
}
