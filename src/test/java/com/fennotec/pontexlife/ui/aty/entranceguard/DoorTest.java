package com.fennotec.pontexlife.ui.aty.entranceguard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** J15 door access: the door page's visitor passwords open their list, which without a door login says it has none. */
@RunWith(HostRunner.class)
public class DoorTest {

    /** The door keys come with the log-in of an owner with several houses; a shake on the home page opens the first door. */
    @Test
    public void aShakeOnTheHomePageOpensTheDoorWithTheKeysOfTheLogIn() throws Exception {
        StubServer server = OwnerSession.start();
        OwnerSession.waitUntil(() -> !NDSharedPref.getOkeyOpen().isEmpty());
        PontexAty.pagenum = 0;
        ActivityController<PontexAty> home = Robolectric.buildActivity(PontexAty.class);
        SensorManager sensors = (SensorManager) home.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        home.setup();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {20, 0, 0}).build());
        OwnerSession.waitUntil(() -> OwnerSession.toastShown("开门成功"));
        server.stop();
    }

    @Test
    public void visitorPasswordsOpenFromTheDoorPage() {
        Intent start = new Intent().putExtra("communityId", "101").putExtra("ResidentialID", "r1");
        MyEntranceGuardAty door = Robolectric.buildActivity(MyEntranceGuardAty.class, start).setup().get();
        door.findViewById(R.id.Visitors_to_the_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(door).getNextStartedActivity();
        assertEquals(VisitorsPasswordAty.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("communityId"));
        VisitorsPasswordAty visitors = Robolectric.buildActivity(VisitorsPasswordAty.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无访客密码", ((TextView) visitors.findViewById(R.id.visitor_empty)).getText().toString());
    }
}
