/*
 * Fills one row with a title, a subtitle and a switch: it looks the views up once, stores the bean
 * in the switch tag and shows the bean's text, subtitle and on/off state.
 */
package com.tuya.com.personal_setting.plug

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import com.tuya.smart.personal.R
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder
import com.tuya.smart.uispecs.component.SwitchButton

class SwitchMultiTextViewHolder internal constructor(itemView: View) :
    AbsTextViewHolder<SwitchMultiTextBean>(itemView) {
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null
    private var sSb: SwitchButton? = null
    /**
     * The casts throw if the layout lacks any of the three ids or holds a different view type.
     */
    init {
        titleView = itemView.findViewById<View>(R.id.tv_title_delegate) as TextView
        subTitleView = itemView.findViewById<View>(R.id.tv_descinfo_delegate) as TextView
        sSb = itemView.findViewById<View>(R.id.sb_subtitle) as SwitchButton
    }

    fun updateSwitchListener(l: CompoundButton.OnCheckedChangeListener?) {
        if (sSb != null) {
            sSb!!.setOnCheckedChangeListener(l)
        }
    }

    /**
     * The tag is set before the checked state changes. A listener fired by that change reads the
     * bean from the tag.
     */
    override fun update(bean: SwitchMultiTextBean) {
        super.update(bean)
        if (sSb != null) {
            sSb!!.setTag(bean)
        }
        if (titleView != null) {
            titleView!!.text = bean.getText()
        }
        if (subTitleView != null) {
            subTitleView!!.text = bean.subTitle
        }
        // setCheckedImmediately runs only when the switch and the bean disagree. For example, with
        // isOpen false and the switch unchecked, nothing is called, so rebinding a row that
        // already matches leaves the switch untouched.
        if (bean.isOpen) {
            if (!sSb!!.isChecked) {
                if (sSb != null) {
                    sSb!!.setCheckedImmediately(bean.isOpen)
                }
            }
        } else {
            if (sSb!!.isChecked) {
                if (sSb != null) {
                    sSb!!.setCheckedImmediately(bean.isOpen)
                }
            }
        }
    }

    fun getTitleView(): TextView? {
        return titleView
    }

    fun getsSb(): SwitchButton? {
        return sSb
    }
}
