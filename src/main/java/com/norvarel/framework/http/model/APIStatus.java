/*
 * Wraps the throwable behind a failed request for its callback.
 */
package com.norvarel.framework.http.model;

public class APIStatus {

    public final Throwable throwable;

    public APIStatus(Throwable throwable) {
        this.throwable = throwable;
    }
}
