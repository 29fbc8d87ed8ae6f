/*
 * Drives a two-step password recovery screen whose current step is held in the ViewModel's
 * pwdAction, so the step is restored when the activity is recreated. In the forgot step the user
 * enters an 11-character phone number and requests an SMS code. The SMS observer keeps the
 * returned code in viewModel.mSmsCode. Submitting compares the typed code against that value
 * locally and, on a match, switches pwdAction to the reset step and swaps the visible sections. In
 * the reset step the new password is validated and sent with the phone and code through
 * viewModel.resetPwd, whose result observer stores the credentials and closes the screen after
 * confirmation; both password fields show a live strength bar.
 */
package com.brirador.user.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.brirador.common.bean.RegisterReq
import com.brirador.common.bean.user.VerifyReq
import com.brirador.common.global.LocalManager
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.utils.PasswordUtils
import com.brirador.core.utils.PasswordUtils.PasswordStrength
import com.brirador.user.R
import com.brirador.user.bean.PasswordAction
import com.brirador.user.databinding.UserActivityBtPasswordResetBinding
import com.orhanobut.logger.Logger

class BTPasswordResetActivity : SmartLifeActivity() {

    private lateinit var binding: UserActivityBtPasswordResetBinding

    companion object {
        fun callIntent(context: Context): Intent {
            return Intent(context, BTPasswordResetActivity::class.java).apply {
                // Without this flag, calling startActivity with an Application or Service context
                // throws, so only Activity contexts skip it.
                if (context !is Activity) {
                    // 如果context不是activity，则下面必须对intent设置
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }
    }

    /**
     * Scoped to this activity, so the same RegisterViewModel, with its pwdAction and mSmsCode, is
     * returned across configuration changes; it is created on first access.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(RegisterViewModel::class.java)
    }

    /**
     * Reapplies immersive sticky full-screen flags on every focus change, so the status and
     * navigation bars are hidden again when the window regains focus, for example after the popup
     * closes; an edge swipe shows them only temporarily.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityBtPasswordResetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run after binding is assigned. LiveData hands its latest value to a newly
        // registered observer, so a result still held by the ViewModel is delivered again after
        // recreation and runs the matching branch.
        initView()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        // Each result first closes the loading indicator opened by resetPwdCheck. On success, the
        // phone and password are read from the fields at the moment the result arrives, not at
        // submit.
        viewModel.resetPwdResultLiveData.observe(this){
            closeLoading()
            Logger.d("重置密码返回--- isSuccess: "
                    + it.isSuccess + " isFailure: " + it.isFailure)
            if (it.isSuccess) {
              //储存用户名和密码
                LocalManager.getInstance().storeUsername(binding.etPhone.text.toString())
                LocalManager.getInstance().storePassword(binding.etPassword.text.toString())
                // Back and outside touches cannot dismiss the popup, and the trailing true hides
                // the cancel button, leaving confirm, which finishes the activity, as the only way
                // out.
                XPopup.Builder(this@BTPasswordResetActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm("", "重置成功,请重新登录", "取消",
                        "确定", {
                            finish()
                        }, null, true
                    )
                    .show()
            }else{
                // Falls back to a fixed message when the failure carries no exception message.
                showErrorMsg(it.exceptionOrNull()?.message?:"重置密码失败")
                it.exceptionOrNull()?.printStackTrace()
            }
        }

        viewModel.smsResultLiveData.observe(this) {
            closeLoading()

            // Treats both a failure and a success carrying null as a failed send; in the
            // null-success case exceptionOrNull is null, so the fixed fallback message is shown.
            val response = if (it.isFailure) null else it.getOrNull()
            if (response != null) {
                ToastUtil.show("验证码发送成功,请注意查收")
                // forgotPwdCheck compares the typed code against this stored value; each later
                // successful request overwrites it.
                viewModel.mSmsCode = response.SMSCode
            }else{
                showErrorMsg(it.exceptionOrNull()?.message?:"获取验证码失败")
                it.exceptionOrNull()?.printStackTrace()
            }
        }
    }

    private fun initListener() {
        binding.tvSendCode.setOnClickListener {
            // Counts characters, not digits: a 10-character entry is rejected here, so no code is
            // requested and the countdown does not start.
            if (binding.etPhone.text!!.length != 11) {
                ToastUtil.show(R.string.common_phone_input_error)
            } else {
                // The countdown on the send button starts before the request is made, whatever the
                // request's outcome.
                binding.tvSendCode.start()
                viewModel.sendSMSCode(VerifyReq(binding.etPhone.text.toString(),2))
            }
        }

        binding.btnSubmit.setOnClickListener {
            // One button serves both steps; which check runs depends on the step currently stored
            // in the ViewModel.
            if (viewModel.pwdAction == PasswordAction.FORGOT_PASSWORD) {
                // 找回密码
                forgotPwdCheck()
            } else {
                // 重置密码
                resetPwdCheck()
            }
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The indicators are hidden for an empty field, but strength is still computed and
            // applied to the hidden bar. Each of the three levels sets a fixed colour pair, a
            // fixed progress value and the level's label text.
            override fun afterTextChanged(s: Editable) {
                val str = s.toString()
                if (TextUtils.isEmpty(str)) {
                    binding.gradient.visibility = View.GONE
                    binding.tvGradient.visibility = View.GONE
                } else {
                    binding.gradient.visibility = View.VISIBLE
                    binding.tvGradient.visibility = View.VISIBLE
                }
                val strength = PasswordUtils.checkPasswordStrength(str)
                when (strength) {
                    PasswordStrength.WEAK -> {
                        binding.gradient.setProgress(
                            Color.parseColor("#fff45123"),
                            Color.parseColor("#ffffb43b"),
                            33
                        )
                        binding.tvGradient.text = PasswordStrength.WEAK.text
                    }
                    PasswordStrength.MEDIUM -> {
                        binding.gradient.setProgress(
                            Color.parseColor("#ffffc343"),
                            Color.parseColor("#fffff462"),
                            66
                        )
                        binding.tvGradient.text = PasswordStrength.MEDIUM.text
                    }
                    PasswordStrength.STRONG -> {
                        binding.gradient.setProgress(
                            Color.parseColor("#ffb4ef75"),
                            Color.parseColor("#ff6cc453"),
                            100
                        )
                        binding.tvGradient.text = PasswordStrength.STRONG.text
                    }
                }
            }
        })


        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Mirrors the new-password watcher for the confirm field, driving gradient1 and
            // tvGradient1 instead.
            override fun afterTextChanged(s: Editable) {
                val str = s.toString()
                if (TextUtils.isEmpty(str)) {
                    binding.gradient1.visibility = View.GONE
                    binding.tvGradient1.visibility = View.GONE
                } else {
                    binding.gradient1.visibility = View.VISIBLE
                    binding.tvGradient1.visibility = View.VISIBLE
                }
                val strength = PasswordUtils.checkPasswordStrength(str)
                when (strength) {
                    PasswordStrength.WEAK -> {
                        binding.gradient1.setProgress(
                            Color.parseColor("#fff45123"),
                            Color.parseColor("#ffffb43b"),
                            33
                        )
                        binding.tvGradient1.text = PasswordStrength.WEAK.text
                    }
                    PasswordStrength.MEDIUM -> {
                        binding.gradient1.setProgress(
                            Color.parseColor("#ffffc343"),
                            Color.parseColor("#fffff462"),
                            66
                        )
                        binding.tvGradient1.text = PasswordStrength.MEDIUM.text
                    }
                    PasswordStrength.STRONG -> {
                        binding.gradient1.setProgress(
                            Color.parseColor("#ffb4ef75"),
                            Color.parseColor("#ff6cc453"),
                            100
                        )
                        binding.tvGradient1.text = PasswordStrength.STRONG.text
                    }
                }
            }
        })
    }

    private fun initView() {
        // Restores the title and visible sections for whichever step the ViewModel currently
        // holds.
        handlePwdAction(viewModel.pwdAction)
    }

    /**
     * 忘记密码检查
     */
    private fun forgotPwdCheck() {
        // Checks run in order and stop at the first failure, each showing a single toast.
        if (binding.etPhone.text!!.length != 11) {
            ToastUtil.show(R.string.common_phone_input_error)
            return
        }

        if (TextUtils.isEmpty(binding.etCode.text)) {
            ToastUtil.show(R.string.common_code_input_hint)
            return
        }

        // Rejects a typed code when no code has been received yet (mSmsCode empty), and rejects
        // any mismatch with the last received code.
        if (TextUtils.isEmpty(viewModel.mSmsCode) || viewModel.mSmsCode!= binding.etCode.text.toString()) {
            ToastUtil.show(R.string.common_code_error_hint)
            return
        }

        // 判断进行下一步重置密码
        viewModel.pwdAction = PasswordAction.RESET_PASSWORD
        // Only the view changes here; no request is sent until the reset step is submitted.
        handlePwdAction(viewModel.pwdAction)
    }

    /**
     * 检查重置密码
     */
    private fun resetPwdCheck() {
        // The keyboard is hidden before validation, so it closes even when a check fails.
        KeyboardUtils.hideSoftInput(this)

        val newPwd = binding.etPassword.text.toString()
        val sureNewPwd = binding.etConfirmPassword.text.toString()

        if (newPwd.isEmpty()) {
            ToastUtil.show("请输入新密码")
            return
        }
        if (sureNewPwd.isEmpty()) {
            ToastUtil.show("请输入确认密码")
            return
        }

        // Only the new password's length is checked; the confirm value must equal it, so it
        // inherits the 6 to 20 range. A 5-character password stops here, while 6 and 20 characters
        // pass.
        if (newPwd.length < 6) {
            ToastUtil.show("新密码长度不能少于6位")
            return
        }
        if (newPwd.length > 20) {
            ToastUtil.show("新密码长度不能大于20位")
            return
        }

        if (newPwd != sureNewPwd) {
            ToastUtil.show("两次输入的密码不一致")
            return
        }
        // Loading stays visible until resetPwdResultLiveData delivers, and its observer closes it.
        showLoading()
        // Phone and code come from fields hidden in this step that still hold what was entered in
        // the forgot step.
        viewModel.resetPwd(
            RegisterReq(
                binding.etPhone.text.toString(),
                binding.etCode.text.toString(),
                binding.etPassword.text.toString()
            )
        )
    }


    /**
     * 设置页面内信息
     */
    private fun handlePwdAction(action: PasswordAction) {
        // The forgot step shows the phone and code rows and hides the password block; the reset
        // step does the reverse. Any other action leaves the title and visibility unchanged.
        when (action) {
            PasswordAction.FORGOT_PASSWORD -> {
                binding.tvWelcome.text = "忘记密码"
                binding.tvSubscribe.text = "找回密码，使用晨光社区"

                binding.rlPhone.visibility = View.VISIBLE
                binding.rlCode.visibility = View.VISIBLE
                binding.llPassword.visibility = View.GONE
            }
            PasswordAction.RESET_PASSWORD -> {
                binding.tvWelcome.text = "修改密码"
                binding.tvSubscribe.text = "修改密码，使用晨光社区"

                binding.rlPhone.visibility = View.GONE
                binding.rlCode.visibility = View.GONE
                binding.llPassword.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

}
