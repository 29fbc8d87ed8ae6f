/*
 * Runs a login screen that takes a phone number plus either a password or an SMS verification
 * code, then routes the user onward once the server answers. Button clicks check the form and hand
 * requests to LoginViewModel. The activity only reacts to the results through the observers on
 * loginResultLiveData and smsResultLiveData. The login mode, the agreement flag and the last
 * received SMS code live in the view model, so after each change the UI is redrawn from it by
 * switchLoginMode and privacyStatus. On success the response and the credentials are written to
 * LocalManager before navigating by ARouter route.
 */
package com.brirador.user.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.brirador.common.assist.AgreementLinkAssist
import com.brirador.common.bean.AgreementType
import com.brirador.common.bean.LoginReq
import com.brirador.common.bean.user.VerifyReq
import com.brirador.common.global.LocalManager
import com.brirador.common.model.LoginResponse
import com.brirador.common.utils.ColorUtils
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.storage.MmkvHelper
import com.brirador.user.R
import com.brirador.user.bean.LoginMode
import com.brirador.user.databinding.UserActivityBtLoginBinding

class BTLoginActivity : SmartLifeActivity() {

    companion object {
        /**
         * When the context is not an Activity, such as an application context,
         * FLAG_ACTIVITY_NEW_TASK is added because an activity started from outside an activity
         * needs a task to launch into.
         */
        fun start(context: Context) {
            val intent = Intent(context, BTLoginActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    private lateinit var binding: UserActivityBtLoginBinding

    /**
     * The view model is resolved lazily through ViewModelProviders, so the same instance, with its
     * mode, agreement flag and SMS code, survives configuration changes.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    private lateinit var linkAssist: AgreementLinkAssist


    /**
     * Reapplies the immersive full-screen flags on every focus change, whatever hasFocus is, since
     * the system can clear them while the window is unfocused.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityBtLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters: initView forces the login mode before initData reads it, and
        // linkAssist is created in initData before the span built in initView can be tapped.
        initView()
        initListener()
        initData()
        initObserve()
    }

    /**
     * Both observers close the loading indicator first, then treat a null Result value as failure
     * and show its exception message or a fallback text.
     */
    private fun initObserve() {
        viewModel.loginResultLiveData.observe(this) { result ->
            val value = result.getOrNull()
            closeLoading()
            if (value != null) {
                //登录完成
                cacheDataLoginFinish(value)

                // A nonzero PrecinctID means a project is already chosen, so finishAffinity clears
                // the back stack before the main route opens. Zero opens city selection with
                // fromLoginPage set instead.
                if (value.PrecinctID != 0L) {
                    finishAffinity()
                    //用户已选择项目
                    ARouter.getInstance().build("/main/Main").navigation()
                } else {
                    //用户还未选择项目,进入项目选择列表
                    ARouter.getInstance().build("/home/CitySelect")
                        .withBoolean("fromLoginPage", true).navigation()
                }
                LocalManager.getInstance().storeStewardIconStatus(true)
                LocalManager.getInstance().sotoreIsShowBack(false)
                // The back key is disabled on this screen, so this finish call is how it closes
                // after a successful login, whichever route was opened.
                finish()
            } else {
                showErrorMsg(result.exceptionOrNull()?.message ?: "登录失败")
                result.exceptionOrNull()?.printStackTrace()
            }
        }

        //发送验证码结果回调监听
        viewModel.smsResultLiveData.observe(this) { result ->
            val value = result.getOrNull()
            closeLoading()
            if (value != null) {
                ToastUtil.show("验证码发送成功,请注意查收")
                // The code is kept in the view model because checkParam compares the typed code
                // with it, so a login in code mode is refused until a send has succeeded.
                viewModel.mSmsCode = value.SMSCode
            } else {
                showErrorMsg(result.exceptionOrNull()?.message ?: "获取验证码失败")
                result.exceptionOrNull()?.printStackTrace()
            }
        }
    }

    private fun initData() {
        linkAssist = AgreementLinkAssist(this)
        // Each time the screen is created, this stores false under the key "first" in MMKV and
        // clears the stored house info.
        MmkvHelper.getInstance().getMmkv().encode("first", false)
        LocalManager.getInstance().storeHouseInfo(null)
        // initView has already forced PASSWORD mode, so this branch runs on every creation and
        // refills both fields from storage, even when the stored username is empty.
        if (viewModel.loginMode == LoginMode.PASSWORD) {
            //密码登录
            binding.etPhone.setText(LocalManager.getInstance().getUsername())
            binding.etCode.setText(LocalManager.getInstance().getPassword())
        }
    }

    private fun initListener() {
        binding.tvLogin.setOnClickListener {
            // Any mode other than VERIFICATION_CODE toggles to it. switchLoginMode(false) then
            // redraws the controls and clears the code field.
            viewModel.loginMode = if (viewModel.loginMode == LoginMode.VERIFICATION_CODE) LoginMode.PASSWORD else LoginMode.VERIFICATION_CODE
            switchLoginMode(false)
        }

        //获取验证码
        binding.tvSendCode.setOnClickListener {
            // The phone number must be exactly 11 characters long, the same rule that checkParam
            // applies.
            if (binding.etPhone.text!!.length != 11) {
                ToastUtil.show(R.string.common_phone_input_error)
                return@setOnClickListener
            }
            viewModel.sendSMSCode(
                VerifyReq(binding.etPhone.text.toString(), 2)
            )
            // The send-code view is started right away, before the request result arrives.
            binding.tvSendCode.start()
        }

        // The back icon resets the show-back flag and opens the main route without finishing this
        // activity.
        binding.ivBack.setOnClickListener {
            LocalManager.getInstance().sotoreIsShowBack(false)
            ARouter.getInstance().build("/main/Main").navigation()
        }

        //忘记密码
        binding.tvForget.setOnClickListener {
            activityLauncher.launch(BTPasswordResetActivity.callIntent(this))
        }

        //点击同意或不同意协议
        binding.ivProtocol.setOnClickListener {
            // The flag lives in the view model, so privacyStatus must run after each flip to bring
            // the icon in line with it.
            viewModel.isChoose = !viewModel.isChoose
            privacyStatus()
        }

        //注册
        binding.btRegister.setOnClickListener {
            activityLauncher.launch(BTRegisterActivity.callIntent(this))
        }

        //提交
        binding.btnSubmit.setOnClickListener {
            checkParam()
        }
    }

    private fun privacyStatus() {
        if (viewModel.isChoose) {
            binding.ivProtocol.setImageResource(R.mipmap.ic_choose)
        } else {
            binding.ivProtocol.setImageResource(R.mipmap.ic_unchoose)
        }
    }

    private fun initView() {
        val isShowBack = LocalManager.getInstance().getIsShowBack()
        // The back icon shows only while the stored show-back flag is true. A successful login and
        // a tap on the icon both reset that flag to false.
        if (isShowBack) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.GONE
        }
        // 开始时默认为密码登录
        switchLoginMode(true)
        privacyStatus()
        initPrivacyTips()
    }

    /**
     * isFirst is true only at creation: it forces PASSWORD mode and prefills the fields only when
     * a username is stored. With false, the current mode is kept and the code field is cleared at
     * the end, so a password is never left behind as a verification code or the other way round.
     */
    private fun switchLoginMode(isFirst: Boolean) {
        if (isFirst) {
            viewModel.loginMode = LoginMode.PASSWORD
            val userName = LocalManager.getInstance().getUsername()
            if (!TextUtils.isEmpty(userName)) {
                binding.etPhone.setText(userName)
                binding.etCode.setText(LocalManager.getInstance().getPassword())
            }
        }
        when (viewModel.loginMode) {
            LoginMode.PASSWORD -> {
                binding.tvForget.visibility = View.VISIBLE
                binding.tvSendCode.visibility = View.GONE
                binding.tvLogin.text = "手机验证码登陆"
                binding.etCode.hint = "请输入密码"
                // In each mode the input type is switched, and vLine is anchored to end left of
                // whichever trailing control is visible.
                binding.etCode.addInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                binding.etCode.removeInputType(InputType.TYPE_CLASS_NUMBER)
                binding.vLine.setViewToLeftOf(binding.tvForget)
            }

            LoginMode.VERIFICATION_CODE -> {
                binding.tvForget.visibility = View.GONE
                binding.tvSendCode.visibility = View.VISIBLE
                binding.tvLogin.text = "密码登陆"
                binding.etCode.hint = "请输入验证码"
                binding.etCode.removeInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                binding.etCode.addInputType(InputType.TYPE_CLASS_NUMBER)
                binding.vLine.setViewToLeftOf(binding.tvSendCode)
            }

            else -> {

            }
        }

        if (!isFirst) {
            binding.etCode.setText("")
        }
    }

    private fun initPrivacyTips() {
        // The span colours the policy title with the main colour, drops the underline, and asks
        // linkAssist to open the privacy policy on tap.
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkAssist.setAction(AgreementType.PRIVACY_POLICY)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ColorUtils.getColor(this@BTLoginActivity, com.brirador.core.R.color.color_main_bt)
                ds.isUnderlineText = false
            }
        }

        // setClickSpan applies to the piece appended just before it, so only the policy title is
        // clickable.
        SpanUtils.with(binding.tvProtocol)
            .append("登陆即表示您同意相关")
            .append("《隐私政策》")
            .setClickSpan(clickSpan)
            .append("，本应用仅限注册用户使用")
            .create()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The phone must be
     * exactly 11 characters, the code field non-empty and at least 6 characters long, and in code
     * mode it must equal a received SMS code. Last, the agreement must be accepted. For example, a
     * 10-character phone number stops at the first check. Loading is shown and login called only
     * after all the checks pass.
     */
    private fun checkParam() {

        //隐藏键盘
        KeyboardUtils.hideSoftInput(this)
        if (binding.etPhone.text!!.length != 11) {
            ToastUtil.show(R.string.common_phone_input_error)
            return
        }
        if (TextUtils.isEmpty(binding.etCode.text)) {
            if (viewModel.loginMode == LoginMode.PASSWORD) {
                ToastUtil.show(R.string.common_password_input_error)
            } else {
                ToastUtil.show(R.string.common_code_input_hint)
            }
            return
        }
        if (binding.etCode.text!!.length < 6) {
            if (viewModel.loginMode == LoginMode.PASSWORD) {
                ToastUtil.show(R.string.common_password_input_length)
            } else {
                ToastUtil.show(R.string.common_code_error_hint)
            }
            return
        }
        if (viewModel.loginMode == LoginMode.VERIFICATION_CODE) {
            if (TextUtils.isEmpty(viewModel.mSmsCode)) {
                ToastUtil.show(R.string.common_code_error_hint)
                return
            }
            if (viewModel.mSmsCode != binding.etCode.text.toString()) {
                ToastUtil.show(R.string.common_code_error_hint)
                return
            }
        }
        if (!viewModel.isChoose) {
            ToastUtil.show(R.string.common_agree_service_protocol)
            return
        }
        showLoading()
        // Both branches send the phone and the code-field text. Only the third LoginReq argument
        // differs: 2 in code mode and 1 in password mode.
        if (viewModel.loginMode == LoginMode.VERIFICATION_CODE) {
            viewModel.login(
                LoginReq(
                    binding.etPhone.text.toString(), binding.etCode.text.toString(), 2
                )
            )
        } else {
            viewModel.login(
                LoginReq(
                    binding.etPhone.text.toString(), binding.etCode.text.toString(), 1
                )
            )
        }
    }

    /**
     * The fields are read when the result arrives, not when the form was submitted. The password
     * is stored only in PASSWORD mode, so a code login leaves any earlier saved password in place.
     */
    private fun cacheDataLoginFinish(it: LoginResponse) {
        //保存登录状态
        LocalManager.getInstance().storeLoginStatus(true)
        //保存用户名，密码
        LocalManager.getInstance().storeUsername(binding.etPhone.text.toString())
        if (viewModel.loginMode == LoginMode.PASSWORD) {
            LocalManager.getInstance().storePassword(binding.etCode.text.toString())
        }

        //保存项目名称
        LocalManager.getInstance().storePrecinctName(it.PrecinctName)
        LocalManager.getInstance().storePrecinctId(it.PrecinctID)

        //保存热线电话
        LocalManager.getInstance().storeCompanyCall(it.CompanyCall)
        //保存服务电话
        LocalManager.getInstance().storeServiceCall(it.ServiceCall)
    }

    /**
     * The cast requires the view to sit directly in a RelativeLayout, or it throws
     * ClassCastException. LEFT_OF holds a single id, so each call replaces the earlier anchor, and
     * reassigning layoutParams requests a new layout.
     */
    private fun View.setViewToLeftOf(referenceView: View) {
        val params = layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.LEFT_OF, referenceView.id)
        layoutParams = params
    }

    override fun onBackPressed() {
        // 重写 onBackPressed 并跳过调用 super.onBackPressed()
        // 这使得返回键对此活动无效
    }

}
