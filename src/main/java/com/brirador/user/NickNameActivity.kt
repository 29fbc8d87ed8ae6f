/*
 * Lets the user edit their nickname. The title bar's right-hand submit text validates the field
 * and sends it through ApiRetrofit. On success the screen returns the new name to its caller and
 * closes.
 */
package com.brirador.user

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import com.brirador.common.network.ApiRetrofit
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.ui.widget.CommonTitleView
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

class NickNameActivity : SmartLifeActivity() {

    companion object {
        private const val INTENT_KEY_NICK_NAME = "nick_name"
    }

    private lateinit var etNickName: AppCompatEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_nick_name)

        val titleView = findViewById<CommonTitleView>(R.id.title_view)
        etNickName = findViewById(R.id.et_nick_name)

        titleView.setTitle("修改昵称")
            .setRightText("提交")
            .setRightTextClickListener { checkParam() }

    }

    private fun checkParam() {
        // Only null or empty text is rejected; a name made of spaces passes this check.
        if (etNickName.text.isNullOrEmpty()) {
            ToastUtil.show("昵称不能为空")
            return
        }

        modifyNickName(etNickName.text.toString())
    }

    private fun modifyNickName(nickName: String) {
        ApiRetrofit.getInstance().modifyNickname(nickName)
            .compose(RxHelper.transformer())
            .subscribe(object: HttpObserver<Any>() {
                override fun onSuccess(data: Any) {
                    ToastUtil.show("修改成功")
                    // The caller receives RESULT_OK with the submitted name under the nick_name
                    // extra.
                    setResult(RESULT_OK, Intent().putExtra(INTENT_KEY_NICK_NAME, nickName))
                    finish()
                }

                // On failure the screen stays open with the typed text so it can be submitted
                // again. The code and message are also logged.
                override fun onFailure(code: String, msg: Throwable) {
                    ToastUtil.show("修改失败: ${msg.message}")
                    Logger.d("$code - ${msg.message}")
                }
            })
    }
}
