/*
 * A single test starts OwnerSession's server itself and opens MypropertyAty. It checks the two-row
 * house list, taps the second row, and waits until NDSharedPref stores that house's id. Then it
 * checks the page's header and stops the server.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** 我的房产: the houses the log-in brought, the other one listed, and a tap switches to it. */
@RunWith(HostRunner.class)
public class MypropertyTest {

    @Test
    public void theOtherHouseIsListedAndATapSwitchesToIt() throws Exception {
        StubServer server = OwnerSession.start();
        MypropertyAty property = Robolectric.buildActivity(MypropertyAty.class).setup().get();
        ListView houses = property.findViewById(R.id.otherpropertylist);
        // Read without waiting, so the list is filled during setup, with no server round trip.
        assertEquals(2, houses.getAdapter().getCount());
        TextView other = houses.getAdapter().getView(1, null, houses).findViewById(R.id.mybuildingnum);
        assertEquals("1-1-102", other.getText().toString());

        shadowOf(houses).performItemClick(1);
        // The switch goes through the server; the stored house id changes to 1102 once it answers.
        OwnerSession.waitUntil(() -> "1102".equals(NDSharedPref.getHouseId()));
        // The header shows the building and unit in front of the house number.
        assertEquals("1栋1单元1-1-102", ((TextView) property.findViewById(R.id.mybuildingnum)).getText().toString());
        server.stop();
    }
}
