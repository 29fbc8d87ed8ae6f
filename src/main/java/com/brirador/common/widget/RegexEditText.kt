/*
 * An edit text whose input type flags can be added or cleared with bitwise operations.
 */
package com.brirador.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 输入框：可增减输入类型（验证码与密码切换）
 */
class RegexEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun addInputType(type: Int) {
        inputType = inputType or type
    }

    fun removeInputType(type: Int) {
        // Clears every bit of type, so removing TYPE_TEXT_VARIATION_PASSWORD (0x80) from 0x81
        // leaves plain text, 0x01.
        inputType = inputType and type.inv()
    }
}
