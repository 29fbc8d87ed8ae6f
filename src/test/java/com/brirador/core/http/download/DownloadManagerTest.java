/*
 * Drives DownloadManager against a local StubServer and watches it through one DownloadObserver
 * whose callbacks write into atomic fields. The test thread polls those fields while idling the
 * Robolectric main looper, so callbacks posted there get to run. The success case compares the
 * saved file byte for byte with a second fetch of the same URL, then passes the reported path to
 * FileUtils.openFile and inspects the intent that starts. The failure case checks that a missing
 * resource reports an error and leaves nothing at the target path.
 */
package com.brirador.core.http.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.brirador.core.utils.FileUtils;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Self-update: the published APK is downloaded into the app's files and handed to the package installer.
 */
@RunWith(HostRunner.class)
public class DownloadManagerTest {

    private StubServer server;
    private Application app;
    /**
     * Set by onSuccess to the saved path and null until then; waitUntil treats it as one of its
     * two stop conditions.
     */
    private final AtomicReference<String> done = new AtomicReference<>();
    private final AtomicReference<Throwable> failed = new AtomicReference<>();
    /**
     * Records only the final progress call: true when progress equals the total on the isDone
     * call, so a download that ended short leaves it false.
     */
    private final AtomicBoolean progressDone = new AtomicBoolean();

    /**
     * The callbacks may run on another thread than the test, which reads the results through these
     * atomics.
     */
    private final DownloadObserver observer = new DownloadObserver() {
        @Override
        public void onProgress(long totalProgress, long progress, boolean isDone) {
            if (isDone) progressDone.set(progress == totalProgress);
        }

        @Override
        public void onSuccess(String filePath) {
            done.set(filePath);
        }

        @Override
        public void onFailure(Throwable e) {
            failed.set(e);
        }
    };

    @Before
    public void setUp() throws Exception {
        // The URLs below are built from server.port(), so they follow whatever port the server
        // actually uses.
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // FileProvider caches its roots per authority in a static map; each test has a new data directory.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadedApkIsOpenedWithTheInstaller() throws Exception {
        String url = "http://127.0.0.1:" + server.port() + "/files/pontexlife-5.0.20240901.apk";
        File target = new File(app.getFilesDir(), "Brirador/o2o/update.apk");

        DownloadManager.getInstance().download(url, target.getPath(), DownloadModel.RE_DOWNLOAD, observer);
        // Stops on either callback, so a failure ends the wait at once and is reported by the
        // assertNull below rather than by a timeout.
        waitUntil(() -> done.get() != null || failed.get() != null);

        assertNull(failed.get());
        assertEquals(target.getAbsolutePath(), done.get());
        assertTrue(progressDone.get());
        byte[] published;
        // Fetches the same URL a second time for the expected bytes, so the test never hard-codes
        // the file's contents.
        try (InputStream in = new URL(url).openStream()) {
            published = in.readAllBytes();
        }
        assertArrayEquals(published, Files.readAllBytes(target.toPath()));

        // Uses the path the observer reported, so this also checks that the reported path is the
        // one the install step can open.
        FileUtils.openFile(app, done.get());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data must be a content URI from the app's own provider authority, the package name
        // plus ".provider".
        assertEquals(app.getPackageName() + ".provider", install.getData().getAuthority());
        // Without the read grant, the receiving installer could not open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void missingFileFailsAndLeavesNoFile() {
        File target = new File(app.getFilesDir(), "Brirador/o2o/missing.apk");

        DownloadManager.getInstance().download("http://127.0.0.1:" + server.port() + "/files/none.apk",
                target.getPath(), DownloadModel.RE_DOWNLOAD, observer);
        waitUntil(() -> done.get() != null || failed.get() != null);

        assertNull(done.get());
        assertNotNull(failed.get());
        // A failed download must leave no partial or empty file behind.
        assertFalse(target.exists());
    }

    /**
     * Polls the condition every 20 ms for up to 30 s, idling the main looper on each round so
     * posted callbacks run; the deadline or an interruption becomes an AssertionError that fails
     * the test.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
