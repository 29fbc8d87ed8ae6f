/*
 * Paints an optional label at the start of a text view, over its normal text, and moves that text
 * to the end while a label is set so the two sit at opposite ends. With no label it behaves as a
 * plain text view.
 */
package com.brirador.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 左侧显示标签文字、右侧显示内容文字的 TextView；未设置标签时与普通 TextView 相同
 */
class XTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mTagText: String? = null

    /**
     * The tag is drawn at the start; the text moves to the end.
     */
    fun setTagText(tagText: String?) {
        mTagText = tagText
        gravity = if (tagText.isNullOrEmpty()) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.END or Gravity.CENTER_VERTICAL
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tag = mTagText
        if (!tag.isNullOrEmpty()) {
            val fm = paint.fontMetrics
            // Centers the label vertically. With ascent -30 and descent 8, the baseline is
            // height/2 + 11.
            val baseline = height / 2f - (fm.ascent + fm.descent) / 2f
            paint.color = currentTextColor
            canvas.drawText(tag, paddingLeft.toFloat(), baseline, paint)
        }
    }
}
