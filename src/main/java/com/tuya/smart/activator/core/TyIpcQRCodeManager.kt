/*
 * Builds a camera activator from the Wi-Fi ssid, password and token and asks it to create a QR
 * code, passing the URL or the error code and message to callBack.
 */
package com.tuya.smart.activator.core

import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.relation.api.callback.IDataCallBack
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

object TyIpcQRCodeManager {
    /**
     * get camera device qrCode
     */
    fun createIpcQRCodeUrl(ssid: String, pass: String, token: String, callBack: IDataCallBack<String?>) {
        // A new activator is created per call; nothing keeps a reference to it after createQRCode.
        TyActivatorDeviceCoreKit.getActivatorInstance()
            .newCameraDevActivator(
                TuyaCameraActivatorBuilder()
                    .setSsid(ssid)
                    .setPassword(pass)
                    .setToken(token)
                    .setListener(object : ITuyaSmartCameraActivatorListener {
                        override fun onQRCodeSuccess(qrcodeUrl: String) {
                            callBack.onSuccess(qrcodeUrl)
                        }

                        override fun onError(
                            errorCode: String,
                            errorMsg: String
                        ) {
                            callBack.onError(errorCode, errorMsg)
                        }

                        // Activation success is ignored, so callBack only hears about QR code
                        // creation.
                        override fun onActiveSuccess(devResp: DeviceBean) {
                        }
                    }
                    )
            ).createQRCode()
    }
}
