/*
 * Checks the web cache model and utility classes under Robolectric. It covers how module JSON maps
 * to cache paths and file names, and how an offline resource picks a patch or complete package and
 * counts attempts. It also covers the fields a report body serialises, the MD5 check and recursive
 * delete on temp files, and ProviderHelper's defaults before and after an IH5CacheProvider is
 * registered through a services file.
 */
package com.norvarel.open.webcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvarel.open.webcache.model.CacheResource;
import com.norvarel.open.webcache.model.OfflineRecord;
import com.norvarel.open.webcache.model.OfflineResource;
import com.norvarel.open.webcache.model.ReportBody;
import com.norvarel.open.webcache.util.FileDeleter;
import com.norvarel.open.webcache.util.FileVerifier;
import com.norvarel.open.webcache.util.ProviderHelper;
import com.norvarel.open.webcache.model.ModuleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebCacheTest {

    private final Gson gson = new Gson();

    @Test
    public void moduleConfigPlacesModulesUnderTheCacheRoot() {
        Context context = RuntimeEnvironment.getApplication();
        // getSavePath and getZipPath build on the manager's root, so init must run first.
        WebCacheManager.getInstance().init(context);
        List<CacheResource> modules = gson.fromJson("{\"module\":["
                + "{\"id\":1,\"version\":1024,\"host\":\"h5.game.test\",\"path\":\"/shop\",\"type\":\"offline\"},"
                + "{\"id\":2,\"version\":7,\"host\":\"h5.game.test\",\"path\":\"/bag\",\"type\":\"online\"}]}",
                ModuleConfig.class).getModules();
        String root = new File(context.getFilesDir(), "webcache").getAbsolutePath();
        assertEquals(2, modules.size());
        // The save path is the root, then the host, then the module path, for example
        // root/h5.game.test/shop.
        assertEquals(root + "/h5.game.test/shop", modules.get(0).getSavePath());
        assertEquals(root + "/h5.game.test/bag", modules.get(1).getSavePath());
        // The zip path is a shared zip folder under the root, whatever the module's host or path.
        assertEquals(root + "/zip", modules.get(1).getZipPath());
        // File names come from the version: 1024 gives 1024.zip and 7 gives 7.patch.
        assertEquals("1024.zip", modules.get(0).getZipFileName());
        assertEquals("7.patch", modules.get(1).getPatchFileName());
        assertTrue(modules.get(0).isOffline());
        assertFalse(modules.get(1).isOffline());
    }

    @Test
    public void offlineResourceChoosesPatchOrCompleteAndGivesUpAfterTwoFailuresOfOneKind() {
        // Fields shared by both resources. The string is left unclosed so each variant can add
        // fields and close it.
        String json = "{\"type\":\"update\",\"version\":3,\"patch_md5\":\"p5\",\"complete_md5\":\"c5\","
                + "\"complete_bag_url\":\"http://cdn.test/c.zip\"";
        OfflineResource patch = gson.fromJson(json + ",\"patch_bag_url\":\"http://cdn.test/p.patch\"}", OfflineResource.class);
        OfflineResource complete = gson.fromJson(json + "}", OfflineResource.class);
        // When a patch_bag_url is present, mode 1 picks the patch URL, patch_md5 and a .patch
        // name.
        assertEquals(1, patch.getMode());
        assertEquals("http://cdn.test/p.patch", patch.getBagUrl());
        assertEquals("p5", patch.getMd5());
        assertEquals("3.patch", patch.getTargetFileName());
        // Without one, mode 0 falls back to the complete package URL, complete_md5 and a .zip
        // name.
        assertEquals(0, complete.getMode());
        assertEquals("http://cdn.test/c.zip", complete.getBagUrl());
        assertEquals("c5", complete.getMd5());
        assertEquals("3.zip", complete.getTargetFileName());

        // One attempt each of patch, complete and bag stays within the limit.
        patch.incrementPatchAttempts();
        patch.incrementCompleteAttempts();
        patch.incrementBagAttempts();
        assertFalse(patch.hasExceededAttempts());
        // A second bag attempt exceeds it: the limit is two failures of one kind, not three in
        // total.
        patch.incrementBagAttempts();
        assertTrue(patch.hasExceededAttempts());
        // Resetting clears the counters, so the limit is no longer exceeded.
        patch.resetAttempts();
        assertFalse(patch.hasExceededAttempts());
    }

    @Test
    public void reportBodyCarriesTheDeviceIdAsDtu() {
        H5CacheConfig config = new H5CacheConfig();
        config.dtu = "device-1";
        config.platform = 2;
        config.appVersion = 30010000L;
        JsonObject json = gson.toJsonTree(new ReportBody(config, Collections.singletonList(new OfflineRecord()))).getAsJsonObject();
        // The config's dtu, platform and appVersion are copied into the body, with appVersion
        // under the JSON name app_version.
        assertEquals("device-1", json.get("dtu").getAsString());
        assertEquals(2, json.get("platform").getAsInt());
        assertEquals(30010000L, json.get("app_version").getAsLong());
        assertEquals(1, json.getAsJsonArray("offline").size());
    }

    @Test
    public void fileDeleterAndVerifier() throws Exception {
        File dir = Files.createTempDirectory("webcache").toFile();
        File nested = new File(dir, "a/b");
        assertTrue(nested.mkdirs());
        File file = new File(nested, "c.txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "d.txt").toPath(), new byte[1]);

        // The expected digest is given in upper case, and the test expects it to match anyway.
        assertTrue(FileVerifier.verifyFileMd5(file.getPath(), "900150983CD24FB0D6963F7D28E17F72"));
        assertFalse(FileVerifier.verifyFileMd5(file.getPath(), "00000000000000000000000000000000"));
        assertFalse(FileVerifier.verifyFileMd5(file.getPath(), ""));
        assertFalse(FileVerifier.verifyFileMd5(new File(dir, "missing").getPath(), "900150983cd24fb0d6963f7d28e17f72"));

        // Returns true once everything, including the root folder, is removed; a second call on
        // the now-missing folder returns false.
        assertTrue(FileDeleter.deleteRecursively(dir.getPath()));
        assertFalse(dir.exists());
        assertFalse(FileDeleter.deleteRecursively(dir.getPath()));
    }

    /**
     * Returns values unlike every default, so each getter shows whether the registered provider or
     * the fallback answered.
     */
    public static class Provider implements IH5CacheProvider {
        public boolean isEnable() { return true; }
        public String getPlatformId() { return "h5-7"; }
        public boolean isDebug() { return true; }
        public boolean isDelayReport() { return true; }
        public int getReportPercent() { return 25; }
        public String getMemberId() { return "member-9"; }
        public boolean isInside() { return true; }
    }

    @Test
    public void providerHelperDefaultsThenTheRegisteredProvider() throws Exception {
        // Before any provider is registered, ProviderHelper falls back to unavailable, empty ids,
        // 100 percent and false flags.
        assertFalse(ProviderHelper.isAvailable());
        assertEquals("", ProviderHelper.getPlatformId());
        assertEquals(100, ProviderHelper.getReportPercent());
        assertEquals("", ProviderHelper.getMemberId());
        assertFalse(ProviderHelper.isDebug() || ProviderHelper.isDelayReport() || ProviderHelper.isInside());

        File dir = Files.createTempDirectory("services").toFile();
        File services = new File(dir, "META-INF/services/" + IH5CacheProvider.class.getName());
        assertTrue(services.getParentFile().mkdirs());
        Files.write(services.toPath(), Provider.class.getName().getBytes(StandardCharsets.UTF_8));
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        // ServiceLoader.load(Class) searches the thread's context class loader, so this loader,
        // with the temp folder on its path, makes Provider visible.
        thread.setContextClassLoader(new URLClassLoader(new URL[] {dir.toURI().toURL()}, getClass().getClassLoader()));
        try {
            assertTrue(ProviderHelper.isAvailable());
        } finally {
            // Restoring the loader keeps the swap from leaking into other tests.
            thread.setContextClassLoader(previous);
        }
        // These calls run after the old loader is back, so the test expects ProviderHelper to keep
        // the provider it found in isAvailable.
        assertEquals("h5-7", ProviderHelper.getPlatformId());
        assertEquals(25, ProviderHelper.getReportPercent());
        assertEquals("member-9", ProviderHelper.getMemberId());
        assertTrue(ProviderHelper.isDebug() && ProviderHelper.isDelayReport() && ProviderHelper.isInside());
    }
}
