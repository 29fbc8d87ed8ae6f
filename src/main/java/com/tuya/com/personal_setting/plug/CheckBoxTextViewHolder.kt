/*
 * Fills one check box row: it finds the title and check box views once, stores the bean in the
 * check box tag and shows the bean's text and on/off state.
 */
package com.tuya.com.personal_setting.plug

import android.view.View
import android.widget.TextView

import com.tuya.smart.personal.R
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder
import com.tuya.smart.uispecs.component.CheckBoxWithAnim

class CheckBoxTextViewHolder internal constructor(itemView: View) :
    AbsTextViewHolder<CheckBoxTextBean>(itemView) {
    private var titleView: TextView? = null
    private var checkBox: CheckBoxWithAnim? = null

    /**
     * The casts throw if the layout is missing either id or holds a different view type.
     */
    init {
        titleView = itemView.findViewById<View>(R.id.tv_title_delegate) as TextView
        checkBox = itemView.findViewById<View>(R.id.ck_img) as CheckBoxWithAnim
    }


    fun updateSwitchListener(l: CheckBoxWithAnim.OnCheckedChangeListener?) {
        if (checkBox != null) {
            checkBox!!.setOnCheckedChangeListener(l)
        }
    }

    /**
     * The tag must be set before any change to the checked state. A listener fired by that change
     * reads the bean back from the tag.
     */
    override fun update(dataBean: CheckBoxTextBean) {
        super.update(dataBean)
        if (checkBox != null) {
            checkBox!!.setTag(dataBean)
        }
        if (titleView != null) {
            titleView!!.text = dataBean.getText()
        }
        // The box is set only when its state differs from the bean. For example, with isOpen true
        // and the box already checked, nothing is set. This keeps rebinding a row from setting the
        // same value again.
        if (dataBean.isOpen) {
            if (!checkBox!!.isChecked) {
                if (checkBox != null) {
                    checkBox!!.isChecked = dataBean.isOpen
                }
            }
        } else {
            if (checkBox!!.isChecked) {
                if (checkBox != null) {
                    checkBox!!.isChecked = dataBean.isOpen
                }
            }
        }
    }

    fun getTitleView(): TextView? {
        return titleView
    }

    fun getsSb(): CheckBoxWithAnim? {
        return checkBox
    }
}
