/*
 * Starts mesh-gateway activation for a single scanned device. start takes the raw device data from
 * the builder's scan bean and requires both that data and an SSID. It then uses the first cached
 * mesh network, or asks the relation kit to query or create one, and calls realStart. realStart
 * parses the data into one search bean, sets up a mesh Wi-Fi activator with the SSID, password,
 * mesh bean and relation id, and starts it. Per-device successes are forwarded as they arrive; at
 * finish the listener gets an error if no device succeeded, and then onFinish.
 */
package com.tuya.smart.activator.core.activator.usecase

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode
import com.tuya.smart.activator.core.api.listener.ITyMeshDeviceActiveListener
import com.tuya.smart.activator.core.api.utils.ScanRealDeviceDataDisposeOperator
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit
import com.tuya.smart.activator.relation.api.callback.IDataCallBack
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator
import com.tuya.smart.sdk.bean.BlueMeshBean
import com.tuya.smart.sdk.bean.DeviceBean

class MeshGwDeviceActiveUseCase : BaseActiveUseCase() {
    /**
     * Null until realStart runs, so stop does nothing before that.
     */
    private var mTyBlueMeshActivator: ITuyaBlueMeshActivator? = null

    public override fun start(builder: TyDeviceActiveBuilder) {
        // Read before validation; when it is non-empty, only its first entry is used.
        val meshBeans = TyActivatorRelationKit.relation.meshDeviceListFromCache
        var device: String? = null
        // device stays null when there is no scan bean, no discover data or no scanDeviceBean; the
        // empty check below then reports INVALID_PARAMETER.
        builder.tyActivatorScanDeviceBean?.let {
            ScanRealDeviceDataDisposeOperator.getDiscoverDeviceData(it)?.let {
                device = it.scanDeviceBean?.data
            }
        }
        if (TextUtils.isEmpty(builder.ssid) || TextUtils.isEmpty(device)) {
            L.e(TAG, "meshBean or ssid  is empty!")
            builder.listener.onActiveError(
                checkErrorBean(
                    TyDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    TyDeviceActiveModeEnum.MESH_GW
                )
            )
            return
        }

        if (meshBeans.isEmpty()) {
            TyActivatorRelationKit.relation.queryAndCreateMeshNetwork(object :
                IDataCallBack<BlueMeshBean> {
                override fun onSuccess(result: BlueMeshBean) {
                    // device is non-empty here because the check above returned otherwise.
                    realStart(builder, result, device!!)
                }

                // The relation kit's error code and message are passed through unchanged.
                override fun onError(errorCode: String, errorMessage: String) {
                    builder.listener.onActiveError(
                        checkErrorBean(
                            errorCode,
                            errorMessage,
                            TyDeviceActiveModeEnum.MESH_GW
                        )
                    )
                }

            })
        } else {
            realStart(builder, meshBeans[0], device!!)
        }
    }

    internal fun realStart(
        builder: TyDeviceActiveBuilder,
        alreadyMeshBean: BlueMeshBean,
        meshData: String
    ) {
        // Created anew for each realStart call, so onFinish counts only the successes of this run.
        val deviceBeans = mutableListOf<DeviceBean>()
        val blueMeshBuilder = TuyaBlueMeshActivatorBuilder()
            .setWifiSsid(builder.ssid)
            .setWifiPassword(builder.password)
            .setVersion("2.2")
            .setSearchDeviceBeans(
                mutableListOf(
                    JSONObject.parseObject(
                        meshData,
                        SearchDeviceBean::class.java
                    )
                )
            )
            .setBlueMeshBean(alreadyMeshBean)
            .setHomeId(TyActivatorRelationKit.relation.relationId)
            .setTuyaBlueMeshActivatorListener(object : ITuyaBlueMeshActivatorListener {
                // Every success is recorded for the check in onFinish and forwarded at once.
                override fun onSuccess(mac: String, devBean: DeviceBean) {
                    deviceBeans.add(devBean)
                    builder.listener.onActiveSuccess(devBean)
                }

                override fun onFinish() {
                    // No recorded success means the listener gets error "1006" before onFinish;
                    // onFinish is called in both cases.
                    if (deviceBeans.size == 0) {
                        builder.listener.onActiveError(
                            checkErrorBean(
                                "1006",
                                "there is no device bind success",
                                TyDeviceActiveModeEnum.MESH_GW
                            )
                        )
                    }
                    (builder.listener as ITyMeshDeviceActiveListener).onFinish()
                }

                // A failure of a single device is reported only through the empty-list check in
                // onFinish.
                override fun onError(mac: String, errorCode: String, errorMsg: String) {
                    //忽略
                }

            })
        mTyBlueMeshActivator =
            TyActivatorDeviceCoreKit.getBlueMeshConfig().newWifiActivator(blueMeshBuilder)
        mTyBlueMeshActivator?.startActivator()
    }

    /**
     * Only stops an activator that realStart has created; the instance keeps no other state to
     * reset.
     */
    public override fun stop() {
        mTyBlueMeshActivator?.stopActivator()
    }

    companion object {
        private const val TAG = "MeshGwDeviceActiveUseCase"
    }
}
