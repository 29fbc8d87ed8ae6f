// Stand-in for the ICBC pay SDK (a billing service: no ICBC client here). A pay request is answered at once as
// cancelled by the user (tranCode "4"): the answer goes, like the real client's, to the app's activity that
// handles the action ICBCAPI.ACTION_PAY_RESULT, which hands it to handleIntent.
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Intent;

import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;

public class ICBCAPI {

    public static final String ACTION_PAY_RESULT = "com.icbc.paysdk.PAY_RESULT";
    private static final ICBCAPI INSTANCE = new ICBCAPI();

    public static ICBCAPI getInstance() {
        return INSTANCE;
    }

    /** Sends the order to the ICBC client; unpaid here. */
    public void sendReq(Activity activity, PayReq req) {
        Intent answer = new Intent(ACTION_PAY_RESULT).setPackage(activity.getPackageName())
                .putExtra("tranCode", "4")
                .putExtra("tranMsg", "用户中止交易")
                .putExtra("orderNo", req.getTranData());
        activity.startActivity(answer);
    }

    /** Reads the client's answer from the intent and tells the handler. */
    public void handleIntent(Intent intent, IPayEventHandler handler) {
        if (intent == null || intent.getStringExtra("tranCode") == null) {
            handler.onErr(new ReqErr());
            return;
        }
        handler.onResp(new PayResp(intent.getStringExtra("tranCode"), intent.getStringExtra("tranMsg"),
                intent.getStringExtra("orderNo")));
    }
}
