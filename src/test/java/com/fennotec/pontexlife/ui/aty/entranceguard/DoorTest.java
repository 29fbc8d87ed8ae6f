package com.fennotec.pontexlife.ui.aty.entranceguard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** J15 door access: the door page's visitor passwords open their list, which without a door login says it has none. */
@RunWith(HostRunner.class)
public class DoorTest {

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
