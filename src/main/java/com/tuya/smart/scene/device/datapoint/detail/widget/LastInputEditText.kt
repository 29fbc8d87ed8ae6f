package com.tuya.smart.scene.device.datapoint.detail.widget

import android.content.Context
import android.text.method.ArrowKeyMovementMethod
import android.text.method.MovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * An editable text field (a text view that takes typing, as an edit text does) whose cursor stays after the last
 * character, so typing always adds to the end.
 */
class LastInputEditText(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    override fun getDefaultEditable(): Boolean = true

    override fun getDefaultMovementMethod(): MovementMethod = ArrowKeyMovementMethod.getInstance()

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val length = text?.length ?: 0
        if (selStart == selEnd && selEnd != length) android.text.Selection.setSelection(editableText, length)
    }
}
