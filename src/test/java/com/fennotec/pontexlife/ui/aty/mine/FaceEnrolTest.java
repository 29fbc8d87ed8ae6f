/*
 * Sets up three servers for face enrolment: OwnerSession's server, a DoorController, and a
 * DoorCloud linked to the door's port. System properties point the face SDK at the cloud,
 * AsyncTasks run inline, and one back and one front camera are registered. Each test opens the
 * front camera by firing the surface callback, then feeds NV21 frames of even brightness, each
 * followed by 500 ms of looper time. tearDown clears the cameras and stops the servers in reverse
 * order of their start.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.brirador.stubs.server.DoorCloud;
import com.brirador.stubs.server.DoorController;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.brirador.testing.ShadowJpegYuvImage;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.entranceguard.AuthenticationSuccessAty;
import com.fennotec.pontexlife.ui.aty.entranceguard.MyEntranceGuardAty;
import com.fennotec.pontexlife.ui.widget.face.FaceDetectionSurfaceView;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.talleno.facesdk.FaceProxy;
import com.talleno.facesdk.network.RequestCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/**
 * Face enrolment: from the door page's face entry, the guide opens the face camera, whose frames go to the face
 * cloud stand-in until the face is complete; a dark frame is refused, and the third refusal says why.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowJpegYuvImage.class)
public class FaceEnrolTest {

    private StubServer server;
    private DoorController door;
    private DoorCloud cloud;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
        door = DoorController.start(0, "a1b2c3");
        cloud = DoorCloud.start(0, door.port()); // the face entry logs in to the door platform first
        // The face SDK reads its API host and keys from these system properties.
        System.setProperty("torsano.api.host", cloud.host());
        System.setProperty("torsano.app.key", "door-app-key");
        System.setProperty("torsano.security.key", "door-secret");
        // Each AsyncTask's background work runs at once on the calling thread, so a frame's upload
        // is finished within the test's own steps.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Both callbacks ignore the result; the tests go on whether or not the delete succeeds.
        FaceProxy.deletePicBefore(new RequestCallback<Boolean>() { // the face cloud holds no photo of the user yet
            public void onSuccess(Boolean done) {
            }

            public void onFail(int code, String message) {
            }
        });
        // Camera 0 is registered as the back sensor with orientation 90 and camera 1 as the front
        // sensor with orientation 270, as on a typical phone.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so the next test's addCameraInfo starts from no cameras.
        ShadowCamera.clearCameraInfo();
        System.clearProperty("torsano.app.key");
        System.clearProperty("torsano.security.key");
        cloud.stop();
        door.stop();
        server.stop();
    }

    @Test
    public void aFaceIsEnrolledFromTheDoorPage() {
        // The door page reads these two extras.
        Intent start = new Intent().putExtra("communityId", "101").putExtra("ResidentialID", "r1");
        MyEntranceGuardAty door = Robolectric.buildActivity(MyEntranceGuardAty.class, start).setup().get();
        OwnerSession.tap(door.findViewById(R.id.Face_collect));
        OwnerSession.waitUntil(() -> shadowOf(door).peekNextStartedActivity() != null);
        Intent guideIntent = shadowOf(door).getNextStartedActivity();
        assertEquals(LdentificationGuideAty.class.getName(), guideIntent.getComponent().getClassName());

        LdentificationGuideAty guide = Robolectric.buildActivity(LdentificationGuideAty.class, guideIntent).setup().get();
        OwnerSession.tap(guide.findViewById(R.id.start_identify));
        FaceDetectionMainActivity face = Robolectric.buildActivity(FaceDetectionMainActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        Camera camera = openCamera(face);
        TextView progress = face.findViewById(R.id.face_detection_main_tv_pg);
        // Three mid-grey frames move the progress 5%, 10% and then 100%; each value is read right
        // after frame(), which has already run 500 ms of looper time.
        for (String shown : new String[] {"5%", "10%", "100%"}) {
            frame(camera, (byte) 128);
            assertEquals(shown, progress.getText().toString());
        }
        // The success page is started after a delay, so 1 500 ms of looper time is run before it
        // is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(AuthenticationSuccessAty.class.getName(),
                shadowOf(face).getNextStartedActivity().getComponent().getClassName());
        // NDSharedPref now records that the owner has a face on file.
        assertTrue(NDSharedPref.getFace());
    }

    @Test
    public void aDarkFrameIsRefusedAndTheThirdRefusalSaysWhy() {
        // Built with no intent, since the dark-frame check needs no door page extras.
        FaceDetectionMainActivity face = Robolectric.buildActivity(FaceDetectionMainActivity.class).setup().get();
        Camera camera = openCamera(face);
        frame(camera, (byte) 0);
        frame(camera, (byte) 0);
        // Two dark frames show no dialog; only the third one shows the dialog.
        assertNull(ShadowDialog.getLatestDialog());
        frame(camera, (byte) 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("光线太暗", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The refused frames leave the progress at 0%.
        assertEquals("0%", ((TextView) face.findViewById(R.id.face_detection_main_tv_pg)).getText().toString());
    }

    /** The surface comes up, as Android does when the screen shows; the view then opens the front camera. */
    private static Camera openCamera(FaceDetectionMainActivity face) {
        FaceDetectionSurfaceView view = face.findViewById(R.id.face_detection_main_sv);
        // Robolectric creates no real surface, so surfaceCreated is called on each registered
        // callback by hand, which is when the view opens its camera.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
        // mCamera is private to the view and read by reflection.
        return ReflectionHelpers.getField(view, "mCamera");
    }

    /** One NV21 preview frame of even brightness. */
    private static void frame(Camera camera, byte luma) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds width*height luma bytes followed by width*height/2 interleaved chroma bytes;
        // at 640x480 that is 307 200 + 153 600 = 460 800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, 0, size.width * size.height, luma);
        // A chroma value of 128 means no colour, so the frame is plain grey at the given
        // brightness.
        Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
        // This delivers the bytes to the preview callback the view registered on the camera.
        shadowOf(camera).invokePreviewCallback(nv21);
        // the frame is turned into a photo, sent, and the next one asked for half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
