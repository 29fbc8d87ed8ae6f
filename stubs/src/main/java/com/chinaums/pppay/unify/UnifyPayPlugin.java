// Stand-in for the chinaums UnifyPay SDK (com.chinaums.pppay.unify), a payment service that can't be
// reached here: a request with no order data fails, any other is answered unpaid (cancelled), on the
// main thread.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {

    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        UnifyPayListener target = listener;
        if (target == null) return;
        boolean valid = request != null && request.payData != null && !request.payData.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) target.onResult(UnifyPayListener.CODE_CANCEL, "支付已取消");
            else target.onResult(UnifyPayListener.CODE_FAIL, "支付参数错误");
        });
    }
}
