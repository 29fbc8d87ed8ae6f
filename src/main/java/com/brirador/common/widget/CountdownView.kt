/*
 * A text view that counts down once per second on its own message queue. start saves the current
 * text, disables the view and posts itself as a Runnable. run shows the seconds and reposts until
 * zero, when stop restores the text and re-enables the view.
 */
package com.brirador.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 倒计时按钮：start 后每秒显示剩余秒数加单位，期间不可点击，结束后恢复原文字
 */
class CountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), Runnable {

    private var totalSecond = 60
    private var timeUnit = "s"
    private var currentSecond = 0
    private var recordText: CharSequence? = null

    fun setTotalTime(totalSecond: Int) {
        this.totalSecond = totalSecond
    }

    fun setTimeUnit(timeUnit: String) {
        this.timeUnit = timeUnit
    }

    fun start() {
        // Only the first start saves the text, so restarting mid-count keeps the original label
        // instead of a number.
        if (recordText == null) recordText = text
        isEnabled = false
        currentSecond = totalSecond
        removeCallbacks(this)
        post(this)
    }

    fun stop() {
        removeCallbacks(this)
        currentSecond = 0
        recordText?.let { text = it }
        recordText = null
        isEnabled = true
    }

    override fun run() {
        if (currentSecond == 0) {
            stop()
            return
        }
        text = "$currentSecond $timeUnit"
        // With 3 seconds, the view shows 3, 2 and 1 a second apart, and the fourth run stops it.
        currentSecond--
        postDelayed(this, 1000)
    }

    override fun onDetachedFromWindow() {
        // Pending ticks stop here, and the text and enabled state stay as they are until start or
        // stop is called.
        removeCallbacks(this)
        super.onDetachedFromWindow()
    }
}
