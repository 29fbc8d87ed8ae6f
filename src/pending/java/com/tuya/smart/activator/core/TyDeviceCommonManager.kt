/*
 * Offers device removal, reset, activation-token creation and token-based result queries as a
 * process-wide singleton that shares one TyDeviceActiveBusiness. The ...ByScan methods turn scan
 * beans into DeviceBeans through ScanRealDeviceDataDisposeOperator and pass the devIds on to the
 * plain forms. getDeviceActiveToken returns a token string, and loopQueryActiveResultByToken and
 * resetDevices cut an eight-character slice out of such tokens for their queries. onDestory
 * forwards to the business object's onDestroy and leaves the same instance in the field.
 */
package com.tuya.smart.activator.core

import android.text.TextUtils
import com.tuya.smart.activator.core.activator.business.TyDeviceActiveBusiness
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.api.callback.ILoopResultCallBack
import com.tuya.smart.activator.core.api.utils.ScanRealDeviceDataDisposeOperator
import com.tuya.smart.activator.relation.api.callback.IDataCallBack
import com.tuya.smart.activator.scan.constant.loge
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.TuyaSmartNetWork
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.interior.config.bean.ActiveTokenBean
import com.tuya.smart.interior.config.bean.ConfigDevResp
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean

class TyDeviceCommonManager {
    companion object {
        /**
         * The holder object creates the single instance when instance is first read.
         */
        val instance: TyDeviceCommonManager = SingletonHolder.holder
    }

    private var mTyDeviceActiveBusiness: TyDeviceActiveBusiness? = TyDeviceActiveBusiness()

    private object SingletonHolder {
        val holder = TyDeviceCommonManager()
    }

    fun removeSubDevice(devId: String) {
        // Removes the device only if the data layer knows devId; both removal callbacks are empty,
        // so the result is dropped.
        if (null != TyActivatorDeviceCoreKit.dataInstance.getDev(devId)) {
            TyActivatorDeviceCoreKit.newDeviceInstance(devId)
                ?.removeDevice(object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                    }

                    override fun onSuccess() {
                    }
                })
        }
    }


    fun removeSubDeviceByScan(scanDeviceBean: TyActivatorScanDeviceBean) {
        val deviceBean =
            ScanRealDeviceDataDisposeOperator.getDeviceBean(scanDeviceBean)
        val devId = deviceBean?.devId
        // TextUtils.isEmpty is true for null, so the !! below runs only on a non-empty id.
        if (TextUtils.isEmpty(devId)) {
            loge("devid is empty!")
            return
        }
        removeSubDevice(devId!!)
    }


    fun resetDevices(tokens: List<String?>, devIds: List<String?>) {

        val tokensCfg: MutableList<String?> = ArrayList()
        // substring(2, 10) takes characters 2 to 9, so "ABCDEFGHIJKL" gives "CDEFGHIJ". A null
        // token or one shorter than 10 throws, and the whole reset is skipped even if other tokens
        // are fine.
        try {
            for (token in tokens) {
                val prefix = token!!.substring(2, 10)
                if (TextUtils.isEmpty(prefix)) continue
                tokensCfg.add(prefix)
            }
        } catch (e: Exception) {
            return
        }

        // devIds go through unchanged, so the two lists need not match in length.
        if (tokensCfg.isNotEmpty()) {
            mTyDeviceActiveBusiness?.resetDevice(tokensCfg, devIds)
        }

    }


    fun resetDevicesByScan(
        tokens: List<String?>,
        scanDeviceBeans: List<TyActivatorScanDeviceBean>
    ) {

        val devIdList: MutableList<String?> = mutableListOf()

        // Beans with no DeviceBean or an empty devId are dropped, so positions in devIdList may
        // not line up with the tokens.
        for (bean in scanDeviceBeans) {
            val deviceBean = ScanRealDeviceDataDisposeOperator.getDeviceBean(bean)
            val devId = deviceBean?.devId
            if (!TextUtils.isEmpty(devId)) {
                devIdList.add(devId)
            }
        }

        if (devIdList.isEmpty()) {
            return
        }

        resetDevices(tokens, devIdList)
    }


    fun getDeviceActiveToken(callBack: IDataCallBack<String?>) {


        mTyDeviceActiveBusiness?.createActiveTokenNoBindHome(object :
            Business.ResultListener<ActiveTokenBean?> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ActiveTokenBean?,
                apiName: String?
            ) {
                // A failure with a null response never reaches callBack.
                bizResponse?.apply {
                    callBack.onError(errorCode, errorMsg)
                }
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ActiveTokenBean?,
                apiName: String?
            ) {
                // A null result also ends without any callback.
                bizResult?.apply {
                    var token =
                        TuyaSmartNetWork.getRegion() + bizResult.token + bizResult.secret
                    callBack.onSuccess(token)
                }
            }
        })

    }


    fun loopQueryActiveResultByToken(token: String, callBack: ILoopResultCallBack) {

        var activeTokenPrefix = ""
        try {
            // The same slice as resetDevices; a token shorter than 10 returns without calling
            // callBack.
            activeTokenPrefix = token.substring(2, 10)
        } catch (e: Exception) {
            return
        }

        mTyDeviceActiveBusiness?.queryDevicesByToken(
            activeTokenPrefix,
            object : Business.ResultListener<ConfigDevResp?> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ConfigDevResp?,
                    apiName: String?
                ) {
                    bizResponse?.apply {
                        callBack.onFailure(errorCode, errorMsg)
                    }
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ConfigDevResp?,
                    apiName: String?
                ) {
                    bizResult?.apply {
                        var sucessDevBeanList: MutableList<DeviceBean> = mutableListOf()
                        var errorDevResList: MutableList<TyDeviceActiveLimitBean> = mutableListOf()
                        // A null or empty list is skipped, so that result list stays empty.
                        successDevices?.takeIf { it.isNotEmpty() }?.let { devices ->
                            for (gwResp in devices) {
                                var devBeanData = DeviceBean()
                                devBeanData.apply {
                                    iconUrl = gwResp.iconUrl
                                    isOnline = gwResp.isOnline
                                    name = gwResp.name
                                    uuid = gwResp.uuid
                                    // Prefers gwId as devId and falls back to id when gwId is null
                                    // or empty.
                                    if (TextUtils.isEmpty(gwResp.gwId)) {
                                        devId = gwResp.id
                                    } else {
                                        devId = gwResp.gwId
                                    }
                                }
                                sucessDevBeanList.add(devBeanData)
                            }
                        }

                        errorDevices?.takeIf { it.isNotEmpty() }?.let { devices ->
                            for (gwResp in devices) {
                                var errorDevBeanData = TyDeviceActiveLimitBean()
                                errorDevBeanData.apply {
                                    errorCode = gwResp.errorCode
                                    errorMsg = gwResp.errorMsg
                                    iconUrl = gwResp.iconUrl
                                    id = gwResp.id
                                    name = gwResp.name
                                    uuid = gwResp.uuid
                                }
                                errorDevResList.add(errorDevBeanData)
                            }
                        }

                        // Both lists are delivered together in one call, and both may be empty.
                        callBack.onSuccessResult(sucessDevBeanList, errorDevResList)
                    }
                }
            })
    }


    fun onDestory() {
        mTyDeviceActiveBusiness?.onDestroy()
    }
}
