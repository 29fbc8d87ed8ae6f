/*
 * Searches the local network for gateways and reports each result to the inner scan callback. A
 * result is skipped if it lacks gateway data or if its gateway id already belongs to a device in
 * the current relation. stopScan ends the search on the same manager instance.
 */
package com.tuya.smart.activator.core.scan.usecase

import com.tuya.smart.activator.core.TyLocalNetworkSearchManager
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean
import com.tuya.smart.activator.core.api.callback.IDataResponse
import com.tuya.smart.activator.core.scan.base.AbsScanUseCase
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit
import com.tuya.smart.activator.scan.constant.loge
import com.tuya.smart.activator.scan.constant.logd

class GatewayScanUseCase : AbsScanUseCase() {

    private val mLocalNetworkSearchManager = TyLocalNetworkSearchManager()

    override fun realStartScan() {
        mLocalNetworkSearchManager.startSearch(object : IDataResponse<SearchDeviceInfoBean> {
            override fun onResponse(result: SearchDeviceInfoBean) {
                if (result.hgwBean == null) {
                    loge("onResponse : hgwBean is Null !!!", this::class.java.simpleName)
                    return
                }

                TyActivatorRelationKit.getRelation().deviceList.forEach {
                    if (it.devId == result.hgwBean.gwId) {
                        loge("onResponse : hgwBean is already in current relation!!!", this::class.java.simpleName)
                        // This return leaves onResponse itself, not only the forEach lambda, so a
                        // matching gateway never reaches onFoundGateway.
                        return
                    }
                }
                mScanInnerCallback.onFoundGateway(result)
            }
        })
    }

    override fun stopScan() {
        logd("stop ${this::class.java.simpleName} scan !!")
        mLocalNetworkSearchManager.stopSearch()
    }
}
