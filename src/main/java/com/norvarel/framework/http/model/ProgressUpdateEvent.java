/*
 * Carries a download's state with bytes done and total expected. The shorter constructors default
 * either to RUNNING with the given counts, or to a bare state with zero counts.
 */
package com.norvarel.framework.http.model;

import com.norvarel.framework.http.download.Status;

public class ProgressUpdateEvent {

    public final Status status;
    public final long bytes;
    public final long total;

    public ProgressUpdateEvent(Status status, long bytes, long total) {
        this.status = status;
        this.bytes = bytes;
        this.total = total;
    }

    public ProgressUpdateEvent(long bytes, long total) {
        this(Status.RUNNING, bytes, total);
    }

    public ProgressUpdateEvent(Status status) {
        this(status, 0, 0);
    }
}
