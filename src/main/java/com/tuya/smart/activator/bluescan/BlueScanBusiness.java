/*
 * Sends an asynchronous cloud request for the product of a device heard over Bluetooth, keyed by
 * its product id and uuid, and passes the parsed TyNewProductInfo to the listener.
 */
package com.tuya.smart.activator.bluescan;

import com.tuya.smart.activator.bluescan.bean.TyNewProductInfo;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.network.Business;

/** Asks the cloud for the product of a device heard over Bluetooth. */
class BlueScanBusiness extends Business {
    void getProductInfo(ScanDeviceBean deviceBean, ResultListener<TyNewProductInfo> listener) {
        ApiParams params = new ApiParams("tuya.m.device.scan.product.info", "1.0");
        // The request is marked as needing the user's session.
        params.setSessionRequire(true);
        params.putPostData("productId", deviceBean.getProductId());
        params.putPostData("uuid", deviceBean.getUuid());
        asyncRequest(params, TyNewProductInfo.class, listener);
    }
}
