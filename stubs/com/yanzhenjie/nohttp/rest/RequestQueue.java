/*
 * Small replacement for the NoHttp client (not served by Maven Central): the members HttpUtil calls,
 * doing real HTTP through HttpURLConnection.
 */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a pool of threads and tells their listeners on the main thread.
 */
public class RequestQueue {

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> pending = ConcurrentHashMap.newKeySet();

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, task -> {
            Thread thread = new Thread(task, "NoHttp");
            thread.setDaemon(true);
            return thread;
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        pending.add(request);
        mainHandler.post(() -> {
            if (pending.contains(request)) {
                listener.onStart(what);
            }
        });
        executor.execute(() -> {
            Response<T> response;
            try {
                response = request.execute();
            } catch (IOException e) {
                response = null;
            }
            final Response<T> result = response;
            mainHandler.post(() -> {
                if (!pending.remove(request)) {
                    return;
                }
                if (result != null) {
                    listener.onSucceed(what, result);
                } else {
                    // A request that fails gets a null response in this stub, where NoHttp passes
                    // a Response carrying the exception.
                    listener.onFailed(what, null);
                }
                listener.onFinish(what);
            });
        });
    }

    public void cancelBySign(Object sign) {
        pending.removeIf(request -> sign.equals(request.cancelSign));
    }

    public void cancelAll() {
        pending.clear();
    }
}
