package com.tuya.samrt.scene.condition.weather.detail.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A number field whose cursor stays after the last character typed. */
class LastInputEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val length = text?.length ?: 0
        if (selStart != length || selEnd != length) setSelection(length)
    }
}
