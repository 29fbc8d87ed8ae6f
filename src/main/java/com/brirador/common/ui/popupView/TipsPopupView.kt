/*
 * Centered popup that shows an icon and a message and closes itself 2000 ms after it is created.
 * The chained setters only store values in fields, and onCreate copies them into the views, so
 * setIcon and setMessage must be called before the popup is shown. The popup is its own timer
 * Runnable, and run skips dismiss if the popup is already closed.
 */
package com.brirador.common.ui.popupView

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.brirador.common.R

/**
 * 提醒弹窗
 */
class TipsPopupView(context: Context) : CenterPopupView(context), Runnable {
    private lateinit var mIconView: ImageView
    private lateinit var mMessageView: TextView
    private var mIcon = 0
    private var mMessage: String? = null

    private val mDuration: Int

    init {
        addInnerContent()
        mDuration = 2000
    }

    override fun onCreate() {
        super.onCreate()
        mMessageView = findViewById<TextView>(R.id.tv_tips_message)
        mIconView = findViewById<ImageView>(R.id.iv_tips_icon)
        mIconView.setImageResource(mIcon)
        mMessageView.text = mMessage
        setup()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_tips_popup_view
    }

    fun setIcon(icon: Int): TipsPopupView {
        mIcon = icon
        return this
    }

    fun setMessage(text: CharSequence?): TipsPopupView {
        mMessage = text?.toString()
        return this
    }

    private fun setup() {
        // Posts this popup as a Runnable on its own view, so run fires mDuration ms later.
        postDelayed(this, mDuration.toLong())
    }

    override fun run() {
        // The user may already have closed the popup before the timer fires.
        if (!isShow) {
            return
        }
        dismiss()
    }

    companion object {
        val ICON_FINISH = R.drawable.tips_finish_ic
        val ICON_ERROR = R.drawable.tips_error_ic
        val ICON_WARNING = R.drawable.tips_warning_ic
    }
}
