/*
 * Turns request errors and engine failures into exceptional completion of one shared result
 * future: a request error is set as the exception as it is, while onFailure sets an AdException
 * saying the Javascript engine can't be obtained.
 */
package ads.core;

import ads.AdException;
import ads.FailureCallback;
import ads.RequestError;
import ads.RequestErrorListener;
import ads.ResultFuture;

public final class ErrorForwardingListener implements RequestErrorListener, FailureCallback {
    public final ResultFuture future;

    public ErrorForwardingListener(ResultFuture future) {
        this.future = future;
    }

    @Override
    public void onError(RequestError error) {
        this.future.setException(error);
    }

    @Override
    public void onFailure() {
        this.future.setException(new AdException("Cannot get Javascript Engine"));
    }
}
