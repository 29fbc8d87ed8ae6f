/*
 * Starts lightning-mode device activation. start turns each search bean from the builder into a
 * search entry and appends it to a list the instance keeps. If the builder has no token, start
 * fetches one through the relation kit. active then gives the whole list, the timeout and the
 * token to a lightning activator. The activator's callbacks are mapped onto the builder's listener
 * as successes, limited-device reports or error beans. stop sets a volatile flag that a pending
 * token callback checks, stops the running activator and calls clearCache.
 */
package com.tuya.smart.activator.core.activator.usecase

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode
import com.tuya.smart.activator.core.api.utils.ScanRealDeviceDataDisposeOperator
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit
import com.tuya.smart.activator.relation.api.callback.IDataCallBack
import com.tuya.smart.activator.scan.constant.loge
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.home.sdk.api.ITuyaLightningActivator
import com.tuya.smart.home.sdk.bean.LightningSearchBean
import com.tuya.smart.home.sdk.builder.TuyaLightningDevActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaDevActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class LightningDeviceActiveUseCase : BaseActiveUseCase() {

    /**
     * Entries are appended on each start call; only a start that fails takes its own back out.
     */
    private val lightningSearchDeviceList = mutableListOf<LightningSearchBean>()
    /**
     * Null until active runs, so a stop before that only sets the flag and calls clearCache.
     */
    private var mTyLightningActivator: ITuyaLightningActivator? = null
    /**
     * Volatile so that a write from stop is seen by the read in the token callback, on whatever
     * thread that callback runs.
     */
    @Volatile
    private var stopped = false

    public override fun start(builder: TyDeviceActiveBuilder) {
        // Reset so that a new start after stop lets its own token callback go on to active.
        stopped = false
        val lightningSearchBeans = builder.lightningSearchBeans
        if (lightningSearchBeans.isNullOrEmpty()) {
            loge("tyActivatorScanDeviceBean != null ,lightningSearchBeans is null")
            invalidParameter(builder)
            return
        }

        // Marks where this call's entries begin. With 2 entries from an earlier start and 3 beans
        // now, if the third bean fails, subList(2, 4) removes the two entries this call added and
        // keeps the earlier 2.
        val startSize = lightningSearchDeviceList.size
        for (searchInfo in lightningSearchBeans) {
            // If any entry yields no search info, entries added by this call are removed and the
            // listener gets INVALID_PARAMETER.
            val searchDeviceInfo =
                ScanRealDeviceDataDisposeOperator.getSearchDeviceInfoBean(searchInfo)
            if (searchDeviceInfo == null) {
                lightningSearchDeviceList.subList(startSize, lightningSearchDeviceList.size).clear()
                invalidParameter(builder)
                return
            }
            lightningSearchDeviceList.add(searchDeviceInfo.lightningSearchBean)
        }

        if (lightningSearchDeviceList.isEmpty()) {
            L.d(TAG, "lightningSearchBeans is null")
            invalidParameter(builder)
            return
        }
        // A null or empty token is fetched first; on success it is written into the builder,
        // because active reads it from there.
        if (TextUtils.isEmpty(builder.token)) {
            TyActivatorRelationKit.relation.getTokenByRelation(object : IDataCallBack<String> {
                override fun onSuccess(result: String) {
                    // Drops the token if stop ran while the request was pending, so no activator
                    // starts after stop.
                    if (stopped) {
                        return
                    }
                    builder.token = result
                    active(builder)
                }

                // The relation kit's own error code is replaced by GET_TOKEN_FAILURE; only its
                // message is passed on.
                override fun onError(errorCode: String, errorMessage: String) {
                    builder.listener.onActiveError(
                        checkErrorBean(
                            TyDeviceActiveErrorCode.GET_TOKEN_FAILURE.errorCode,
                            errorMessage,
                            TyDeviceActiveModeEnum.LIGHTNING
                        )
                    )
                }
            })
        } else {
            active(builder)
        }
    }

    /**
     * Every input check in start reports through this, with INVALID_PARAMETER and an empty
     * message.
     */
    private fun invalidParameter(builder: TyDeviceActiveBuilder) {
        builder.listener.onActiveError(
            checkErrorBean(
                TyDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                "",
                TyDeviceActiveModeEnum.LIGHTNING
            )
        )
    }

    /**
     * Passes the accumulated list itself, including entries from earlier start calls, so the
     * activator sees every entry not yet removed.
     */
    internal fun active(builder: TyDeviceActiveBuilder) {
        L.d(TAG, "ligtning real active")
        val lightningBuilder =
            TuyaLightningDevActivatorBuilder().setLightningSearchBeanList(lightningSearchDeviceList)
                .setTimeOut(builder.timeOut).setToken(
                    builder.token
                ).setListener(object : ITuyaDevActivatorListener {
                    override fun onActiveSuccess(devResp: DeviceBean) {
                        L.d(
                            TAG, "onActiveSuccess : "
                                    + devResp.uuid + " + " + devResp.name
                        )
                        // Beans that fail checkSuccessBean are dropped without any callback to the
                        // listener.
                        if (checkSuccessBean(devResp)) {
                            builder.listener.onActiveSuccess(devResp)
                        }
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        L.d(TAG, "onError : $errorCode  ----- $errorMsg")
                        // "1007" carries a JSON list of limited devices in the message
                        if ("1007" == errorCode) {
                            val limlitBeans =
                                JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
                            // If the message parses to null or to an empty list, nothing is
                            // reported, not even an error.
                            if (limlitBeans.isNullOrEmpty()) {
                                return
                            }
                            for (limitBean in limlitBeans) {
                                // Each limit bean that passes the check is tagged with the
                                // LIGHTNING mode and reported in its own callback.
                                if (checkLimitBean(limitBean)) {
                                    limitBean.mode = TyDeviceActiveModeEnum.LIGHTNING
                                    builder.listener.onActiveLimited(limitBean)
                                }
                            }
                        } else {
                            builder.listener.onActiveError(checkErrorBean(errorCode, errorMsg, TyDeviceActiveModeEnum.LIGHTNING))
                        }
                    }
                })
        // Kept so that stop can call stopActive on the activator that is running.
        mTyLightningActivator = TyActivatorDeviceCoreKit.getActivatorInstance().newLightningActivator().apply {
            startActive(lightningBuilder)
        }

    }

    public override fun stop() {
        stopped = true
        mTyLightningActivator?.stopActive()
        clearCache()
    }

    companion object {
        private const val TAG = "LightningDeviceActiveUsecase"
    }
}
