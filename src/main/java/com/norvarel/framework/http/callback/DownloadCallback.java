package com.norvarel.framework.http.callback;

import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.ProgressUpdateEvent;

/**
 * Told by a download, on its own thread, of its progress, then of success or failure.
 */
public abstract class DownloadCallback {

    /**
     * Called once per block written, with the running byte count. Never called on the caller's
     * thread.
     */
    public abstract void onProgress(ProgressUpdateEvent event);

    /**
     * @param data the downloaded file
     */
    public abstract void onSuccess(Object data);

    /**
     * Called at most once, and never after onSuccess.
     */
    public abstract void onFailed(APIStatus status);
}
