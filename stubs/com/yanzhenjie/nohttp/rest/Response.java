/*
 * Small replacement for the NoHttp client (not served by Maven Central): the members HttpUtil calls,
 * doing real HTTP through HttpURLConnection.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

public class Response<T> {

    private final T result;
    private final Headers headers;

    Response(T result, Headers headers) {
        this.result = result;
        this.headers = headers;
    }

    public T get() {
        return result;
    }

    public Headers getHeaders() {
        return headers;
    }
}
