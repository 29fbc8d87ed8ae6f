/*
 * Login screen that fills the phone and password from LocalManager, validates them, and asks the
 * UserRequester view model to log in. Results arrive through two LiveData observers: failures show
 * an error state, while success stores credentials and precinct data, routes by precinct and
 * closes the screen. Registration and password reset both run VerifyActivity. When it returns a
 * user name and password, they fill the fields and log in at once. The skipResumeFill flag keeps
 * onResume from overwriting those returned values with the stored ones.
 */
package com.brirador.user

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.brirador.common.assist.AgreementLinkAssist
import com.brirador.common.bean.AgreementType
import com.brirador.common.bean.LoginInfoBean
import com.brirador.common.global.LocalManager
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.core.app.AppDebug
import com.brirador.core.base.activity.AbstractBaseActivity
import com.brirador.core.base.activity.BaseMVVMActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.storage.MmkvHelper
import com.brirador.user.databinding.UserActivityLoginBinding
import com.brirador.user.domain.request.UserRequester
import com.brirador.user.server.ServerSettingActivity
import com.orhanobut.logger.Logger

class LoginActivity : BaseMVVMActivity<UserActivityLoginBinding, UserRequester>() {

    private lateinit var linkAssist: AgreementLinkAssist

    /**
     * Set by the VerifyActivity callbacks, which run before onResume, so that the next onResume
     * leaves their freshly filled fields alone. That resume also clears it.
     */
    private var skipResumeFill = false

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_login
    }

    override fun onResume() {
        super.onResume()
        if (skipResumeFill) {
            skipResumeFill = false
            return
        }
        // initData runs on every other resume, so each time the screen comes back the fields are
        // reloaded from storage, the agreement helper is rebuilt and house info is cleared.
        initData()
    }

    override fun initView() {
        showContent()
        initPrivacyTips()
    }

    private fun initPrivacyTips() {
        val clickableSpan4UserProtocol = object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkAssist.setAction(AgreementType.USER_AGREEMENT)
            }
        }
        val clickableSpan4PrivacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkAssist.setAction(AgreementType.PRIVACY_POLICY)
            }
        }
        val clickableSpan4ShopProtocol = object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkAssist.setAction(AgreementType.SHOP_AGREEMENT)
            }
        }

        // Each agreement title is six characters and the end offset is exclusive, so 4–10, 12–18
        // and 20–26 cover just the titles inside the brackets. Any change to this text means
        // recomputing these offsets.
        val spanableInfo = SpannableStringBuilder.valueOf("我同意《用户服务协议》《用户隐私政策》《商城服务协议》")
        spanableInfo.setSpan(clickableSpan4UserProtocol, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(clickableSpan4PrivacyPolicy, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(clickableSpan4ShopProtocol, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvProtocol.text = spanableInfo
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        linkAssist = AgreementLinkAssist(this);
        MmkvHelper.getInstance().getMmkv().encode("first", false)
        LocalManager.getInstance().storeHouseInfo(null);
        binding.editMain.setText(LocalManager.getInstance().getUsername())
        binding.editSecond.setText(LocalManager.getInstance().getPassword())
        // The agreement box starts ticked only when a password has been saved, which
        // cacheDataLoginFinish does after a successful login.
        binding.cbProtocol.isChecked = !TextUtils.isEmpty(LocalManager.getInstance().getPassword())
    }

    override fun initListener() {
        super.initListener()

        // 登录
        binding.tvActionMain.setOnClickListener{
            checkParam()
        }
        // 注册
        binding.tvActionSecond.setOnClickListener {
            val intent = Intent(this, VerifyActivity::class.java)
            // A result with no intent, or one missing either extra, does nothing. Otherwise the
            // fields are filled and login starts without a tap.
            startActivityForResult(intent, object: AbstractBaseActivity.OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    if (data != null) {
                        val userName: String? = data.getStringExtra("userName")
                        val password: String? = data.getStringExtra("password")
                        Logger.d("注册成功：$userName")

                        if (userName != null && password != null) {
                            skipResumeFill = true
                            binding.editMain.setText(userName)
                            binding.editSecond.setText(password)

                            checkParam()
                        }
                    }
                }
            })
        }
        // 忘记密码
        binding.tvForget.setOnClickListener {
            val intent = Intent(this, VerifyActivity::class.java)
            // Passes the phone number as currently typed, under the phoneNumber extra.
            intent.putExtra("phoneNumber", binding.editMain.text.toString())
            startActivityForResult(intent, object: AbstractBaseActivity.OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    if (data != null) {
                        val userName: String? = data.getStringExtra("userName")
                        val password: String? = data.getStringExtra("password")
                        if (userName != null && password != null) {
                            skipResumeFill = true
                            binding.editMain.setText(userName)
                            binding.editSecond.setText(password)

                            checkParam()
                        }
                    }
                }
            })
        }
        binding.ivLogo.setOnClickListener {
            ServerSettingActivity.start(this)
        }

        // The debug label opens an input dialog and loads the entered text in BrowserActivity. The
        // listener is only attached in debug builds.
        if (AppDebug.isDebug()) {
            binding.tvDebug.setOnClickListener {
                XPopup.Builder(this)
                    .asInputConfirm(
                        "跳转到网页", "请输入网址",
                        OnInputConfirmListener { text ->
                            BrowserActivity.start(
                                this,
                                text,
                                "支付调试",
                                "android"
                            )
                        })
                    .show()
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.failedResult.observe(this) {
            showFailure(it)
        }

        // A PrecinctID of 0 routes to city selection with fromLoginPage set to true; any other
        // value goes to /main/Main. The screen finishes in both cases.
        viewModel.getLoginResult().observe(this) {
            showContent()
            cacheDataLoginFinish(it)
            if (it.PrecinctID != 0L) {
                ARouter.getInstance().build("/main/Main").navigation();
            } else {
                ARouter.getInstance().build("/home/CitySelect").withBoolean("fromLoginPage", true).navigation();
            }
            finish()
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: phone length exactly 11,
     * password not empty, password at least 6 characters, agreement ticked. For example, a
     * 10-digit phone fails the first check before the password is looked at. Only when all of them
     * pass is loading shown and the request sent.
     */
    fun checkParam() {
        KeyboardUtils.hideSoftInput(this)
        if (binding.editMain.text.length != 11) {
            ToastUtil.show(R.string.common_phone_input_error)
            return
        }
        if (TextUtils.isEmpty(binding.editSecond.text)) {
            ToastUtil.show(R.string.common_password_input_error)
            return
        }
        if (binding.editSecond.text.length < 6) {
            ToastUtil.show(R.string.common_password_input_length)
            return
        }
        if (!binding.cbProtocol.isChecked) {
            ToastUtil.show(R.string.common_agree_service_protocol)
            return
        }
        showLoading()
        viewModel.login(
            binding.editMain.text.toString(),
            binding.editSecond.text.toString()
        )
    }

    /**
     * Username and password come from the edit fields as they stand when the result arrives, not
     * from loginBean. The precinct and the two phone numbers come from the response.
     */
    private fun cacheDataLoginFinish(loginBean: LoginInfoBean) {
        LocalManager.getInstance().storeLoginStatus(true)
        LocalManager.getInstance().storeUsername(binding.editMain.text.toString())
        LocalManager.getInstance().storePassword(binding.editSecond.text.toString())

        LocalManager.getInstance().storePrecinctName(loginBean.PrecinctName)
        LocalManager.getInstance().storePrecinctId(loginBean.PrecinctID)
        LocalManager.getInstance().storeCompanyCall(loginBean.CompanyCall)
        LocalManager.getInstance().storeServiceCall(loginBean.ServiceCall)

    }

    override fun isAddStatusBar(): Boolean {
        return false
    }

    override fun isAddTitleBar(): Boolean { return false }
}
