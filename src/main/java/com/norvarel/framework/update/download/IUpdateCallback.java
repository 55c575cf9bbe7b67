package com.norvarel.framework.update.download;

import com.norvarel.framework.http.model.ProgressUpdateEvent;

public interface IUpdateCallback {

    void onProgress(ProgressUpdateEvent event);

    /**
     * @param path the downloaded file's absolute path
     */
    void onSuccess(String path);

    /**
     * UpdateDownloadTask always passes false for both flags.
     */
    void onFailed(Throwable throwable, boolean canceled, boolean retry);
}
