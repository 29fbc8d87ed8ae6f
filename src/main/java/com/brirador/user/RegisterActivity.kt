/*
 * Collects and confirms a new password for a phone number and verification code received from the
 * launching intent, then submits either a registration or a password reset through the
 * activity-scoped UserRequester. The intent's action type, read in initData, picks the mode. The
 * main button runs checkParam, and the results come back through LiveData observed in onCreate. A
 * successful registration returns the phone and password to the caller. A successful reset stores
 * the credentials locally and sends the user to login.
 */
package com.brirador.user

import android.content.Intent
import android.os.Bundle
import android.text.NoCopySpan
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.ComponentActivity

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.brirador.base.activity.BaseActivity
import com.brirador.base.ext.ActivityViewBindingProperty
import com.brirador.base.ext.findRootView
import com.brirador.base.utils.StatusBar
import com.brirador.common.assist.AgreementLinkAssist
import com.brirador.common.bean.AgreementType
import com.brirador.common.global.LocalManager
import com.brirador.core.base.utils.ToastUtil
import com.brirador.user.databinding.UserActivityRegisterBinding
import com.brirador.user.domain.request.UserRequester

/*
 * 注册/重置密码页面
 */

class RegisterActivity : BaseActivity() {
    /**
     * Intent extra keys shared with the screens that launch this one or read its result.
     */
    companion object {
        const val INTENT_KEY_ACTION_TYPE = "actionType"
        const val INTENT_KEY_PHONE_NUMBER = "phone_number"
        const val INTENT_KEY_PASSWORD = "password"

        const val INTENT_VERIFICATION_CODE = "verification_code"
    }

    /**
     * The binding is built from the activity's root view rather than inflated here.
     */
    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        UserActivityRegisterBinding.bind(findRootView(activity))
    }
    /**
     * Set only in initData; a missing extra becomes the text "null" because of toString on a null
     * String.
     */
    private lateinit var phoneNumber: String

    private lateinit var verifyCode: String

    /**
     * 1 means register and 2 means reset password; it defaults to 1 when the extra is absent.
     */
    private var type = 1

    private lateinit var userRequester: UserRequester

    /**
     * Stops at the first failing check and shows a toast, so nothing is submitted unless every
     * check passes.
     */
    private fun checkParam() {
        KeyboardUtils.hideSoftInput(this)
        if (TextUtils.isEmpty(binding.editMain.text.toString())) {
            ToastUtil.show(R.string.common_password_input_error)
            return
        }

        // For example, 5 characters are rejected and 6 are accepted.
        if (binding.editMain.text.length < 6) {
            ToastUtil.show(R.string.common_password_input_length)
            return
        }

        if (binding.editMain.text.toString() != binding.editSecond.text.toString()) {
            ToastUtil.show(R.string.common_password_input_unlike)
            return
        }
        // Any type other than 1 or 2 passes validation but submits nothing.
        when ((type)) {
            1 -> {
                // The agreement checkbox is only required when registering, since its row is
                // hidden in reset mode.
                if (!binding.cbProtocol.isChecked) {
                    ToastUtil.show(R.string.common_agree_service_protocol)
                    return
                }
                userRequester.register(
                    phoneNumber,
                    verifyCode,
                    binding.editMain.text.toString()
                )
            }

            2 -> {
                userRequester.resetPassword(
                    phoneNumber,
                    verifyCode,
                    binding.editMain.text.toString()
                )
            }
        }
    }

    /**
     * Initialised only outside reset mode, which is the only mode in which the spans that use it
     * are built.
     */
    private lateinit var linkAssist: AgreementLinkAssist

    private fun initPrivacyTips() {

        val clickableSpan4UserProtocol = object : ClickableSpan(), NoCopySpan {
            override fun onClick(widget: View) {
                linkAssist.setAction(AgreementType.USER_AGREEMENT)
            }
        }

        val clickableSpan4PrivacyPolicy = object : ClickableSpan(), NoCopySpan {
            override fun onClick(widget: View) {
                linkAssist.setAction(AgreementType.PRIVACY_POLICY)
            }
        }

        val clickableSpan4ShopProtocol = object : ClickableSpan(), NoCopySpan {
            override fun onClick(widget: View) {
                linkAssist.setAction(AgreementType.SHOP_AGREEMENT)
            }
        }

        // Builds the agreement sentence in the protocol view, where each bracketed title opens its
        // own agreement type.
        SpanUtils.with(binding.tvProtocol)
            .append("我同意")
            .append("《用户服务协议》")
            .setClickSpan(clickableSpan4UserProtocol)
            .append("《用户隐私政策》")
            .setClickSpan(clickableSpan4PrivacyPolicy)
            .append("《商城服务协议》")
            .setClickSpan(clickableSpan4ShopProtocol)
            .create()
    }

    /**
     * userRequester must already be assigned by initViewModel when super.onCreate returns, or
     * these observe calls throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userRequester.failedResult.observe(this) {
            showContent()

            showFailure(it)
        }

        // The typed password is read again here, after the request, and handed back with the phone
        // number as the activity result.
        userRequester.getRegisterResult().observe(this) {
            showContent()
            ToastUtil.show(it)
            val intent = Intent(this, VerifyActivity::class.java)
            intent.putExtra(INTENT_KEY_PHONE_NUMBER, phoneNumber)
            intent.putExtra(INTENT_KEY_PASSWORD, binding.editMain.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }

        // The phone number and new password are saved before the dialog appears, so they stay
        // stored even if the user picks cancel.
        userRequester.getResetPasswordResult().observe(this) {
            showContent()
            //重置后存入当前账号和密码
            LocalManager.getInstance().storeUsername(phoneNumber)
            LocalManager.getInstance().storePassword(binding.editMain.text.toString())
            // Back presses and outside touches cannot dismiss the dialog, so the user has to
            // choose one of its two buttons.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    "",
                    "重置成功,请重新登录",
                    "取消",
                    "确定",
                    {
                        LoginActivity.start(this)
                        finish()
                    },
                    null,
                    true
                ).show()


        }
    }

    override fun initViewModel() {
        userRequester = getActivityScopeViewModel(UserRequester::class.java)
    }

    override fun getLayoutId(): Int = R.layout.user_activity_register

    override fun initView() {
        StatusBar.setStatusBar(this, true, 0, true)


        setLoadSir(binding.root)
        showContent()
    }

    override fun initData() {
        phoneNumber = intent.getStringExtra(INTENT_KEY_PHONE_NUMBER).toString()
        verifyCode = intent.getStringExtra(INTENT_VERIFICATION_CODE).toString()
        type = intent.getIntExtra(INTENT_KEY_ACTION_TYPE, 1)

        // Reset mode hides the agreement row and relabels the main button. Other modes build the
        // clickable agreement text instead.
        if (type == 2) {
            binding.llProtocol.visibility = View.GONE
            binding.tvActionMain.text = "重置密码"
        } else {
            linkAssist = AgreementLinkAssist(this)
            initPrivacyTips()
        }
    }

    override fun initListener() {
        binding.tvActionMain.setOnClickListener {
            checkParam()
        }

        // Leaves this screen for VerifyActivity and finishes it, so back does not return here.
        binding.tvActionSecond.setOnClickListener {
            VerifyActivity.start(this)
            finish()
        }
    }

}
