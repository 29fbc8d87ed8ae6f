/*
 * Runs the startup sequence. It optionally logs in as a guest, shows the service and privacy
 * consent dialog until the user agrees, then either navigates at once or shows a splash ad for a
 * short countdown before navigating. Control flows from initData to goNext to either
 * loadAgreementLink and showServicePrivacyDialog, or straight to initActivity; initActivity then
 * leads to loadAdData or startToMain. The MMKV flags "PRIVACY_STATUS" and "first", the login state
 * in LocalManager, and the vanGoMain flag together decide the path and the final route. Every path
 * ends in startToMain, which finishes this activity.
 */
package com.brirador.main.ui

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.brirador.base.data.Result
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.AgreementLinkBean
import com.brirador.common.bean.LoginInfoBean
import com.brirador.common.bean.main.AdvertisementBean
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.PackageUtils
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.storage.MmkvHelper
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.brirador.main.R
import com.brirador.main.data.DataRepository
import com.brirador.main.databinding.MainActivitySplashBinding
import com.orhanobut.logger.Logger
import com.tencent.map.geolocation.TencentLocationManager

/**
 * 启动页
 */
class SplashActivity : BaseViewBindingActivity<MainActivitySplashBinding>(), Runnable {

    /**
     * Set to true only when the guest login succeeds; startToMain then goes straight to the main
     * route, skipping the guide and login checks.
     */
    private var vanGoMain = false

    /**
     * Bound to the main looper so the delayed run() executes on the UI thread; this activity
     * itself is the posted Runnable.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned only when an ad with a non-blank fileUrl arrives; a null ad url is stored as an
     * empty string.
     */
    private lateinit var mAdLink: String
    /**
     * Filled by loadAgreementLink and read by getAgreementLink; it stays empty if that request
     * fails.
     */
    private val mLinkList = mutableListOf<AgreementLinkBean>()

    override fun getLayoutId() = R.layout.main_activity_splash
    override fun isAddStatusBar() = false
    override fun isAddTitleBar() = false
    override fun isAddState() = false

    /**
     * Runs only after privacy consent, either from goNext when consent was already stored or from
     * the dialog's agree button. The countdown uses the same DELAY_SECOND as the ad timer, so both
     * show the same two seconds.
     */
    private fun initActivity() {
        TencentLocationManager.setUserAgreePrivacy(true)
        binding.cvCountdown.setTotalTime(DELAY_SECOND)
        binding.cvCountdown.setTimeUnit("跳过")
        binding.cvCountdown.start()

        // The flag defaults to true when unset; this code only reads it, and a true value skips
        // the ad request entirely.
        if (MmkvHelper.getInstance().mmkv.decodeBool("first", true)) {
            startToMain()
        } else {
            loadAdData()
        }
        // Stops the countdown before leaving; the pending handler callback is cleared later in
        // onDestroy.
        binding.llWrapper.setOnClickListener {
            binding.cvCountdown.stop()
            startToMain()
        }
        binding.tvAdTip.setOnClickListener {
            if (mAdLink.isNotBlank()) {
                BrowserActivity.start(this, mAdLink)
            }
        }
    }

    /**
     * The guest login is tried only when the user is not logged in and PackageUtils.isPackageBT()
     * is true. On failure the flow still continues through goNext, but vanGoMain stays false.
     */
    override fun initData() {
        if (!LocalManager.getInstance().loginStatus && PackageUtils.isPackageBT()) {
            // 未登录时以游客身份登录
            ApiRetrofit.getInstance()
                .loginForTourist()
                .compose(RxHelper.transformer())
                .subscribe(object : HttpObserver<LoginInfoBean>() {
                    override fun onSuccess(t: LoginInfoBean) {
                        cacheDataLoginFinish(t)
                        vanGoMain = true
                        goNext()
                    }

                    override fun onFailure(errorCode: String, throwable: Throwable) {
                        Logger.d("$errorCode-${throwable.message}")
                        goNext()
                    }
                })
        } else {
            goNext()
        }
    }

    /**
     * PRIVACY_STATUS defaults to true, so consent is requested on every launch until the agree
     * button stores false.
     */
    fun goNext() {
        if (MmkvHelper.getInstance().mmkv.decodeBool("PRIVACY_STATUS", true)) { // 第一次打开app
            loadAgreementLink()
        } else {
            initActivity()
        }
        LocalManager.getInstance().storeStewardIconStatus(true) // 默认展示管家图标
    }

    /**
     * Copies the guest login's district, owner and phone fields into LocalManager before
     * navigation reads the login state.
     */
    private fun cacheDataLoginFinish(viewModels: LoginInfoBean) {
        LocalManager.getInstance().storePrecinctName(viewModels.PrecinctName)
        LocalManager.getInstance().storeOwnerId(viewModels.OwnerID)
        LocalManager.getInstance().storePrecinctId(viewModels.PrecinctID)
        LocalManager.getInstance().storeCompanyCall(viewModels.companyCall)
        LocalManager.getInstance().storeServiceCall(viewModels.serviceCall)
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the delayed run() from calling startToMain after the activity has already
        // finished, for example after the user skipped the ad.
        mHandler.removeCallbacks(this) // 释放定时器
    }

