/*
 * Builds a request with method code 0 for a URL, whose outcome completes a shared result future.
 * Failures reach the future through an ErrorForwardingListener that wraps it, while delivered
 * responses are set on it directly. When debug event logging is on, the request, the response
 * status and headers, any non-2xx status and a non-null body are each logged.
 */
package ads.core;

import java.util.Map;

import ads.AdRequest;
import ads.BodyLogEvent;
import ads.CacheEntry;
import ads.CacheHeaders;
import ads.DebugEventLogger;
import ads.ErrorLogEvent;
import ads.HttpResult;
import ads.ParsedResult;
import ads.RequestLogEvent;
import ads.ResponseLogEvent;
import ads.ResultFuture;

public final class NetworkRequest extends AdRequest {
    public final ResultFuture<HttpResult> callback;
    public final DebugEventLogger debugLogger;

    public NetworkRequest(String url, Map<String, String> headers, ResultFuture<HttpResult> future) {
        super(0, url, new ErrorForwardingListener(future));
        this.callback = future;
        this.debugLogger = new DebugEventLogger(null);
        if (DebugEventLogger.isEnabled()) {
            this.debugLogger.log("onNetworkRequest", new RequestLogEvent(url, "GET", null, null));
        }
    }

    @Override
    public final ParsedResult<HttpResult> parseResult(HttpResult result) {
        // Cache metadata comes from the response through CacheHeaders.parse and is paired with the
        // raw result.
        CacheEntry entry = CacheHeaders.parse(result);
        return new ParsedResult<>(result, entry);
    }

    @Override
    public final void deliverResult(Object response) {
        HttpResult result = (HttpResult) response;
        DebugEventLogger responseLogger = this.debugLogger;
        Map<String, String> headers = result.headers;
        int statusCode = result.statusCode;
        if (DebugEventLogger.isEnabled()) {
            responseLogger.log("onNetworkResponse", new ResponseLogEvent(statusCode, headers));
            // Any status outside 200 to 299 also logs an error event: 304 and 500 both log one,
            // 204 does not.
            if (statusCode < 200 || statusCode >= 300) {
                responseLogger.log("onNetworkRequestError", new ErrorLogEvent(null, 5));
            }
        }
        DebugEventLogger logger = this.debugLogger;
        byte[] body = result.data;
        if (DebugEventLogger.isEnabled() && body != null) {
            logger.log("onNetworkResponseBody", new BodyLogEvent(body, 6));
        }
        // The future is completed last, after all logging, and with the result whatever its
        // status, so a 500 response still arrives as a success value.
        this.callback.set(result);
    }
}
