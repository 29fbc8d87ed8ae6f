/*
 * Orders a home-repair product on NewHouseWsAty against the server from ServiceScreensSupport,
 * with the owner logged in. It then checks that the screen finishes and opens a web page.
 */
package com.fennotec.pontexlife.ui.aty.service;

import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.nextStarted;
import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.tap;
import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home repairs (邦维修): a chosen product is ordered after the confirmation. */
@RunWith(HostRunner.class)
public class HomeServiceOrderTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceScreensSupport.startServer();
        ServiceScreensSupport.logInOwner();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chosenRepairIsOrderedAndMyOrdersOpen() {
        // The "ordertype" extra is 1 here.
        NewHouseWsAty aty = Robolectric.buildActivity(NewHouseWsAty.class,
                new Intent(RuntimeEnvironment.getApplication(), NewHouseWsAty.class).putExtra("ordertype", 1)).setup().get();
        ListView classes = aty.findViewById(R.id.housewlist);
        // The class list has an adapter only once the server replies, and two classes are
        // expected.
        waitUntil(() -> classes.getAdapter() != null);
        assertEquals(2, classes.getAdapter().getCount());
        // The list is not laid out. The first class's row, and within it the second product, are
        // therefore made by calling getView directly, and that product is ticked on the view made.
        View row = classes.getAdapter().getView(0, null, classes);
        GridView products = row.findViewById(R.id.item_housemt_grid);
        tap(products.getAdapter().getView(1, null, products).findViewById(R.id.chex_layout));

        tap(aty.findViewById(R.id.aplloder));
        // The order button opens a confirmation dialog, and only its ensure button sends the
        // order.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ensure_btn));

        waitUntil(aty::isFinishing);
        assertEquals(WebViewTempAty.class.getName(), nextStarted().getComponent().getClassName());
    }
}
