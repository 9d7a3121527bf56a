package ads.core;

import ads.AdException;
import ads.FailureCallback;
import ads.RequestError;
import ads.RequestErrorListener;
import ads.ResultFuture;

public final class ErrorForwardingListener implements RequestErrorListener, FailureCallback {
    public final ResultFuture listener;

    public ErrorForwardingListener(ResultFuture future) {
        this.listener = future;
    }

    @Override
    public void onError(RequestError error) {
        this.listener.setException(error);
    }

    @Override
    public void onFailure() {
        this.listener.setException(new AdException("Cannot get Javascript Engine"));
    }
}
