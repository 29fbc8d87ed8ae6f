/*
 * Runs the phone-number registration screen: it collects phone, SMS code, password and agreement
 * consent, checks them locally, then asks RegisterViewModel to register. The send-code button
 * requests an SMS through the view model. initObserve stores the returned SMSCode in
 * viewModel.mSmsCode, and checkParam later compares the typed code with it. A successful
 * registration result finishes the activity. onCreate must create binding before the init calls
 * because every one of them reads it.
 */
package com.brirador.user.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.brirador.common.assist.AgreementLinkAssist
import com.brirador.common.bean.AgreementType
import com.brirador.common.bean.RegisterReq
import com.brirador.common.bean.user.VerifyReq
import com.brirador.common.utils.ColorUtils
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.utils.PasswordUtils
import com.brirador.user.R
import com.brirador.user.databinding.UserActivityBtRegisterBinding
import com.brirador.user.server.ServerSettingActivity
import com.orhanobut.logger.Logger

class BTRegisterActivity : SmartLifeActivity() {

    private lateinit var binding: UserActivityBtRegisterBinding

    private lateinit var linkAssist: AgreementLinkAssist

    /**
     * Obtained from ViewModelProviders and scoped to this activity, so isChoose and mSmsCode
     * persist across configuration changes.
     */
    val viewModel: RegisterViewModel by lazy {
        ViewModelProviders.of(this)[RegisterViewModel::class.java]
    }

