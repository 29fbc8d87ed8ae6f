/*
 * Feeds PayResultHandler the intents that the ICBC SDK's result action carries, then checks the
 * toast and the app-wide static Constant.ISPAY_SUCCESS. tranCode "4" expects the SDK's message as
 * a toast and the flag at 2, while tranCode "1" expects 1. Both expect the handler to finish
 * itself. The flag is static, so each test reads the value its own handler just set.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.Constant;
import com.icbc.paysdk.ICBCAPI;
import com.fennotec.pontexlife.ui.aty.OwnerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The ICBC client's answer to a pay request reaches the app's result screen; a cancelled one is unpaid. */
@RunWith(HostRunner.class)
public class PayResultHandlerTest {

    @Test
    public void cancelledIcbcPaymentIsUnpaid() {
        // The first test also checks the manifest: an intent for the result action, limited to
        // this app's package, must resolve to an activity before the handler's class is set on it.
        // If nothing resolves, handler stays null and the next line throws.
        Intent answer = new Intent(ICBCAPI.ACTION_PAY_RESULT).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("tranCode", "4").putExtra("tranMsg", "用户中止交易").putExtra("orderNo", "o1");
        Intent handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(answer, 0) == null ? null
                : answer.setClassName(RuntimeEnvironment.getApplication(), PayResultHandler.class.getName());
        assertEquals(PayResultHandler.class.getName(), handler.getComponent().getClassName());

        PayResultHandler aty = Robolectric.buildActivity(PayResultHandler.class, handler).setup().get();

        assertEquals("用户中止交易", OwnerSession.lastToast());
        assertEquals(2, Constant.ISPAY_SUCCESS);
        assertTrue(aty.isFinishing());
    }

    @Test
    public void paidIcbcPaymentClosesTheResultScreen() {
        // The second test names the class directly and skips the manifest lookup.
        Intent answer = new Intent(ICBCAPI.ACTION_PAY_RESULT).setClassName(RuntimeEnvironment.getApplication(), PayResultHandler.class.getName())
                .putExtra("tranCode", "1").putExtra("tranMsg", "交易成功").putExtra("orderNo", "o2");

        PayResultHandler aty = Robolectric.buildActivity(PayResultHandler.class, answer).setup().get();

        assertEquals(1, Constant.ISPAY_SUCCESS);
        assertTrue(aty.isFinishing());
    }
}
