/*
 * Forwards events from FileDownloader's callback to the owning UpdateDownloadTask. Progress goes
 * to publishProgress, success to onDownloadComplete, and failure to onDownloadError with the
 * status's throwable, so the task alone drives the caller's callback and the notification.
 */
package com.norvarel.framework.update;

import com.norvarel.framework.http.callback.DownloadCallback;
import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.ProgressUpdateEvent;

class DownloadCallbackAdapter extends DownloadCallback {

    final UpdateDownloadTask owner;

    DownloadCallbackAdapter(final UpdateDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(final ProgressUpdateEvent event) {

        this.owner.publishProgress(event);
    }

    @Override
    public void onSuccess(final Object data) {

        this.owner.onDownloadComplete();
    }

    @Override
    public void onFailed(final APIStatus status) {

        this.owner.onDownloadError(status.throwable);
    }
}
