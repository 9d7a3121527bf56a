/*
 * Creates one process-wide HTTP request queue on first construction and submits string requests to
 * it. The first constructor, under a static lock, initializes the ad flags and picks one of two
 * queue setups by a flag: a cache in an admob_volley cache subdirectory with an ad network stack,
 * or a smaller cache from a cache-directory supplier with a plain network. Later constructions
 * reuse that queue. enqueueRequest uses the static queue directly, so a manager must be
 * constructed first, and it returns the future given to both the request and its failure listener.
 */
package ads.core;

import android.content.Context;

import java.io.File;
import java.util.Map;

import ads.AdFlags;
import ads.ClientSingleton;
import ads.DebugEventLogger;
import ads.DiskCache;
import ads.HeaderException;
import ads.HttpNetwork;
import ads.HttpRequestQueue;
import ads.PendingResult;
import ads.RequestLogEvent;
import ads.UrlConnectionStack;
import cache.CacheDirSupplier;

public final class VolleyQueueManager {
    public static final Object queueLock = new Object();
    public static HttpRequestQueue requestQueue;

    public VolleyQueueManager(Context context) {
        // Falls back to the given context when it has no application context.
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (queueLock) {
            // The null check and the assignment both happen under queueLock, so concurrent
            // constructors build only one queue.
            if (requestQueue == null) {
                AdFlags.initialize(applicationContext);
                HttpRequestQueue queue = null;
                if (ClientSingleton.instance.flagStore.get(AdFlags.volleyCacheInCacheDir).booleanValue()) {
                    AdNetworkStack networkStack = new AdNetworkStack(applicationContext, new UrlConnectionStack());
                    File file = new File(applicationContext.getCacheDir(), "admob_volley");
                    // 20971520 is 20 × 1024 × 1024, four times the 5242880 used in the other
                    // branch.
                    queue = new HttpRequestQueue(new DiskCache(file, 20971520), networkStack, 4);
                    queue.start();
                } else {
                    HttpNetwork network = new HttpNetwork(new UrlConnectionStack());
                    CacheDirSupplier cacheDirSupplier = new CacheDirSupplier(context.getApplicationContext());
                    HttpRequestQueue fallbackQueue = new HttpRequestQueue(new DiskCache(cacheDirSupplier, 5242880), network, 4);
                    fallbackQueue.start();
                    queue = fallbackQueue;
                }
                // The queue is stored in the field only after start has been called.
                requestQueue = queue;
            }
        }
    }

    public final PendingResult<String> enqueueRequest(int method, String url, Map<String, String> headers, byte[] body) {
        ResponseFuture<String> future = new ResponseFuture<>();
        RequestFailureListener failureListener = new RequestFailureListener(url, future, 0);
        DebugEventLogger logger = new DebugEventLogger(null);
        AdStringRequest request = new AdStringRequest(method, url, future, failureListener, body, headers, logger);
        // Headers are collected only for logging. A HeaderException is logged, and the request is
        // still queued.
        if (DebugEventLogger.isEnabled()) {
            try {
                Map<String, String> requestHeaders = request.collectHeaders();
                if (DebugEventLogger.isEnabled()) {
                    logger.log("onNetworkRequest", new RequestLogEvent(url, "GET", requestHeaders, body));
                }
            } catch (HeaderException e) {
                AdLog.error(e.getMessage());
            }
        }
        requestQueue.add(request);
        return future;
    }
}
