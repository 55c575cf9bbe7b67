/*
 * Small replacement for the NoHttp client (not served by Maven Central): the members HttpUtil calls,
 * doing real HTTP through HttpURLConnection.
 */
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.RequestQueue;

public class NoHttp {

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }
}
