/*
 * Tests the coupon screen against a stub server started for each test. setUp opens the screen,
 * taps its top-right button and keeps the CouPonDialog that appears, so both tests begin with the
 * redeem dialog open. One test redeems a code and waits for the unused list to grow from one
 * coupon to two. The other confirms with no code and expects a prompt, with the dialog staying
 * open.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.widget.CouPonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The owner's unused coupons are listed and a redeemed code's coupon joins them; an empty code is asked for again. */
@RunWith(HostRunner.class)
public class CouponAtyTest {

    private StubServer server;
    private CouponAty aty;
    private Dialog redeem;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
        aty = Robolectric.buildActivity(CouponAty.class).setup().get();
        OwnerSession.tap(aty.findViewById(R.id.text_right));
        // getLatestDialog returns the last dialog shown anywhere; the instanceof check makes sure
        // it is the redeem dialog.
        redeem = ShadowDialog.getLatestDialog();
        assertTrue(redeem instanceof CouPonDialog);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unusedCouponsAreListedAndACodeIsRedeemed() {
        ListView unused = aty.findViewById(R.id.my_coupone);
        OwnerSession.waitUntil(() -> unused.getAdapter() != null);
        assertEquals(1, unused.getAdapter().getCount());

        ((EditText) redeem.findViewById(R.id.edittext)).setText("QUAN2026");

        OwnerSession.tap(redeem.findViewById(R.id.dialog_ensure_btn));

        // Both results are polled for, as neither is expected synchronously after the tap.
        OwnerSession.waitUntil(() -> !redeem.isShowing());
        OwnerSession.waitUntil(() -> unused.getAdapter().getCount() == 2);
    }

    @Test
    public void emptyCodeIsAskedFor() {
        // Nothing has been typed, so the field still holds its initial empty text.
        OwnerSession.tap(redeem.findViewById(R.id.dialog_ensure_btn));

        assertEquals("请输入优惠券码", OwnerSession.lastToast());
        assertTrue(redeem.isShowing());
    }
}
