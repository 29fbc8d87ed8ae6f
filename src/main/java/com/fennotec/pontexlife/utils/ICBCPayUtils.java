/*
 * Wraps the fields of a server-signed ICBC order into a PayReq and passes it, with the calling
 * activity, to the ICBC SDK.
 */
package com.fennotec.pontexlife.utils;

import android.app.Activity;

import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.model.PayReq;

/**
 * Hands a signed ICBC order (from the server) to the ICBC pay client; its answer comes back to
 * PayResultHandler.
 */
public class ICBCPayUtils {

    private final Activity activity;
    /**
     * Filled once by the constructor and sent unchanged by setICBCPayReq.
     */
    private final PayReq req = new PayReq();

    private ICBCPayUtils(Activity activity, String interfaceName, String interfaceVersion, String tranData,
                         String merSignMsg, String merCert) {
        this.activity = activity;
        req.setInterfaceName(interfaceName);
        req.setInterfaceVersion(interfaceVersion);
        req.setTranData(tranData);
        req.setMerSignMsg(merSignMsg);
        req.setMerCert(merCert);
    }

    /**
     * Each call builds a new object; nothing is kept between calls.
     */
    public static ICBCPayUtils getInstance(Activity activity, String interfaceName, String interfaceVersion,
                                           String tranData, String merSignMsg, String merCert) {
        return new ICBCPayUtils(activity, interfaceName, interfaceVersion, tranData, merSignMsg, merCert);
    }

    /**
     * Sends the request that the constructor filled in, from the activity given at creation.
     */
    public void setICBCPayReq() {
        ICBCAPI.getInstance().sendReq(activity, req);
    }
}
