/*
 * Runs a download from request to result. HttpDownloader.startDownload only starts DownloadService
 * through an Intent. The helper builds and starts that service by hand under Robolectric, then
 * polls the app's broadcasts until one carries a final state. Each test checks that state and what
 * is left on disk.
 */
package com.fennotec.pontexlife.module.service.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

/** Downloads (update package, welcome picture): HttpDownloader starts DownloadService, which fetches the file and tells the screens. */
@RunWith(HostRunner.class)
public class DownloadServiceTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        NDApi.getAPI().setServer("http://127.0.0.1:" + server.port());
        app = (Application) AppMgr.getContext();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first final state found in any broadcast with the downloader's action. A
     * broadcast without KEY_DOWNLOAD_STATE counts as DOWNLOADING and is skipped. The helper gives
     * up with an AssertionError after 30 seconds.
     */
    private int download(String url, File to) throws Exception {
        HttpDownloader.getInstance(app).startDownload(url, to.getPath(), HttpDownloader.COMMON_MODE, HttpDownloader.TYPE_JPG);
        // Robolectric records a started service instead of running it, so the captured Intent is
        // used to create the service and run its start command here.
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Each pass idles the main looper so posted work runs, and the short sleep gives the
            // fetch time to finish, since the result arrives asynchronously.
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            for (Intent i : sent) {
                int state = i.getIntExtra(HttpDownloader.KEY_DOWNLOAD_STATE, HttpDownloader.DOWNLOADING);
                // The whole broadcast list is rescanned on every pass, so earlier progress
                // broadcasts are passed over until a success or failure appears.
                if (HttpDownloader.AUTHORITY_ACTION_CODE.equals(i.getAction()) && state != HttpDownloader.DOWNLOADING) return state;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no download result");
    }

    @Test
    public void fileIsFetchedAndTheResultBroadcast() throws Exception {
        File to = new File(Constant.DIR_AD_PHOTO_PATH, "welcome.jpg");

        assertEquals(HttpDownloader.DOWNLOAD_SUCCESS, download("https://download.example/files/green.png", to));
        assertTrue(to.length() > 0);
    }

    @Test
    public void missingFileFailsAndLeavesNothing() throws Exception {
        File to = new File(Constant.DIR_AD_PHOTO_PATH, "missing.jpg");

        assertEquals(HttpDownloader.DOWNLOAD_FAILED, download("https://download.example/files/missing.png", to));
        // A failed download must leave no file at the target path, not even a partial one.
        assertFalse(to.exists());
    }
}
