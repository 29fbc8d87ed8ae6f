/*
 * Started through start with a mode and, when present, a gateway id and a device uuid. onCreate
 * resets the shared bind state, configures the presenter from the intent and ActivatorContext,
 * then fetches a pairing token and starts the presenter only once the token arrives. The presenter
 * calls back through IActivatorView: the step methods change the label, step three forwards the
 * bind manager's added and failed lists, and every failure view ends in showFailurePage, which
 * opens the result page and finishes. Event bus registration in onCreate is paired with
 * unregistering in onDestroy.
 */
package com.tuya.smart.activator.ui.body.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode
import com.tuya.smart.activator.guide.api.constant.ConfigModeEnum
import com.tuya.smart.activator.ui.body.R
import com.tuya.smart.activator.ui.body.api.TyActivatorUiBodyManager
import com.tuya.smart.activator.ui.body.ui.contract.presenter.DeviceActivatorPresenter
import com.tuya.smart.activator.ui.body.ui.contract.view.IActivatorView
import com.tuya.smart.activator.ui.body.util.ModuleBridge
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext
import com.tuya.smart.activator.ui.kit.data.model.EzDeviceBeanLiveData
import com.tuya.smart.activator.ui.kit.eventbus.sender.TuyaConfigEventSender
import com.tuya.smart.activator.ui.kit.utils.BindDeviceManager
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import com.tuyasmart.stencil.base.activity.BaseActivity

/**
 * A pairing run in one mode: it fetches the home's pairing token, runs the presenter and shows its steps;
 * once the device is initialised the result page opens, and a failed run opens it with the failure.
 */
class DeviceActivatorActivity : BaseActivity(), IActivatorView {
    /**
     * Stays null when the mode extra is missing, which is why onDestroy reaches it with ?.
     */
    private var presenter: DeviceActivatorPresenter? = null
    private lateinit var tvStep: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activator_activity_device_activator)
        tvStep = findViewById(R.id.tv_activator_step)
        ModuleBridge.attach(this)
        TuyaSdk.getEventBus().register(this)
        // The bind manager and the EZ device value are reset before this run, so step three's
        // lists and any device value are set after this point.
        BindDeviceManager.getInstance().onDestroy()
        EzDeviceBeanLiveData.get().updateValue(null)
        // A missing or wrong-typed extra gives null; the page then shows the failure and closes,
        // having already registered on the event bus, which onDestroy undoes.
        val mode = intent.getSerializableExtra(EXTRA_MODE) as? ConfigModeEnum
        if (mode == null) {
            showFailurePage(-1)
            return
        }
        val p = DeviceActivatorPresenter(this, this)
        presenter = p
        p.mode = mode
        // The Wi-Fi name and password are read once here, as the Wi-Fi page left them in
        // ActivatorContext.
        p.ssid = ActivatorContext.currentSsid
        p.pass = ActivatorContext.currentPass
        p.gwid = intent.getStringExtra(EXTRA_GW_ID)
        p.uuid = intent.getStringExtra(EXTRA_UUID)
        TyActivatorDeviceCoreKit.activatorInstance.getActivatorToken(ActivatorContext.homeId, object : ITuyaActivatorGetToken {
            override fun onSuccess(token: String) {
                // A token that arrives after the page closed is dropped and the presenter never
                // starts.
                if (isFinishing || isDestroyed) return
                p.token = token
                p.startConfig()
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                // The toast shows the token error, then the failure page opens with this mode's
                // type.
                showFailureTip(errorMsg)
                showFailurePage(mode.type)
            }
        })
    }

    override fun updateToStepOne() {
        tvStep.setText(R.string.activator_step_found)
    }

    override fun updateToStepTwo() {
        tvStep.setText(R.string.activator_step_registered)
    }

    override fun updateToStepThree() {
        tvStep.setText(R.string.activator_step_initialized)
        // Reads the bind manager's added and failed lists at the moment step three is reached.
        ModuleBridge.sendSuccessData(BindDeviceManager.getInstance().devList, BindDeviceManager.getInstance().failureList)
    }

    override fun showFailurePage(type: Int) {
        TyActivatorUiBodyManager.openFailurePage(this, type, ActivatorContext.targetActivatorCategory?.productId)
        finish()
    }

    override fun showFailureTip(tip: String) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each failure view maps to showFailurePage with a fixed mode type; a mesh gateway failure,
     * for example, passes MESH_GW's type 102.
     */
    override fun showMeshGwConfigFailureView() = showFailurePage(ConfigModeEnum.MESH_GW.type)

    override fun showQRCodeConfigFailureView() = showFailurePage(ConfigModeEnum.QRCODE.type)

    override fun showSingleBleConfigFailureView() = showFailurePage(ConfigModeEnum.BLE.type)

    override fun jumpToAPOrBleWifiFailurePage(errorCode: TyDeviceActiveErrorCode) = showFailurePage(ConfigModeEnum.AP.type)

    fun onEvent(event: TuyaConfigEventSender.CloseAllPageEvent) {
        finish()
    }

    /** The Bluetooth scan page closes the pairing page ("activity_device_config") as it ends. */
    fun onEvent(event: TuyaConfigEventSender.CloseOtherPageEvent) {
        // Finishes only when the event's page list names this page.
        if ("activity_device_config" in event.pages) finish()
    }

    override fun onDestroy() {
        TuyaSdk.getEventBus().unregister(this)
        presenter?.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_MODE = "extra_config_mode"
        private const val EXTRA_GW_ID = "extra_gw_id"
        private const val EXTRA_UUID = "extra_uuid"

        /**
         * mode may be null, since launch passes the result of getFromType, and onCreate then goes
         * to the failure page.
         */
        fun start(context: Context, mode: ConfigModeEnum?, gwId: String?, uuid: String?) {
            context.startActivity(Intent(context, DeviceActivatorActivity::class.java).putExtra(EXTRA_MODE, mode)
                .putExtra(EXTRA_GW_ID, gwId).putExtra(EXTRA_UUID, uuid).apply {
                    // Android needs a new task to start an activity from a context that is not an
                    // activity.
                    if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
        }
    }
}
