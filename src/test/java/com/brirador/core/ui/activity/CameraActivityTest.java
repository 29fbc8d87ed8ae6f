/*
 * Runs CameraActivity under Robolectric with a fake camera app registered for
 * ACTION_IMAGE_CAPTURE, so the capture intent has something to resolve to. With the permissions
 * granted, the activity must start the capture for a result with an output URI from the app's
 * provider. A RESULT_OK reply must then finish it and return a .jpg File whose name matches that
 * URI. With no permissions, no capture starts and the activity finishes with RESULT_ERROR and a
 * message. setUp clears FileProvider's static root cache so each test's own data directory is
 * used.
 */
package com.brirador.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import com.brirador.testing.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * Taking a photo: CameraActivity hands the system camera a file of the app (through the FileProvider) and returns it.
 */
@RunWith(HostRunner.class)
public class CameraActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider caches its roots per authority in a static map; each test has a new data directory.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Without a resolvable activity for ACTION_IMAGE_CAPTURE, the package manager shadow would
        // report no camera app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void capturedPhotoFileIsReturned() {
        // Grants the camera permission and both storage permissions; the second test grants none,
        // which is its whole difference.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() runs the lifecycle through resume, so the capture request has already been made
        // when it returns.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, CameraActivity.Companion.callIntent(app))
                .setup().get();
        ShadowActivity shadow = shadowOf(activity);

        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());

        // Replies with no data intent: the photo must be the file named in EXTRA_OUTPUT, not
        // anything carried by the reply.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        File photo = (File) shadow.getResultIntent().getSerializableExtra(CameraActivity.EXTRA_FILE);
        assertTrue(photo.getName().endsWith(".jpg"));
        // Ties the returned File to the URI handed to the camera by requiring the same file name
        // on both sides.
        assertEquals(photo.getName(), output.getLastPathSegment());
    }

    @Test
    public void withoutCameraPermissionNoCameraStartsAndAnErrorReturns() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, CameraActivity.Companion.callIntent(app))
                .setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Null means no activity was started for a result at all.
        assertNull(shadow.getNextStartedActivityForResult());
        assertTrue(activity.isFinishing());
        assertEquals(CameraActivity.RESULT_ERROR, shadow.getResultCode());
        assertNotNull(shadow.getResultIntent().getStringExtra(CameraActivity.EXTRA_MESSAGE));
    }
}
