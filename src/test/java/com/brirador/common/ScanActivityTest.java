/*
 * Opens ScanActivity with no camera frame set and checks that it shows the camera-error toast and
 * stays open; tearDown clears the frame so none carries into other tests.
 */
package com.brirador.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brirador.common.ui.activity.ScanActivity;
import com.brirador.testing.HostRunner;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** QR scan: without a camera the scan screen says so (the scan itself: H5ContainerTest). */
@RunWith(HostRunner.class)
public class ScanActivityTest {

    @After
    public void tearDown() {
        QRCodeView.setCameraFrame(null);
    }

    @Test
    public void withoutACameraItSaysSoAndStays() {
        // Built through its own callingIntent, with no frame set on QRCodeView.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                ScanActivity.Companion.callingIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertEquals("打开相机出错", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
    }
}
