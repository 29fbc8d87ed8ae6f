/*
 * Follows a prepay order from the package screen to the cashier against a stub server. The test
 * waits for the packages and the arrears total, ticks the checkbox, picks package 1, and confirms.
 * It then checks the total and payment flag that reach PaymethodAty.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A prepay package chosen on top of the house's arrears is ordered at the server's total and goes to the cashier. */
@RunWith(HostRunner.class)
public class NewPrestoreAtyTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aChosenPackageIsOrderedWithTheArrears() {
        NewPrestoreAty aty = Robolectric.buildActivity(NewPrestoreAty.class).setup().get();
        GridView packages = aty.findViewById(R.id.prestore_grid);
        TextView total = aty.findViewById(R.id.totalmoney);
        // Waiting on the total as well as the grid makes sure the arrears have loaded. startsWith
        // allows the text to carry decimals.
        OwnerSession.waitUntil(() -> packages.getAdapter() != null && total.getText().toString().startsWith("640"));
        assertEquals(3, packages.getAdapter().getCount());

        OwnerSession.tap(aty.findViewById(R.id.checkbox));
        shadowOf(packages).performItemClick(1);
        // The parsed double is compared within 0.001. With 640 of arrears, package 1 accounts for
        // the remaining 1881.6.
        assertEquals(2521.6, Double.parseDouble(total.getText().toString()), 0.001);
        OwnerSession.tap(aty.findViewById(R.id.prestoreBtn));

        // The order screen is built from the intent that the prepay button started.
        OkOderAty order = Robolectric.buildActivity(OkOderAty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        OwnerSession.tap(order.findViewById(R.id.go_next));
        // The cashier start is not expected at once, so peek is polled; it leaves the intent in
        // place for getNextStartedActivity to take.
        OwnerSession.waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(order).getNextStartedActivity();
        assertEquals(PaymethodAty.class.getName(), cashier.getComponent().getClassName());
        // The defaults 0 and false make a missing extra fail the checks.
        assertEquals(2521.6, cashier.getDoubleExtra("totalmoney", 0), 0.001);
        assertTrue(cashier.getBooleanExtra("iswxpay", false));
    }
}
