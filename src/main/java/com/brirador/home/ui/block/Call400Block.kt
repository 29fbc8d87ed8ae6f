/*
 * Shows a service phone row whose number comes from HomeViewModel.get400Call. build() inflates the
 * layout and only then starts observing, because onLoadSuccess looks up views inside it. Every
 * result, including a failure, reaches onLoadSuccess. When the number is non-empty, it is
 * displayed and tapping the row asks for confirmation before the number is handed to
 * PhoneUtils.dial.
 */
package com.brirador.home.ui.block

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.PhoneUtils
import com.lxj.xpopup.XPopup
import com.brirador.common.model.ServicesStarResponse
import com.brirador.common.model.home.Call400Response
import com.brirador.core.base.utils.ToastUtil
import com.brirador.home.R
import com.brirador.home.ui.fragment.HomeViewModel
import com.orhanobut.logger.Logger
import com.blankj.utilcode.util.GsonUtils

class Call400Block(context: Context) : LinearLayout(context) {

    private fun initView() {
        inflate(context, R.layout.home_call_400_block_view, this)
    }

    /**
     * A null value or a failed Result both become a default Call400Response, so errors also go
     * through onLoadSuccess. Whatever that default holds decides whether the row is set up.
     */
    private val dataObserver = Observer<Result<Call400Response?>> { result ->
        Logger.d("eyeOfGod ${GsonUtils.toJson(result)}")
        val data = result.getOrNull()

        if (data == null) {
            onLoadSuccess(Call400Response())
        } else {
            onLoadSuccess(data)
        }
    }

    fun setData(viewLifecycleOwner: LifecycleOwner) {
        HomeViewModel().get400Call.observe(viewLifecycleOwner, dataObserver)
    }

    private fun onLoadSuccess(data: Call400Response) {
        // With an empty number, the row keeps the text from the inflated layout and gets no click
        // listener.
        if (data.contractPhone.isNotEmpty()) {
            val tvPhone = findViewById<AppCompatTextView>(R.id.tv_call)
            tvPhone.text = data.contractPhone

            findViewById<LinearLayout>(R.id.lylt_call).setOnClickListener { mView ->
                val phone = data.contractPhone
                // Checked again at click time, and a toast is shown in place of the dialog.
                if (phone.isNullOrEmpty()) {
                    ToastUtil.show("未设置服务电话")
                    return@setOnClickListener
                }
                // Dialing runs only in the dialog's confirm callback, so cancelling dials nothing.
                XPopup.Builder(context).asConfirm("提醒", "您将要拨打: $phone") {
                    PhoneUtils.dial(phone)
                }.show()
            }
        }
    }

    class Builder(private val context: Context) {

        private var component: java.util.ArrayList<ServicesStarResponse>? = null

        private lateinit var owner: LifecycleOwner

        fun setComponent(component: java.util.ArrayList<ServicesStarResponse>) = apply {
            this.component = component
        }

        fun setLifeCycleOwner(viewLifecycleOwner: LifecycleOwner) = apply {
            this.owner = viewLifecycleOwner
        }

        /**
         * setLifeCycleOwner must have been called, because the lateinit owner is read here after
         * initView has inflated the layout.
         */
        fun build() = Call400Block(context).apply {
            initView()
            setData(owner)
        }
    }
}
