/*
 * Downloads a URL into a file on a new thread named FileDownloader, so download returns at once
 * and every callback runs on that thread. A non-200 status becomes an IOException. That exception,
 * like any failure to connect, read or write, reaches onFailed wrapped in an APIStatus.
 */
package com.norvarel.framework.http.download;

import com.norvarel.framework.http.callback.DownloadCallback;
import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.ProgressUpdateEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL into a file on a thread of its own, telling the callback after each block read.
 */
public class FileDownloader {

    public static void download(final String url, final File file, final DownloadCallback callback) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                // Stays -1 when the server sends no length, so progress events then carry a total
                // of -1.
                long total = connection.getContentLengthLong();
                long bytes = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        bytes += n;
                        // Fires once per block read with the running count; after blocks of 8192
                        // and 4000 bytes, bytes is 12192.
                        callback.onProgress(new ProgressUpdateEvent(bytes, total));
                    }
                }
                // Runs only after try-with-resources has closed both streams, so the file is fully
                // written when onSuccess receives it.
                callback.onSuccess(file);
            } catch (IOException e) {
                callback.onFailed(new APIStatus(e));
            }
        }, "FileDownloader").start();
    }
}
