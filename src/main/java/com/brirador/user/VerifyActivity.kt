/*
 * Checks a phone number with an SMS code before sending the user on to registration. mType starts
 * at 1 and becomes 2 when the launching intent carries a phone number, in which case the number is
 * pre-filled and a code requested at once; start() passes no extras, so it keeps 1. The code
 * returned by the requester is kept in mVerifyCode, and register compares the typed code against
 * it before opening RegisterActivity for a result. A successful registration result is relayed to
 * this activity's own caller as user name and password, and the activity then finishes.
 */
package com.brirador.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.brirador.core.base.activity.AbstractBaseActivity
import com.brirador.core.base.activity.BaseMVVMActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.user.databinding.UserActivityVerifyBinding
import com.brirador.user.domain.request.UserRequester

/**
 * 手机号验证码校验
 */
class VerifyActivity : BaseMVVMActivity<UserActivityVerifyBinding, UserRequester>() {

    /**
     * Empty until a code result arrives; an empty typed code is rejected before the comparison, so
     * registration cannot go ahead without a received code.
     */
    private var mVerifyCode: String = ""
    /**
     * Sent with each code request and forwarded to RegisterActivity under INTENT_KEY_ACTION_TYPE.
     */
    private var mType: Int = 1

    override fun getLayoutId(): Int = R.layout.user_activity_verify

    override fun isAddTitleBar() = false

    override fun isAddStatusBar() = false

    override fun initView() {
        super.initView()
        showContent()
    }

    override fun initData() {
        if (intent.hasExtra(INTENT_KEY_PHONE_NUMBER)) {
            val phoneNumber = intent.getStringExtra(INTENT_KEY_PHONE_NUMBER)
            mType = 2
            binding.etUserUsername.setText(phoneNumber)
            loadVerifyCode()
        }
    }

    override fun initListener() {
        binding.tvUserVerify.setOnClickListener { loadVerifyCode() }
        binding.btnLoginRegister.setOnClickListener { register() }
        binding.btnLoginCommit.setOnClickListener {
            LoginActivity.start(this)
            finish()
        }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.failedResult.observe(this) {
            showFailure(it)
        }

        // A code result ends the loading state started in loadVerifyCode.
        viewModel.getVerifyCodeResult().observe(this) {
            showContent()
            ToastUtil.show("验证码发送成功,请注意查收")
            mVerifyCode = it.SMSCode
        }
    }


    private fun loadVerifyCode() {
        KeyboardUtils.hideSoftInput(this)
        // Only the length is checked: 11 characters passes, while 10 shows an error and sends no
        // request.
        if (binding.etUserUsername.getText().length != 11) {
            ToastUtil.show(R.string.common_phone_input_error)
            return
        }
        showLoading()
        viewModel.requestVerifyCode(binding.etUserUsername.text.toString(), mType)
        binding.tvUserVerify.start()
    }

    private fun register() {
        KeyboardUtils.hideSoftInput(this)

        if (binding.etUserUsername.getText().length != 11) {
            ToastUtil.show(R.string.common_phone_input_error)
            return
        }
        if (TextUtils.isEmpty(binding.etUserVerify.getText().toString())) {
            ToastUtil.show(R.string.common_code_input_hint)
            return
        }
        //校验输入的验证码与下发的验证码是否一致
        if (mVerifyCode != binding.etUserVerify.getText().toString()) {
            ToastUtil.show(R.string.common_code_error_hint)
            return
        }
        val intent = Intent(this, RegisterActivity::class.java).apply {
            putExtra("phone_number", binding.etUserUsername.text.toString())
            putExtra("verification_code", mVerifyCode)
            putExtra(INTENT_KEY_ACTION_TYPE, mType)
        }

        // Any result other than RESULT_OK leaves the user on this screen; on success the phone
        // number and password extras are passed back under this activity's own keys.
        startActivityForResult(intent, object : AbstractBaseActivity.OnActivityCallback {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                if (resultCode != Activity.RESULT_OK) return
                val userName = data?.getStringExtra("phone_number")
                val password = data?.getStringExtra("password")
                val intent = Intent(this@VerifyActivity, LoginActivity::class.java)
                intent.putExtra(INTENT_KEY_USER_NAME, userName)
                intent.putExtra(INTENT_KEY_PASSWORD, password)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    companion object {
        const val INTENT_KEY_PHONE_NUMBER = "phoneNumber"
        private const val INTENT_KEY_ACTION_TYPE = "actionType"
        /**
         * Public keys for the result intent returned to this activity's caller after registration.
         */
        const val INTENT_KEY_USER_NAME = "userName"
        const val INTENT_KEY_PASSWORD = "password"

        fun start(context: Context) {
            context.startActivity(Intent(context, VerifyActivity::class.java))
        }
    }
}