    /**
     * 监听获取焦点的状态
     * 全屏沉浸式显示
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val decorView: View = window.decorView
        // These flags hide the status and navigation bars, let them reappear only temporarily on
        // swipe, and lay content out as if the bars were absent. The result is applied on every
        // focus change, whatever hasFocus is.
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UserActivityBtRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView reads viewModel.isChoose for the consent icon. The privacy span it installs
        // uses linkAssist, which initData creates afterwards; that order works because the span is
        // only clicked after onCreate returns.
        initView()
        initListener()
        initData()
        initObserve()
    }

    private fun initObserve() {
        // Loading is closed on both outcomes. On success, finish returns to the previous screen.
        viewModel.registerResultLiveData.observe(this) {
            closeLoading()
            Logger.d("注册返回--- isSuccess: ${it.isSuccess} isFailure: ${it.isFailure}")
            if (it.isSuccess) {
                finish()
            } else {
                // Falls back to "注册失败" when there is no exception or it has no message.
                val errorMsg = it.exceptionOrNull()?.message ?: "注册失败"
                showErrorMsg(errorMsg)
                it.exceptionOrNull()?.printStackTrace()
            }
        }

        viewModel.smsResultLiveData.observe(this) { result ->
            val smsRep = result.getOrNull()
            closeLoading()
            if (smsRep != null) {
                ToastUtil.show("验证码发送成功,请注意查收")
                // Kept for checkParam, which rejects submission unless the typed code equals this
                // value.
                viewModel.mSmsCode = smsRep.SMSCode
            } else {
                val errorMsg = result.exceptionOrNull()?.message ?: "获取验证码失败"
                showErrorMsg(errorMsg)
                result.exceptionOrNull()?.printStackTrace()
            }
        }
    }

    private fun initData() {
        linkAssist = AgreementLinkAssist(this)
    }

    private fun initListener() {
        binding.tvSendCode.setOnClickListener {
            // Only the character count is checked: any 11-character input passes, and 10 or 12
            // characters show the error.
            val length = binding.etPhone.text!!.length
            if (length != 11) {
                ToastUtil.show(R.string.common_phone_input_error)
            } else {
                // start is called on the send-code view before the request is sent, whatever the
                // outcome.
                binding.tvSendCode.start()
                viewModel.sendSMSCode(VerifyReq(binding.etPhone.text.toString(), 1))
            }
        }
        binding.ivProtocol.setOnClickListener {
            // Flips consent and then redraws the icon so the icon matches isChoose.
            viewModel.isChoose = !viewModel.isChoose
            privacyStatus()
        }
        binding.btnSubmit.setOnClickListener {
            checkParam()
        }
        binding.btLogin.setOnClickListener {
            finish()
        }
        binding.btRegister.setOnClickListener {
            ServerSettingActivity.start(this)
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The meter and label are hidden for empty input and shown otherwise. Then the
            // strength maps to a progress value of 100, 66 or 33 with its own colour pair, and the
            // label takes the enum's text.
            override fun afterTextChanged(s: Editable) {
                val passWord = s.toString()
                if (TextUtils.isEmpty(passWord)) {
                    binding.gradient.visibility = View.GONE
                    binding.tvGradient.visibility = View.GONE
                } else {
                    binding.gradient.visibility = View.VISIBLE
                    binding.tvGradient.visibility = View.VISIBLE
                }
                when (PasswordUtils.checkPasswordStrength(passWord)) {
                    PasswordUtils.PasswordStrength.STRONG -> {
                        binding.gradient.setProgress(
                            Color.parseColor("#ffb4ef75"),
                            Color.parseColor("#ff6cc453"), 100
                        )
                        binding.tvGradient.text = PasswordUtils.PasswordStrength.STRONG.text
                    }
                    PasswordUtils.PasswordStrength.MEDIUM -> {
                        binding.gradient.setProgress(
                            Color.parseColor("#ffffc343"),
                            Color.parseColor("#fffff462"), 66
                        )
                        binding.tvGradient.text = PasswordUtils.PasswordStrength.MEDIUM.text
                    }
                    PasswordUtils.PasswordStrength.WEAK -> {
                        binding.gradient.setProgress(
                            Color.parseColor("#fff45123"),
                            Color.parseColor("#ffffb43b"), 33
                        )
                        binding.tvGradient.text = PasswordUtils.PasswordStrength.WEAK.text
                    }
                }
            }
        })
    }


    private fun privacyStatus() {
        if (viewModel.isChoose) {
            binding.ivProtocol.setImageResource(R.mipmap.ic_choose)
        } else {
            binding.ivProtocol.setImageResource(R.mipmap.ic_unchoose)
        }
    }

    private fun initView() {
        privacyStatus()
        initPrivacyTips()
    }

    private fun initPrivacyTips() {
        // Attached only to the 《隐私政策》 segment; a click hands PRIVACY_POLICY to linkAssist.
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkAssist.setAction(AgreementType.PRIVACY_POLICY)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ColorUtils.getColor(
                    this@BTRegisterActivity,
                    com.brirador.core.R.color.color_main_bt
                )
                ds.isUnderlineText = false // 设置下划线文字不显示
            }
        }
        // SpanUtils applies setClickSpan to the segment appended just before it, so only the
        // bracketed title is clickable.
        SpanUtils.with(binding.tvProtocol)
            .append("注册即表示您同意相关")
            .append("《隐私政策》").setClickSpan(clickSpan)
            .append("，本应用仅限注册用户使用")
            .create()
    }

    companion object {
        fun callIntent(context: Context): Intent {
            return Intent(context, BTRegisterActivity::class.java)
                .apply {
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
        }
    }

    private fun checkParam() {
        // The keyboard is hidden before any toast. The checks run in order, and the first failure
        // shows its message and stops.
        KeyboardUtils.hideSoftInput(this@BTRegisterActivity)

        if (binding.etPhone.text!!.length != 11) {
            ToastUtil.show(R.string.common_phone_input_error)
            return
        }
        if (TextUtils.isEmpty(binding.etCode.text)){
            ToastUtil.show(R.string.common_code_input_hint)
            return
        }
        // An empty mSmsCode means no code has been received yet, so it also fails. For example,
        // stored "123456" and typed "123465" is rejected.
        if (TextUtils.isEmpty(viewModel.mSmsCode) || viewModel.mSmsCode != binding.etCode.text.toString()){
            ToastUtil.show(R.string.common_code_error_hint)
            return
        }
        // Only the minimum length of 6 is enforced; the strength meter does not block submission.
        if (binding.etPassword.text!!.length < 6) {
            ToastUtil.show(R.string.common_password_input_length)
            return
        }

        if (!viewModel.isChoose) {
            ToastUtil.show(R.string.common_agree_service_protocol)
            return
        }
        // Loading appears only after all checks pass, and the registerResultLiveData observer
        // closes it.
        showLoading()
        viewModel.register(
            RegisterReq(
                binding.etPhone.text.toString(),
                binding.etCode.text.toString(),
                binding.etPassword.text.toString()
            )
        )
    }
}
