/*
 * Small replacement for the NoHttp client (not served by Maven Central): the members HttpUtil calls,
 * doing real HTTP through HttpURLConnection.
 */
package com.yanzhenjie.nohttp;

public class Headers {

    private final int responseCode;

    public Headers(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
