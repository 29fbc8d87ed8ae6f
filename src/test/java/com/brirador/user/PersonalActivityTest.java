/*
 * Exercises PersonalActivity for a user logged in as owner 2205, using a stub server that setUp
 * starts before the login. The avatar test drives the upload by hand. It fakes the camera result
 * with a JPEG the test writes itself, builds the real UCropActivity from the crop intent, and
 * feeds the crop result back. The log-out and deletion tests confirm the dialog, wait until
 * BTLoginActivity is started, and then check local state and the server.
 */
package com.brirador.user;

import static com.brirador.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.brirador.common.global.LocalManager;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.brirador.user.ui.BTLoginActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Personal info: avatar upload, log out and delete account from PersonalActivity. */
@RunWith(HostRunner.class)
public class PersonalActivityTest {

    private StubServer server;
    private PersonalActivity activity;

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.startServer();
        // The login uses the server URL that startServer stored, so it must run after startServer
        // and before the activity is built.
        UserTestSupport.loggedInAs2205();
        activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads one field of the first record the server returns for NWCode 8016, owner 2205 and
     * precinct 101. Assertions therefore see the server's state rather than what the screen shows.
     */
    private String userField(String name) throws Exception {
        return UserTestSupport.ask(server, "8016", "{\"OwnerID\":2205,\"PrecinctID\":101}")
                .getAsJsonArray("Record").get(0).getAsJsonObject().get(name).getAsString();
    }

    private void confirm() {
        // Taps "确定" on the most recently shown dialog. clickText fails the test if no shown view
        // carries that text.
        UserTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    private String nextStartedClass() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns from the queue, so each call yields
        // the next started intent, or null when none is queued. Tests poll this through waitUntil.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Avatar → 拍照 → the camera's photo → the crop screen → the upload: the server keeps the cropped file. */
    @Test
    public void croppedAvatarIsUploadedAndSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted before the tap, because the flow under test
        // takes a photo and reads and writes files.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A small real JPEG, 40 by 30 pixels at quality 90, acts as the camera's photo, so the
        // crop screen has an actual image to load.
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        activity.findViewById(R.id.iv_person_avatar).performClick();
        UserTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera result carries the photo file under extra_file. Idling the main looper lets
        // the activity handle that result and start the crop screen.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("extra_file", photo));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // Building UCropActivity from the crop intent runs the crop for real. Its RESULT_OK and
        // its result intent are then handed back to PersonalActivity as the crop result.
        Activity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());

        waitUntil(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload is checked on the server side: the stored LogoUrl must end in the cropped
        // file's name, not photo.jpg.
        assertTrue(userField("LogoUrl").endsWith("crop_image.jpg"));
    }

    @Test
    public void logOutReturnsToLogin() {
        activity.findViewById(R.id.tv_person_log_out).performClick();
        confirm();

        // Log-out finishes asynchronously. The wait ends when BTLoginActivity is started, and only
        // then must the login flag be false.
        waitUntil(() -> BTLoginActivity.class.getName().equals(nextStartedClass()));
        assertFalse(LocalManager.getInstance().getLoginStatus());
    }

    @Test
    public void deleteAccountRemovesItOnTheServer() throws Exception {
        activity.findViewById(R.id.tv_person_cancellation).performClick();
        confirm();

        waitUntil(() -> BTLoginActivity.class.getName().equals(nextStartedClass()));
        // Deleting the account resets the stored owner id to 0, and the server no longer accepts
        // the old phone and password.
        assertEquals(0, LocalManager.getInstance().getOwnerId());
        assertFalse(UserTestSupport.canLogIn(server, "13800000001", "abc12345"));
    }
}
