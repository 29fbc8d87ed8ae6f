package com.fennotec.pontexlife.ui.aty.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.pay.NewOkOderAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** J7: the recharge centre offers the top-up items for the owner's own number and orders the one tapped. */
@RunWith(HostRunner.class)
public class NewPaymentAtyTest {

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
    public void tappedItemIsOrderedForTheOwnersNumber() {
        NewPaymentAty aty = Robolectric.buildActivity(NewPaymentAty.class).setup().get();
        GridView items = aty.findViewById(R.id.pay_ment_list);
        TextView carrier = aty.findViewById(R.id.default_phone);
        OwnerSession.waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 2
                && carrier.getText().length() > 0);
        assertEquals("默认号码(四川移动)", carrier.getText().toString());

        shadowOf(items).performItemClick(1);

        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(NewOkOderAty.class.getName(), next.getComponent().getClassName());
        assertEquals("502", next.getStringExtra("itemId"));
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertEquals("6", next.getStringExtra("type"));
    }
}
