/*
 * Covers property bill payment against a stub server. setUp opens PropertyActivity and waits until
 * the bills sum to 640.00, so every test starts with them all chosen. From there, the tests send
 * the bills to ConfirmOrderActivity and pick WeChat or UnionPay, or untick everything and expect a
 * refusal. WeChat's hand-over shows up as a sticky PlayBus event on the default EventBus. UnionPay
 * shows up as an activity started for a result, whose answer is fed back by hand.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.eventbus.PlayBus;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.unionpay.UPPayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * The house's unpaid property bills, all chosen, go to the order confirmation, which asks for a pay method; none
 * chosen is refused. Paid by WeChat, the order reaches WeChat's hand-over; a UnionPay try comes back cancelled.
 */
@RunWith(HostRunner.class)
public class PropertyActivityTest {

    private StubServer server;
    private PropertyActivity aty;
    private TextView total;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
        aty = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        total = aty.findViewById(R.id.tv_total_money);
        // The text is compared exactly, so the sum must be formatted with two decimals.
        OwnerSession.waitUntil(() -> "640.00".equals(total.getText().toString()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void allUnpaidBillsGoToTheOrderConfirmation() {
        OwnerSession.tap(aty.findViewById(R.id.prestoreBtn));

        // The intent carries the source as int 1, the total as the same formatted string, and both
        // bill ids in order as a Serializable list. List equality compares elements, so any List
        // implementation with those ids passes.
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("paySource", -1));
        assertEquals("640.00", next.getStringExtra("sumFeeTotal"));
        assertEquals(Arrays.asList("f202611", "f202612"), next.getSerializableExtra("feeIdList"));

        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        // With no pay method tapped, the sure button is expected to toast a prompt.
        OwnerSession.tap(confirm.findViewById(R.id.tv_sure));
        assertEquals("请选择支付方式", OwnerSession.lastToast());
    }

    @Test
    public void twoBillsPaidByWeChatReachTheHandOver() {
        // Sticky events outlive a test on the default bus, so any left by an earlier test are
        // removed before waiting for a new one.
        EventBus.getDefault().removeAllStickyEvents();
        ConfirmOrderActivity confirm = confirmAllBills();
        OwnerSession.tap(confirm.findViewById(R.id.wxpaylayout));
        OwnerSession.tap(confirm.findViewById(R.id.tv_sure));

        OwnerSession.waitUntil(() -> EventBus.getDefault().getStickyEvent(PlayBus.class) != null);
        assertEquals("2", EventBus.getDefault().getStickyEvent(PlayBus.class).getType());
    }

    @Test
    public void unionPayTryIsCancelled() {
        ConfirmOrderActivity confirm = confirmAllBills();
        OwnerSession.tap(confirm.findViewById(R.id.unionlayout));
        OwnerSession.tap(confirm.findViewById(R.id.tv_sure));
        // Polls with peek so the intent stays for getNextStartedActivityForResult. receiveResult
        // below hands the plugin's result back for the request recorded with pay.intent.
        OwnerSession.waitUntil(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(10, pay.requestCode);

        // The plugin activity is built from the same intent; whatever result code and data it set
        // are passed to confirm, which must then show the cancel toast.
        UPPayActivity plugin = Robolectric.buildActivity(UPPayActivity.class, pay.intent).setup().get();
        shadowOf(confirm).receiveResult(pay.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());

        assertEquals("取消支付", OwnerSession.lastToast());
    }

    /**
     * Taps the send button and builds ConfirmOrderActivity from the intent recorded as started for
     * a result.
     */
    private ConfirmOrderActivity confirmAllBills() {
        OwnerSession.tap(aty.findViewById(R.id.prestoreBtn));
        return Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(aty).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void noBillChosenIsRefused() {
        // The select-all box starts ticked, so one tap clears every bill and the total drops to
        // 0.00.
        OwnerSession.tap(aty.findViewById(R.id.cb_all_choose));
        assertEquals("0.00", total.getText().toString());

        OwnerSession.tap(aty.findViewById(R.id.prestoreBtn));

        // Null means the button started no activity at all.
        assertNull(shadowOf(aty).getNextStartedActivity());
        assertEquals("请选择欠费账单", OwnerSession.lastToast());
    }
}
