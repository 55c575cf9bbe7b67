package com.norvarel.framework.update.basic;

import java.io.File;

/**
 * What the download notification shows; one notification per target file.
 */
public class NotificationConfig {

    public int iconRes;
    public String title;
    public String content;
    public File file;

    public int getNotificationId() {
        // The same path always gives the same ID, so a new download to that file replaces its
        // notification. The file must be set before this is called.
        return file.getAbsolutePath().hashCode();
    }
}
