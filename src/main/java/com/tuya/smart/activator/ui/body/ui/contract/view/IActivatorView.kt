package com.tuya.smart.activator.ui.body.ui.contract.view

import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode

/** The pairing page: its three steps (found, registered, initialised) and the ways a run can fail. */
interface IActivatorView {
    fun updateToStepOne()

    fun updateToStepTwo()

    fun updateToStepThree()

    fun showFailurePage(type: Int)

    fun showFailureTip(tip: String)

    fun showMeshGwConfigFailureView()

    fun showQRCodeConfigFailureView()

    fun showSingleBleConfigFailureView()

    fun jumpToAPOrBleWifiFailurePage(errorCode: TyDeviceActiveErrorCode)
}
