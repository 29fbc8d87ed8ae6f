/*
 * Lets the signed-in user replace their stored phone number with a new one after SMS verification.
 * onCreate runs initView first because it fills oldPhone from LocalManager, and the click listener
 * reads that field. Tapping the code button checks both numbers and asks RegisterViewModel to send
 * an SMS. The SMS observer then keeps the returned code in viewModel.mSmsCode. The title's submit
 * text compares the typed code with that value on the device before sending the update. On success
 * the username is saved as newPhone and the screen closes.
 */
package com.brirador.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brirador.common.bean.user.UpdatePhoneReq
import com.brirador.common.bean.user.VerifyReq
import com.brirador.common.global.LocalManager
import com.brirador.common.utils.PhoneUtils
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.user.databinding.UserActivityUpdatePhoneBinding
import com.brirador.user.ui.RegisterViewModel

class UpdatePhoneActivity : SmartLifeActivity() {

    companion object{
        fun start(context: Context){
            val intent = Intent(context, UpdatePhoneActivity::class.java)
            // A non-Activity context, such as the application context, needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    val viewModel by lazy { ViewModelProviders.of(this).get(RegisterViewModel::class.java) }

    /**
     * Assigned only in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var oldPhone: String

    private lateinit var binding: UserActivityUpdatePhoneBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UserActivityUpdatePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        // 初始化按钮监听和观察者监听
        initListener()
        initObserve()
    }

    /**
     * 初始化观察者监听
     */
    private fun initObserve() {
        viewModel.smsResultLiveData.observe(this, Observer {
            val sendSMSResponse = it.getOrNull()
            closeLoading()

            if (sendSMSResponse != null) {
                ToastUtil.show("验证码发送成功,请注意查收")
                // The code is kept on the view model so checkParam can compare the user's input
                // with it without another request.
                viewModel.mSmsCode = sendSMSResponse.SMSCode
            } else {
                showErrorMsg("${it.exceptionOrNull()?.message ?: "获取验证码失败"}")
                it.exceptionOrNull()?.printStackTrace()
            }
        })

        // 修改手机号
        viewModel.updatePhoneResultLiveData.observe(this, Observer {
            closeLoading()
            if (it.isSuccess) {
                // The stored username holds the phone number, so it must follow the change.
                LocalManager.getInstance().storeUsername(viewModel.newPhone)
                finish()
            } else {
                showErrorMsg("${it.exceptionOrNull()?.message ?: "修改手机号失败"}")
                it.exceptionOrNull()?.printStackTrace()
            }
        })
        
    }

    private fun initListener() {
        binding.userGetCheckcode.setOnClickListener {
            // The trim predicate strips spaces and control characters at both ends, so "
            // 13800000000\n" becomes "13800000000".
            val newPhone = binding.phoneInputNew.text.toString().trim { it <= ' ' }
            if (!PhoneUtils.checkPhone(oldPhone)) {
                ToastUtil.show("原号码格式有误,不能获取验证码", 0)
                return@setOnClickListener
            }
            if (!PhoneUtils.checkPhone(newPhone)) {
                ToastUtil.show("新号码格式有误,不能获取验证码", 0)
                binding.phoneInputNew.requestFocus()
                return@setOnClickListener
            }
            // The comparison runs after trimming, so two numbers that differ only by surrounding
            // whitespace count as the same number.
            if (oldPhone == newPhone) {
                ToastUtil.show("新号码不能与原号码相同", 0)
                binding.phoneInputNew.requestFocus()
                return@setOnClickListener
            }
            sendSMSCode(newPhone)
        }
    }

    private fun sendSMSCode(newPhone: String) {
        viewModel.sendSMSCode(VerifyReq(newPhone, 1))
        binding.userGetCheckcode.start()
    }


    /**
     * 初始化视图
     */
    private fun initView() {
        // Title
        binding.titleView
            .setTitle("修改手机号")
            .setRightText("提交")
            .setRightTextClickListener { checkParam() }

        // 老号码
        oldPhone = LocalManager.getInstance().username
        binding.phoneInputOld.setText(PhoneUtils.blurPhone(oldPhone))
    }

    private fun checkParam() {
        // The trimmed number is stored on the view model so the success observer can later save it
        // as the username.
        viewModel.newPhone = binding.phoneInputNew.text.toString().trim { it <= ' ' }
        if (!PhoneUtils.checkPhone(viewModel.newPhone)) {
            ToastUtil.show("新号码格式有误", 0)
            binding.phoneInputNew.requestFocus();
            return
        }

        // An empty mSmsCode means no code has arrived yet, so submit is refused. Otherwise the
        // typed text must match exactly; it is not trimmed.
        if (
            TextUtils.isEmpty(viewModel.mSmsCode) ||
            viewModel.mSmsCode != binding.phoneInputCheckcode.text.toString()
        ) {
            ToastUtil.show("验证码输入有误", 0)
            return
        }

        viewModel.updatePhone(UpdatePhoneReq(viewModel.newPhone,oldPhone, viewModel.mSmsCode))

    }
}
