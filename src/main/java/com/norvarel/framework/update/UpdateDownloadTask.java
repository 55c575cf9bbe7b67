/*
 * Downloads an update file and reports its progress both to an IUpdateCallback and to a system
 * notification. start stores the target file and notification settings, then hands a
 * DownloadCallbackAdapter to FileDownloader. That adapter calls back into publishProgress,
 * onDownloadComplete or onDownloadError. Each of these routes through updateNotification, which
 * refills the shared NotificationConfig from the file before building. callback and appContext are
 * public fields and must be assigned before start, because every path dereferences them.
 */
package com.norvarel.framework.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;

import com.norvarel.framework.http.download.FileDownloader;
import com.norvarel.framework.http.download.Status;
import com.norvarel.framework.http.model.ProgressUpdateEvent;
import com.norvarel.framework.update.basic.NotificationBuilder;
import com.norvarel.framework.update.basic.NotificationConfig;
import com.norvarel.framework.update.download.IUpdateCallback;

import java.io.File;

public class UpdateDownloadTask {

    private File file;

    public IUpdateCallback callback;

    public Context appContext;

    private Notification notification;
    private NotificationManager notificationManager;

    /**
     * Minimum gap between notification refreshes, in seconds; progress reaches the callback on
     * every event regardless.
     */
    private int intervalSeconds;
    /**
     * Uptime in milliseconds of the last notification refresh; starting at 0 means the first
     * progress event refreshes as soon as device uptime exceeds the interval.
     */
    private long lastProgressTime;

    private NotificationConfig notificationConfig;

    /**
     * Downloads url into file, reporting to callback and to a notification on appContext, both of
     * which must be set first.
     */
    public void start(String url, File file, NotificationConfig notificationConfig, int intervalSeconds) {
        this.file = file;
        this.notificationConfig = notificationConfig;
        this.intervalSeconds = intervalSeconds;
        FileDownloader.download(url, file, new DownloadCallbackAdapter(this));
    }

    synchronized void publishProgress(final ProgressUpdateEvent event) {

        long bytes = event.bytes;
        long total = event.total;

        // Clamps reported bytes to the total so listeners never see more than 100 percent, e.g.
        // bytes 1050 of total 1000 is passed on as 1000.
        if (event.bytes > event.total) {
            bytes = event.total;
        }

        this.callback.onProgress(new ProgressUpdateEvent(bytes, total));

        // Throttles the notification: with intervalSeconds 2, an event 1500 ms after the last
        // refresh only updates the callback, while one 2100 ms after also redraws the
        // notification.
        if (SystemClock.elapsedRealtime() - lastProgressTime > intervalSeconds * 1000) {
            updateNotification(appContext, new ProgressUpdateEvent(Status.RUNNING, bytes, total));

            lastProgressTime = SystemClock.elapsedRealtime();
        }
    }

    final void onDownloadComplete() {

        callback.onSuccess(file.getAbsolutePath());

        notifyStatus(appContext, Status.COMPLETED);
    }

    void onDownloadError(Throwable throwable) {

        callback.onFailed(throwable, false, false);

        notifyStatus(appContext, Status.CANCELLED);
    }

    private void notifyStatus(Context context, Status status) {
        updateNotification(context, new ProgressUpdateEvent(status));
    }

    private void updateNotification(Context context, ProgressUpdateEvent event) {

        // Overwrites the caller's config on every refresh, so title and content always show the
        // downloaded file's name.
        notificationConfig.iconRes = R.drawable.fake_ic_launcher;
        notificationConfig.content = file.getName();
        notificationConfig.file = file;
        notificationConfig.title = file.getName();

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notification = new NotificationBuilder().build(context, notificationConfig, event);

        // A null notification from the builder means nothing is posted or cancelled for this
        // event.
        if (notification != null)
            if (event.status == Status.COMPLETED) {
                // Completion removes the progress notification instead of posting a final one.
                notificationManager.cancel(notificationConfig.getNotificationId());
            } else {
                notificationManager.notify(notificationConfig.getNotificationId(), notification);
            }
    }
}
