/*
 * The states a ProgressUpdateEvent carries: running, finished or cancelled.
 */
package com.norvarel.framework.http.download;

public enum Status {
    RUNNING, COMPLETED, CANCELLED
}
