/*
 * A password-change screen: tapping the title bar's right text reads three password fields and
 * checks them locally in a fixed order. Only if every check passes does it send the change to the
 * server through ApiRetrofit. The password held by LocalManager is the reference for the
 * old-password check, and it is also the value updated after a successful request, after which the
 * screen closes. Each failed check shows one toast and stops.
 */
package com.brirador.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.widget.PasswordEditText
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.ui.widget.CommonTitleView
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

class PasswordResetActivity: SmartLifeActivity(){

    private lateinit var mOldPasswordEdit: PasswordEditText
    private lateinit var mNewPasswordEdit: PasswordEditText
    private lateinit var mConfirmPasswordEdit: PasswordEditText

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PasswordResetActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_password_reset)
        initView()
    }

    private fun initView() {
        val mTitleView = findViewById<CommonTitleView>(R.id.title_view)
        // The fields are lateinit, so initView must run in onCreate before the submit listener can
        // call checkParam.
        mOldPasswordEdit = findViewById<View>(R.id.et_old_password_edit) as PasswordEditText
        mNewPasswordEdit = findViewById<View>(R.id.et_new_password_edit) as PasswordEditText
        mConfirmPasswordEdit = findViewById<View>(R.id.et_confirm_password_edit) as PasswordEditText

        mTitleView.setTitle("修改密码").setRightText("提交").setRightTextClickListener { checkParam() }
    }

    private fun checkParam() {
        KeyboardUtils.hideSoftInput(this)
        val oldPassword = mOldPasswordEdit.text.toString()
        val newPassword = mNewPasswordEdit.text.toString()
        val confirmPassword = mConfirmPasswordEdit.text.toString()

        // Only the first failing branch shows its toast. For example, an old password "abc123"
        // that matches the stored one, with new password "12345", fails the length-6 check and
        // never reaches the confirmation comparison.
        when {
            oldPassword.isEmpty() -> ToastUtil.show("请输入原密码")

            newPassword.isEmpty() -> ToastUtil.show("请输入新密码")

            confirmPassword.isEmpty() -> ToastUtil.show("请输入确认密码")

            oldPassword != LocalManager.getInstance().password -> ToastUtil.show("原密码输入有误")

            // Length bounds are inclusive: 6 and 20 characters pass, while 5 and 21 do not.
            newPassword.length < 6 -> ToastUtil.show("新密码长度不能少于6位")

            newPassword.length > 20 -> ToastUtil.show("新密码长度不能大于20位")

            newPassword == oldPassword -> ToastUtil.show("新密码不能和旧密码相同")

            newPassword != confirmPassword -> ToastUtil.show("两次输入的密码不一致")
            else -> modifyPassword(oldPassword, newPassword)
        }
    }

    private fun modifyPassword(oldPassword: String, newPassword: String) {
        ApiRetrofit.getInstance().modifyPassword(oldPassword, newPassword)
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<Any>() {
                // The stored password changes only on server success, so later old-password checks
                // compare against the new value.
                override fun onSuccess(t: Any) {
                    ToastUtil.show("修改密码成功")
                    LocalManager.getInstance().storePassword(newPassword)
                    finish()
                }

                // On failure the stored password is kept and the screen stays open for another
                // attempt.
                override fun onFailure(errorCode: String, throwable: Throwable) {
                    ToastUtil.show("修改密码失败: ${throwable.message}")
                    Logger.d("$errorCode - ${throwable.message}")
                }
            })
    }
}
