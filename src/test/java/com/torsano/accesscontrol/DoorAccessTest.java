/*
 * Drives the door SDK end to end against two local servers started for each test: a door
 * controller, and a cloud that is given the door controller's port. The login helper initialises
 * the SDK singleton with an app key and a secret, calls refreshInfo and waits for its callback.
 * The cached xid and houses are then read through CacheManager, and DeviceProxy.openTheDoor
 * answers with an int code. The Wi-Fi open is finished by hand: the test feeds each service intent
 * the proxy queued to a Robolectric-built DeviceService. It sees success as a notice broadcast
 * plus the xid the door controller recorded.
 */
package com.torsano.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brirador.stubs.server.DoorCloud;
import com.brirador.stubs.server.DoorController;
import com.brirador.testing.HostRunner;
import com.torsano.accesscontrol.callback.Notice;
import com.torsano.accesscontrol.service.DeviceService;
import com.torsano.accesscontrol.store.NoticeDispatcher;
import com.torsano.core.TalleNoSDK;
import com.torsano.core.callback.RequestCallback;
import com.torsano.core.callback.Result;
import com.torsano.core.module.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The door SDK: a signed login on the vendor cloud loads the user's doors and rooms, and the door
 * service opens the Wi-Fi door with the user's right.
 */
@RunWith(HostRunner.class)
public class DoorAccessTest {
    private DoorController door;
    private DoorCloud cloud;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The door controller starts first because the cloud needs its port; both start with 0,
        // and the port actually used is read back with port().
        door = DoorController.start(0, "a1b2c3");
        cloud = DoorCloud.start(0, door.port());
        // The SDK takes its hosts from these system properties, so they must be set before login
        // calls init and refreshInfo; the door host is loopback because the door controller
        // listens on this machine.
        System.setProperty("torsano.api.host", cloud.host());
        System.setProperty("torsano.door.host", "127.0.0.1");
    }

    @After
    public void tearDown() throws Exception {
        cloud.stop();
        door.stop();
    }

    /**
     * Returns the first Result handed to the callback; the secret decides whether the cloud
     * accepts the signature (a wrong one yields code 2, "sign error").
     */
    private Result<String> login(String secret, String name) {
        TalleNoSDK sdk = TalleNoSDK.getInstance(app);
        sdk.init("door-app-key", secret, 1);
        final AtomicReference<Result<String>> result = new AtomicReference<>();
        sdk.refreshInfo(name, new RequestCallback<String>() {
            @Override
            public void onResult(Result<String> r) {
                result.set(r);
            }
        });
        // The callback can be posted to the main looper, so the wait has to keep idling it rather
        // than block the thread.
        await(() -> result.get() != null);
        return result.get();
    }

    /**
     * Polls done every 20 ms while idling Robolectric's paused main looper, so posted callbacks
     * get to run; after 30 000 ms it stops and fails with "timed out" instead of hanging.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Scans every broadcast sent so far, not just the latest, for ACTION_NOTICE with a matching
     * "notice" extra; a missing extra reads as 0.
     */
    private boolean noticed(int notice) {
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (NoticeDispatcher.ACTION_NOTICE.equals(i.getAction()) && i.getIntExtra("notice", 0) == notice) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loginLoadsDoorsAndTheServiceOpensTheWifiDoor() {
        assertTrue(login("door-secret", "13800000001").isSuccess());
        CacheManager cache = CacheManager.getInstance(app);
        assertEquals("x1001", cache.getXid());
        assertEquals("r-101", cache.getHouses().get(0).getRid());

        // 1 is the code expected after a good login with doors; the actual opening only happens
        // once the service handles its queued intents.
        assertEquals(1, DeviceProxy.getInstance(app).openTheDoor("test", DeviceProxy.CONNECT_DEVICE_WIFI));
        DeviceService service = Robolectric.buildService(DeviceService.class).create().get();
        Intent started;
        int id = 0;
        // Robolectric records startService calls instead of running them, so each queued intent
        // goes to onStartCommand with a rising start id (1, 2, ...) until the queue is empty.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            service.onStartCommand(started, 0, ++id);
        }
        await(() -> noticed(Notice.OPEN_SUCCESS));
        // The first opener the door controller recorded must be the xid cached at login.
        assertEquals("x1001", door.openedBy().get(0));
    }

    @Test
    public void aWrongSignatureIsRefusedAndNothingIsCached() {
        Result<String> r = login("not-the-secret", "13800000001");
        assertEquals(2, r.getCode());
        assertEquals("sign error", r.getMessage());
        // A refused login caches nothing: isDataInit stays false and openTheDoor answers 3.
        assertFalse(TalleNoSDK.getInstance(app).isDataInit());
        assertEquals(3, DeviceProxy.getInstance(app).openTheDoor("test"));
    }

    @Test
    public void aUserWithoutDoorsCannotOpenAndAnUnknownSessionIsCleared() {
        assertTrue(login("door-secret", "13800000002").isSuccess());
        // This user logs in fine but has no doors, for which openTheDoor answers 4.
        assertEquals(4, DeviceProxy.getInstance(app).openTheDoor("test"));

        CacheManager cache = CacheManager.getInstance(app);
        // Planting an xid the cloud does not know makes the next login answer 5 and clear the
        // cached xid.
        cache.putXid("x-gone");
        assertEquals(5, login("door-secret", "13800000002").getCode());
        assertNull(cache.getXid());
    }
}
