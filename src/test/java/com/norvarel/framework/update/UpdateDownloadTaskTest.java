/*
 * Runs UpdateDownloadTask under Robolectric against a local HTTP server that serves 20000 zero
 * bytes at /update.apk, recording each callback as a string. One test checks the success path: the
 * final progress, the file size, the notification being removed, and progress clamped to the total
 * on a later publish. The other checks that a 404 reports failure and leaves one notification
 * saying the download failed.
 */
package com.norvarel.framework.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.norvarel.framework.http.model.ProgressUpdateEvent;
import com.norvarel.framework.update.basic.NotificationConfig;
import com.norvarel.framework.update.download.IUpdateCallback;
import com.privevex.ylh.GameCallbacks;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTaskTest {

    /**
     * A CopyOnWriteArrayList, because callbacks may arrive on another thread while the test thread
     * reads the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final UpdateDownloadTask task = new UpdateDownloadTask();
    private HttpServer server;
    private String baseUrl;
    private File file;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/update.apk", exchange -> {
            // A fixed length of 20000 gives the client a known total, which the progress events
            // echo.
            exchange.sendResponseHeaders(200, 20000);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[20000]);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        Context context = RuntimeEnvironment.getApplication();
        file = new File(context.getCacheDir(), "update.apk");
        manager = context.getSystemService(NotificationManager.class);
        task.appContext = context;
        task.callback = new IUpdateCallback() {
            public void onProgress(ProgressUpdateEvent event) { events.add("progress " + event.bytes + "/" + event.total); }
            public void onSuccess(String path) { events.add("success " + path); }
            public void onFailed(Throwable throwable, boolean canceled, boolean retry) { events.add("failed " + throwable.getMessage()); }
        };
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadReportsClampedProgressThenSuccessAndCancelsTheNotification() {
        // An empty NotificationConfig; the assertions below expect the task to title the
        // notification with the file name.
        task.start(baseUrl + "/update.apk", file, new NotificationConfig(), 0);
        GameCallbacks.await(() -> events.contains("success " + file.getAbsolutePath()));
        // The last event is the success, so the one before it must be the final progress, with
        // bytes equal to the total.
        assertEquals("progress 20000/20000", events.get(events.size() - 2));
        assertEquals(20000, file.length());
        // The running notification is expected to be removed once the download succeeds.
        GameCallbacks.await(() -> shadowOf(manager).getAllNotifications().isEmpty());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Publishing more bytes than the total must be reported as 20000/20000 and shown as 100
        // percent.
        task.publishProgress(new ProgressUpdateEvent(25000, 20000));
        assertEquals("progress 20000/20000", events.get(events.size() - 1));
        Notification running = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(100, running.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("update.apk", running.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void failedDownloadReportsAndShowsACancelledNotification() {
        task.start(baseUrl + "/missing.apk", file, new NotificationConfig(), 0);
        GameCallbacks.await(() -> shadowOf(manager).size() == 1);
        // The failure text begins with the HTTP status, and it is the first event, with no
        // progress before it.
        assertTrue(events.get(0), events.get(0).startsWith("failed HTTP 404"));
        Notification failed = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Download failed: update.apk", failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
