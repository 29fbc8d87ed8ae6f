/*
 * Checks how WXPayEntryActivity handles a WeChat pay response, using the sticky PlayBus event that
 * tells it which screen started the pay. setUp clears sticky events and resets the static
 * Constant.ISPAY_SUCCESS, because both outlive a test. One test starts a pay through PaymethodAty;
 * a success response then toasts, records 1, opens RedenvelopeAty and finishes both screens. The
 * other test posts type "2" directly and checks a cancel.
 */
package com.fennotec.pontexlife.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.eventbus.PlayBus;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.pay.PaymethodAty;
import com.fennotec.pontexlife.ui.aty.pay.RedenvelopeAty;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answer to a pay that an older-version screen started: the older success screen, or a cancelled pay. */
@RunWith(HostRunner.class)
public class WXPayEntryActivityTest {

    @Before
    public void setUp() {
        // Without this, a sticky event or pay result left by an earlier test would decide which
        // branch the answer screen takes.
        EventBus.getDefault().removeAllStickyEvents();
        Constant.ISPAY_SUCCESS = 0;
    }

    @Test
    public void paidWeChatPayOfThePayMethodScreenOpensTheRedPacketScreen() throws Exception {
        // Only this test needs the server, because the order goes through PaymethodAty. It is
        // stopped in finally, so a failed assertion cannot leave it running.
        StubServer server = OwnerSession.start();
        try {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), PaymethodAty.class)
                    .putExtra("iswxpay", true).putExtra("totalmoney", 12.5);
            PaymethodAty payMethod = Robolectric.buildActivity(PaymethodAty.class, start).setup().get();
            // WeChat pay is chosen first, then the pay button is pressed.
            OwnerSession.tap(payMethod.findViewById(R.id.wxpaylayout));
            OwnerSession.tap(payMethod.findViewById(R.id.paybtn));
            // The pay screen posts its sticky event after the server answers, hence the wait. Type
            // "0" marks a pay started from the pay method screen.
            OwnerSession.waitUntil(() -> EventBus.getDefault().getStickyEvent(PlayBus.class) != null);
            assertEquals("0", EventBus.getDefault().getStickyEvent(PlayBus.class).getType());

            // The answer screen is built after the sticky event exists, so it finds that event
            // when it handles the response.
            WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            answer.onResp(payResp(BaseResp.ErrCode.ERR_OK));

            assertEquals("支付成功", OwnerSession.lastToast());
            assertEquals(1, Constant.ISPAY_SUCCESS);
            assertEquals(RedenvelopeAty.class.getName(), shadowOf(answer).getNextStartedActivity().getComponent().getClassName());
            // The success branch finishes the pay method screen as well as the answer screen.
            assertTrue(payMethod.isFinishing());
            assertTrue(answer.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void cancelledWeChatPayIsUnpaidAndOpensNoScreen() {
        // Posting the event directly means no pay screen or server is needed.
        EventBus.getDefault().postSticky(new PlayBus("2"));
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();

        answer.onResp(payResp(BaseResp.ErrCode.ERR_USER_CANCEL));

        assertEquals("支付取消", OwnerSession.lastToast());
        // A cancel records 2 in ISPAY_SUCCESS, where a success records 1.
        assertEquals(2, Constant.ISPAY_SUCCESS);
        assertNull(shadowOf(answer).getNextStartedActivity());
        assertTrue(answer.isFinishing());
    }

    /**
     * Only errCode is set; the response's other fields keep their defaults.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }
}
