package com.tuya.smart.activator.core

import android.os.Handler
import android.os.Looper
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean
import com.tuya.smart.activator.core.api.callback.IDataResponse

/** Searches the phone's local network for gateways; each one that answers is reported on the main thread. */
class TyLocalNetworkSearchManager {
    private val handler = Handler(Looper.getMainLooper())

    fun startSearch(response: IDataResponse<SearchDeviceInfoBean>) {
        stopSearch()
        for (gateway in TyActivatorDeviceCoreKit.activatorInstance.searchLocalGateways()) {
            handler.post { response.onResponse(SearchDeviceInfoBean(gateway.gwId, null, null).apply { hgwBean = gateway }) }
        }
    }

    fun stopSearch() {
        handler.removeCallbacksAndMessages(null)
    }
}
