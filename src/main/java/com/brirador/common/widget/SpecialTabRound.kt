/*
 * Bottom-navigation tab inflated from the round-tab layout, with an icon and a title. setChecked
 * stores the state and picks the checked or default icon and text colour. initialize and both
 * colour setters call it with the stored state, so their changes appear immediately.
 */
package com.brirador.common.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.brirador.common.databinding.CommonSpecialTabRoundBinding
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * 底部导航的一项：图标和文字，选中时换图标和文字颜色
 */
class SpecialTabRound(context: Context) : BaseTabItem(context) {

    /**
     * Attached to this tab item at inflation, so the tab itself is the layout's parent.
     */
    private val binding = CommonSpecialTabRoundBinding.inflate(LayoutInflater.from(context), this, true)
    private var defaultDrawable = 0
    private var checkedDrawable = 0
    private var defaultTextColor = Color.GRAY
    private var checkedTextColor = Color.BLACK
    private var checked = false

    fun initialize(drawableRes: Int, checkedDrawableRes: Int, title: String) {
        defaultDrawable = drawableRes
        checkedDrawable = checkedDrawableRes
        binding.title.text = title
        setChecked(checked)
    }

    fun setTextDefaultColor(color: Int) {
        defaultTextColor = color
        setChecked(checked)
    }

    fun setTextCheckedColor(color: Int) {
        checkedTextColor = color
        setChecked(checked)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        binding.icon.setImageResource(if (checked) checkedDrawable else defaultDrawable)
        binding.title.setTextColor(if (checked) checkedTextColor else defaultTextColor)
    }
}
