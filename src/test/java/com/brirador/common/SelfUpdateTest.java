/*
 * Opens MainActivity against the test server, waits for the update popup, confirms it and checks
 * that the APK is saved and opened. The popup is found among shown dialogs by its confirm text
 * "更新". The opening intent is picked out of all started activities by ACTION_VIEW, and the saved
 * file is compared byte for byte with the one the server serves.
 */
package com.brirador.common;

import static com.brirador.common.CommonTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.brirador.main.ui.MainActivity;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Self-update: the main screen finds a newer version (8069), downloads it from the server and opens it. */
@RunWith(HostRunner.class)
public class SelfUpdateTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CommonTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Searches every shown dialog, as other popups may be showing; gives null until the update
     * popup appears, which waitUntil polls for.
     */
    private static ConfirmPopupView updatePopup() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup content = dialog.findViewById(android.R.id.content);
            if (content != null && content.getChildAt(0) instanceof ConfirmPopupView) {
                ConfirmPopupView popup = (ConfirmPopupView) content.getChildAt(0);
                if ("更新".contentEquals(popup.getConfirmTextView().getText())) return popup;
            }
        }
        return null;
    }

    @Test
    public void newerVersionIsDownloadedAndOpened() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> updatePopup() != null);

        updatePopup().getConfirmTextView().performClick();

        // The fixed path under the app's files dir where the download is saved.
        File apk = new File(main.getFilesDir(), "Brirador/o2o/brirador020.apk");
        Intent[] open = new Intent[1];
        waitUntil(() -> {
            // Drains the started-activity queue on each poll, keeping the last ACTION_VIEW intent;
            // other starts are skipped.
            for (Intent i; (i = shadowOf(main.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) open[0] = i;
            }
            return open[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", open[0].getType());
        // Reads the file straight from the server to compare it with the saved copy.
        try (InputStream served = new URL(CommonTestSupport.base(server) + "/files/pontexlife-5.0.20240901.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }
}
