package com.tuya.smart.activator.ui.body.ui.activity

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.tuya.smart.activator.guide.api.constant.ConfigModeEnum
import com.tuya.smart.activator.ui.body.R
import com.tuya.smart.activator.ui.body.api.constant.RestartWifiChooseType
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext
import com.tuya.smart.activator.ui.kit.eventbus.sender.TuyaConfigEventSender
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.sdk.TuyaSdk
import com.tuyasmart.stencil.base.activity.BaseActivity
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil

/**
 * The Wi-Fi network a device is to join: the phone's current network and the password last used with it;
 * "next" starts the pairing page. Shown again, with a note, when the device reported a wrong password.
 * Opened for a result (the Bluetooth scan page, the auto-scan panel), "next" hands the network back and keeps its
 * password for the panel's searches; a dual-mode device may skip it.
 */
class WifiChooseActivity : BaseActivity() {
    private lateinit var mode: ConfigModeEnum
    private lateinit var etSsid: EditText
    private lateinit var etPassword: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activator_activity_wifi_choose)
        mode = intent.getSerializableExtra(EXTRA_MODE) as? ConfigModeEnum ?: ConfigModeEnum.EZ
        etSsid = findViewById(R.id.et_ssid)
        etPassword = findViewById(R.id.et_password)
        val ssid = currentSsid()
        etSsid.setText(ssid)
        etPassword.setText(
            TYSecurityPreferenceGlobalUtil.getString("TY_WIFI_PASSWD$ssid").takeUnless { it.isNullOrEmpty() }
                ?: PreferencesGlobalUtil.getString("TY_WIFI_PASSWD$ssid")
        )
        findViewById<TextView>(R.id.tv_wifi_mode).setText(
            if (mode == ConfigModeEnum.AP) R.string.activator_wifi_mode_ap else R.string.activator_wifi_mode_ez
        )
        findViewById<View>(R.id.btn_next).setOnClickListener { next() }
        if (intent.hasExtra(EXTRA_MULT_MODE)) {
            findViewById<View>(R.id.tv_wifi_mode).visibility = View.GONE
            val skip = findViewById<View>(R.id.btn_skip)
            skip.visibility = if (intent.getBooleanExtra(EXTRA_MULT_MODE, false)) View.VISIBLE else View.GONE
            skip.setOnClickListener { setResult(RESULT_OK, Intent().putExtra(EXTRA_SKIP, true)); finish() }
        }
        showRestart(intent)
        TuyaSdk.getEventBus().register(this)
    }

    /** The network the phone is on (as the system gives it, without quotes); the last one given otherwise. */
    private fun currentSsid(): String {
        val wifi = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wifi.connectionInfo?.ssid?.removeSurrounding("\"")
        if (ssid.isNullOrEmpty() || ssid == WifiManager.UNKNOWN_SSID) return ActivatorContext.currentSsid ?: ""
        return ssid
    }

    private fun next() {
        val ssid = etSsid.text.toString().trim()
        if (ssid.isEmpty()) {
            Toast.makeText(this, R.string.activator_wifi_ssid_empty, Toast.LENGTH_SHORT).show()
            return
        }
        ActivatorContext.currentSsid = ssid
        ActivatorContext.currentPass = etPassword.text.toString()
        if (intent.hasExtra(EXTRA_MULT_MODE)) {
            TYSecurityPreferenceGlobalUtil.set("TY_WIFI_PASSWD$ssid", ActivatorContext.currentPass)
            setResult(RESULT_OK, Intent().putExtra(EXTRA_SKIP, false))
            finish()
            return
        }
        DeviceActivatorActivity.start(this, mode, null, null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showRestart(intent)
    }

    private fun showRestart(intent: Intent) {
        if (intent.getSerializableExtra(EXTRA_RESTART_TYPE) == RestartWifiChooseType.PASSWORD_ERROR) {
            findViewById<TextView>(R.id.tv_wifi_error).visibility = View.VISIBLE
            etPassword.setText("")
        }
    }

    fun onEvent(event: TuyaConfigEventSender.CloseAllPageEvent) {
        finish()
    }

    override fun onDestroy() {
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_MODE = "extra_config_mode"
        private const val EXTRA_RESTART_TYPE = "extra_restart_type"
        private const val EXTRA_MULT_MODE = "extra_has_mult_mode"
        /** In the result: the user skipped the network (a dual-mode device then pairs over Bluetooth only). */
        const val EXTRA_SKIP = "extra_click_skip"

        fun start(context: Context, mode: ConfigModeEnum) {
            context.startActivity(Intent(context, WifiChooseActivity::class.java).putExtra(EXTRA_MODE, mode).apply {
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /** The network for the caller's devices, handed back as the result (ActivatorContext's ssid and password). */
        @JvmStatic
        fun actionStart(context: Context, hasMultMode: Boolean, requestCode: Int) {
            (context as android.app.Activity).startActivityForResult(
                Intent(context, WifiChooseActivity::class.java).putExtra(EXTRA_MULT_MODE, hasMultMode), requestCode
            )
        }

        /** Back to the Wi-Fi page of the running pairing, saying why. */
        fun actionRestart(context: Context, type: RestartWifiChooseType) {
            context.startActivity(Intent(context, WifiChooseActivity::class.java).putExtra(EXTRA_RESTART_TYPE, type)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
    }
}
