/*
 * Builds the download notification from a NotificationConfig and a ProgressUpdateEvent,
 * registering its low-importance channel before each build.
 */
package com.norvarel.framework.update.basic;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.norvarel.framework.http.download.Status;
import com.norvarel.framework.http.model.ProgressUpdateEvent;

/**
 * Builds the download notification: the progress while RUNNING, "Download failed" once CANCELLED.
 */
public class NotificationBuilder {

    private static final String CHANNEL_ID = "update_download";

    public Notification build(Context context, NotificationConfig config, ProgressUpdateEvent event) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Registering a channel id that already exists does not add a second channel, so this can
        // run on every build.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Update", NotificationManager.IMPORTANCE_LOW));
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(config.iconRes)
                .setContentTitle(config.title);
        // Only CANCELLED is shown as a failure; COMPLETED falls to the progress branch like
        // RUNNING.
        if (event.status == Status.CANCELLED) {
            builder.setContentText("Download failed: " + config.content);
        } else {
            // Multiplies before dividing, so 5000 of 20000 gives 25 rather than 0. An unknown
            // total of 0 or -1 gives 0 and an indeterminate bar instead.
            int percent = event.total > 0 ? (int) (event.bytes * 100 / event.total) : 0;
            builder.setContentText(config.content).setOngoing(true).setProgress(100, percent, event.total <= 0);
        }
        return builder.build();
    }
}
