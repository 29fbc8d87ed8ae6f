/*
 * Tests the phone recharge flow against a stub server. NewPaymentAty shows a carrier label for the
 * number in its field and lists top-up items; a tapped item goes to NewOkOderAty, whose next step
 * opens PaymethodAty. cashier walks that path for one number, and topUp adds a WeChat payment and
 * waits for the sticky PlayBus event. The records screen is then expected to list each top-up
 * made. A UnionPay try is answered by building the plugin activity and passing its result back.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.eventbus.PlayBus;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.pay.NewOkOderAty;
import com.fennotec.pontexlife.ui.aty.pay.PaymethodAty;
import com.unionpay.UPPayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The recharge centre offers the top-up items for the owner's own number and orders the one tapped; numbers of two
 * carriers, each paid by WeChat, are listed in the top-up records; a UnionPay try comes back cancelled, and the cashier
 * says so.
 */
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
        // The items and the label must both be present before either is checked.
        OwnerSession.waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 2
                && carrier.getText().length() > 0);
        assertEquals("默认号码(四川移动)", carrier.getText().toString());

        shadowOf(items).performItemClick(1);

        // All three extras are strings; the phone is the owner's own number, as the field was
        // never edited.
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(NewOkOderAty.class.getName(), next.getComponent().getClassName());
        assertEquals("502", next.getStringExtra("itemId"));
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertEquals("6", next.getStringExtra("type"));
    }

    @Test
    public void numbersOfTwoCarriersAreToppedUpAndListed() {
        NewPaymentAty aty = Robolectric.buildActivity(NewPaymentAty.class).setup().get();
        // The second number's label has no 默认号码 prefix. Afterwards the records must hold exactly
        // two entries, one per top-up.
        topUp(aty, "13800000001", "默认号码(四川移动)");
        topUp(aty, "18600000000", "(四川联通)");

        ListView records = Robolectric.buildActivity(NewPaymentRecordaty.class).setup().get().findViewById(R.id.base_list);
        OwnerSession.waitUntil(() -> records.getAdapter() != null);
        assertEquals(2, records.getAdapter().getCount());
    }

    @Test
    public void aUnionPayTryAtTheCashierIsCancelled() {
        PaymethodAty pay = cashier(Robolectric.buildActivity(NewPaymentAty.class).setup().get(), "13800000001", "默认号码(四川移动)");
        OwnerSession.tap(pay.findViewById(R.id.unionlayout));
        // Polls with peek so the intent started for a result stays for the next line.
        OwnerSession.tap(pay.findViewById(R.id.paybtn));
        OwnerSession.waitUntil(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult plugin = shadowOf(pay).getNextStartedActivityForResult();

        UPPayActivity answer = Robolectric.buildActivity(UPPayActivity.class, plugin.intent).setup().get();
        // The result the plugin set is fed back to the cashier, which is expected to toast the
        // cancel.
        shadowOf(pay).receiveResult(plugin.intent, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());

        assertEquals("取消支付", OwnerSession.lastToast());
    }

    /** The cashier for the first top-up item of the number, once its carrier is shown. */
    private static PaymethodAty cashier(NewPaymentAty aty, String number, String carrier) {
        GridView items = aty.findViewById(R.id.pay_ment_list);
        TextView shown = aty.findViewById(R.id.default_phone);
        ((EditText) aty.findViewById(R.id.phone_pay)).setText(number);
        // Waiting for the exact expected label means the screen has reacted to the new number
        // before item 0 is tapped.
        OwnerSession.waitUntil(() -> carrier.equals(shown.getText().toString()) && items.getAdapter() != null);
        shadowOf(items).performItemClick(0);
        // Each screen is built from the intent the previous one started, so its extras flow
        // through unchanged.
        NewOkOderAty order = Robolectric.buildActivity(NewOkOderAty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        OwnerSession.tap(order.findViewById(R.id.go_next));
        return Robolectric.buildActivity(PaymethodAty.class, shadowOf(order).getNextStartedActivity()).setup().get();
    }

    private static void topUp(NewPaymentAty aty, String number, String carrier) {
        PaymethodAty pay = cashier(aty, number, carrier);
        // Sticky events are cleared after the cashier is built and before paying, so the wait
        // below sees only this payment's event, not one from an earlier top-up.
        EventBus.getDefault().removeAllStickyEvents();
        OwnerSession.tap(pay.findViewById(R.id.wxpaylayout));
        OwnerSession.tap(pay.findViewById(R.id.paybtn));
        OwnerSession.waitUntil(() -> EventBus.getDefault().getStickyEvent(PlayBus.class) != null);
    }
}