    private fun loadAdData() {
        DataRepository.loadAdData(object : Result<AdvertisementBean>() {
            override fun onSuccess(dataResult: AdvertisementBean) {
                // The response may arrive after the activity has closed; touching views or
                // navigating then is skipped.
                if (isFinishing || isDestroyed) return
                if (!dataResult.fileUrl.isNullOrBlank()) {
                    // The delay is DELAY_SECOND * 1000 = 2000 ms, after which run() navigates.
                    mHandler.postDelayed(this@SplashActivity, (DELAY_SECOND * 1000).toLong())
                    binding.llWrapper.visibility = View.VISIBLE
                    CommonBindingAdapters.loadImageOriginal(binding.ivSplash, dataResult.fileUrl)
                    mAdLink = dataResult.url ?: ""
                } else {
                    startToMain()
                }
            }

            override fun onFailure(prompt: String) {
                if (isFinishing || isDestroyed) return
                startToMain()
            }
        })
    }

    /**
     * Chooses the destination in order: guest login success leads to main; otherwise a first
     * launch leads to GuideActivity; otherwise logged in with ownerId > 0 leads to main, and
     * anything else leads to login.
     */
    private fun startToMain() {
        if (vanGoMain) {
            ARouter.getInstance().build("/main/Main").navigation()
        } else {
            if (MmkvHelper.getInstance().mmkv.decodeBool("first", true)) {
                GuideActivity.start(this@SplashActivity)
            } else {
                if (LocalManager.getInstance().loginStatus && LocalManager.getInstance().ownerId > 0) {
                    ARouter.getInstance().build("/main/Main").navigation()
                } else {
                    ARouter.getInstance().build("/user/Login").navigation()
                }
            }
        }
        // Finishes in every branch, which also triggers onDestroy and clears the pending ad timer.
        finish()
    }

    /**
     * Fired by mHandler when the ad timer ends.
     */
    override fun run() {
        startToMain()
    }

    /**
     * 弹出服务协议和隐私协议
     */
    fun showServicePrivacyDialog() {
        val mContext = this
        val ssb = SpannableStringBuilder()
        // The setSpan offsets below are counted against this exact text, so any change to the
        // wording shifts them and must be reflected there.
        ssb.append("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于：我们需要收集你的设备信息、操作日志等个人信息。" +
                "你可以在'设置'中查看、变更、删除个人信息并管理你的授权。\n你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。")
        val clickableSpan4UserProtocol: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                BrowserActivity.start(mContext, getAgreementLink(1), "用户服务协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.bgColor = Color.WHITE
                ds.color = resources.getColor(R.color.common_color_0E7DF9)
            }
        }
        val clickableSpan4PrivacyPolicy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                BrowserActivity.start(mContext, getAgreementLink(5), "用户隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.bgColor = Color.WHITE
                ds.color = resources.getColor(R.color.common_color_0E7DF9)
            }
        }
        // 《服务协议》与《隐私政策》在文本中的位置
        ssb.setSpan(clickableSpan4UserProtocol, 94, 100, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        ssb.setSpan(clickableSpan4PrivacyPolicy, 101, 107, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Back press and outside taps are disabled, so the user must press either agree or
        // decline. The first lambda is the agree action; the second, for "暂不使用", ends the process.
        val popupView: ConfirmPopupView = XPopup.Builder(mContext)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm("服务协议和隐私政策", ssb, "暂不使用", "同意",
                {
                    // Storing false makes later launches skip the dialog in goNext.
                    MmkvHelper.getInstance().mmkv.encode("PRIVACY_STATUS", false)
                    initActivity()
                },
                { System.exit(0) },
                false)
        popupView.contentTextView.gravity = Gravity.START
        popupView.show()
    }

    /**
     * 获取协议链接
     */
    private fun loadAgreementLink() {
        // The dialog is shown whether the request succeeds or fails, so consent is never blocked
        // by the network.
        ApiRetrofit.getInstance()
            .loadAgreementLink()
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<List<AgreementLinkBean>>() {
                // Replaces any earlier list rather than appending, so repeated calls keep no
                // duplicates.
                override fun onSuccess(t: List<AgreementLinkBean>) {
                    mLinkList.clear()
                    mLinkList.addAll(t)
                    showServicePrivacyDialog()
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    showServicePrivacyDialog()
                    Logger.d("$errorCode-${throwable.message}")
                    ToastUtil.show(throwable.message)
                }
            })
    }

    /**
     * Returns the Url of the first entry whose Type equals the argument, or an empty string when
     * nothing matches or the list is empty.
     */
    private fun getAgreementLink(type: Int): String {
        mLinkList.forEach {
            if (it.Type == type) {
                return it.Url
            }
        }
        return ""
    }

    companion object {
        /**
         * Seconds, shared by the countdown view and the ad timer.
         */
        private const val DELAY_SECOND = 2
    }

}
