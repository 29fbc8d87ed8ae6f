package com.tuya.smart.activator.ui.body.ui.contract.presenter

import com.tuya.smart.android.mvp.presenter.BasePresenter

/** A pairing page's presenter: starts and stops the run. */
abstract class BaseActivatorPresenter : BasePresenter() {
    abstract fun startConfig()

    abstract fun stopConfig()
}
