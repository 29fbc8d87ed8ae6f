/*
 * Shows a screen while a Wi-Fi accessory is being paired. actionStart passes a link mode and
 * accessory name as extras, initBundle reads them back, and initWidget uses the link mode to fetch
 * a description and icon URL from the reset data provider. The presenter's config is started in
 * onResume and stopped in onPause, so it runs only while the screen is in the foreground. A
 * clickable help suffix passes the mode and name to the activator result manager's failure
 * handling and closes the screen, and the presenter can hide that text through showHelpVisibility.
 */
package com.tuya.smart.activator.ui.body.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.activator.result.api.TyActivatorResultManager
import com.tuya.smart.activator.ui.body.R
import com.tuya.smart.activator.ui.body.ui.contract.WifiAccessoryContract
import com.tuya.smart.activator.ui.body.ui.contract.presenter.WifiAccessoryPresenter
import com.tuya.smart.activator.ui.kit.utils.fileprovider.NetworkResetDataProvider
import com.tuya.smart.activator.ui.kit.utils.fileprovider.ResetDataRepo
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.utils.CommonUtil
import com.tuyasmart.stencil.utils.BaseActivityUtils
import com.tuyasmart.stencil.utils.PadUtil

/**
 * @see com.tuya.smart.activator.ui.body.ui.contract.presenter.WifiAccessoryPresenter
 */
class WifiAccessoryActivity : HBaseActivity<WifiAccessoryPresenter>(), WifiAccessoryContract.View {

    companion object {

        private const val LINK_MODE = "linkMode"
        private const val ACCESSORY_NAME = "accessoryName"

        fun actionStart(activity: Activity?, mode: Int, accessoryName: String) {
            // With no activity to start from, the call does nothing.
            if (activity == null) return

            val intent = Intent(activity, WifiAccessoryActivity::class.java)
            intent.putExtra(LINK_MODE, mode)
            intent.putExtra(ACCESSORY_NAME, accessoryName)
            BaseActivityUtils.startActivity(activity, intent, 0, false)
        }
    }

    private val mDataProvider: NetworkResetDataProvider = ResetDataRepo.dataProvider()

    override fun getLayoutResId(): Int {
        return R.layout.activator_activity_wifi_accessory
    }

    private var linkMode: Int = -1
    private var accessoryName: String = ""

    override fun initToolbar() {
        super.initToolbar()

        // On tablets the phone layout block is hidden and the pad block is shown instead.
        if (PadUtil.isPad()) {
            findViewById<View>(R.id.view_phone)?.visibility = View.GONE
            findViewById<View>(R.id.view_pad)?.visibility = View.VISIBLE
        }

        hideTitleBarLine()
        CommonUtil.initSystemBarColor(this, TyTheme.b3, true, TyTheme.isLightColor(TyTheme.b3))
        // The toolbar's home action works as cancel and simply closes the screen.
        setDisplayHomeAsCancel {
            finish()
        }
    }

    override fun initBundle(bundle: Bundle?) {
        // If a bundle is present but lacks the key, getInt gives 0, not -1; the -1 and empty-name
        // defaults apply only when the bundle itself is null.
        linkMode = bundle?.getInt(LINK_MODE) ?: -1
        accessoryName = bundle?.getString(ACCESSORY_NAME) ?: ""
    }

    override fun providePresenter(): WifiAccessoryPresenter {
        return WifiAccessoryPresenter(this, this)
    }

    override fun initWidget() {
        super.initWidget()
        val fullDesc = mDataProvider.getFullDesc(linkMode)
        findViewById<TextView>(R.id.tv_content).text = fullDesc

        findViewById<SimpleDraweeView>(R.id.img_icon).apply {
            val fullIconUrl = mDataProvider.getFullIconUrl(linkMode)
            setImageURI(fullIconUrl)
        }

        setHelpText()
    }

    /**
     * Lazy, so one span instance is created on first use in setHelpText and reused after that.
     */
    private val helpClickableSpan by lazy {
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                dealFailureLogic()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link part is drawn in the theme's m4 color without underline, so it stands
                // apart from the plain prefix.
                ds.color = TyTheme.m4
                ds.isUnderlineText = false
            }
        }
    }

    private fun setHelpText() {
        val notConnectPrefix = getString(R.string.ty_activator_accessory_not_connect)
        val helpSuffix = getString(R.string.ty_activator_accessory_help)
        val srcText = "$notConnectPrefix$helpSuffix"
        val spannableString = SpannableString(srcText)
        // Only the help suffix is clickable. For example, with a 10-char prefix and a 4-char
        // suffix the span covers offsets 10 to 14. EXCLUSIVE_INCLUSIVE means text appended at the
        // end would join the span.
        spannableString.setSpan(
            helpClickableSpan,
            notConnectPrefix.length,
            srcText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight avoids a colored box while the link is pressed.
        findViewById<TextView>(R.id.tv_help).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_help).highlightColor = Color.TRANSPARENT
        findViewById<TextView>(R.id.tv_help).text = spannableString
    }

    internal fun dealFailureLogic() {
        val bundle = Bundle()
        // The link mode and name are handed over under the keys the result manager reads, and the
        // screen closes after the handoff.
        bundle.putInt("CONFIG_WAY", linkMode)
        bundle.putString("config_device_name", accessoryName)
        TyActivatorResultManager.dealFailureLogic(this, bundle)
        finish()
    }

    override fun showHelpVisibility(visibility: Int) {
        findViewById<TextView>(R.id.tv_help).visibility = visibility
    }

    override fun onResume() {
        super.onResume()
        // mPresenter may be null, so both calls are skipped until a presenter exists; each resume
        // restarts config and each pause stops it.
        mPresenter?.startConfig()
    }

    override fun onPause() {
        super.onPause()
        mPresenter?.stopConfig()
    }
}
