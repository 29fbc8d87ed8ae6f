/*
 * Shows list rows with a title, a subtitle and a switch for items of type SwitchMultiTextBean,
 * wrapping each row view in a SwitchMultiTextViewHolder. A single shared operator attaches the
 * same switch listener to every holder. When a switch changes, the listener finds the row's bean
 * in the switch's tag, which the holder's update sets. It stores the new state and the switch
 * itself in the bean, then passes the bean to the outside listener, if one is set.
 */
package com.tuya.com.personal_setting.plug

import android.content.Context
import android.view.View
import android.widget.CompoundButton

import com.tuya.smart.personal.R
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator

class SwitchMultiTextUIDelegate(context: Context) :
    BaseUIDelegate<SwitchMultiTextBean, SwitchMultiTextViewHolder>(context) {
    private var mOnSwitchListener: OnSwitchMultiListener? = null

    private val mSwitchListener: CompoundButton.OnCheckedChangeListener =
        object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The cast relies on SwitchMultiTextViewHolder.update having put this row's bean
                // in the tag.
                val bean = buttonView.tag as SwitchMultiTextBean
                bean.setOpen(isChecked)
                // The bean keeps a reference to the switch, so a receiver of the callback can
                // reach the button for this row.
                bean.setmButton(buttonView)
                if (mOnSwitchListener != null) {
                    mOnSwitchListener!!.onSwitchChanged(bean)
                }
            }
        }
    /**
     * Every holder gets the same mSwitchListener, so a change in any row reports through one path.
     */
    private val mOperator: IOperator<SwitchMultiTextViewHolder> =
        object : IOperator<SwitchMultiTextViewHolder> {
            override fun listenerBind(viewHolder: SwitchMultiTextViewHolder?) {
                if (mSwitchListener != null && viewHolder != null) {
                    viewHolder.updateSwitchListener(mSwitchListener)
                }
            }
        }

    /**
     * 设置switch切换的监听
     *
     * @param switchListener
     */
    fun setOnSwitchListener(switchListener: OnSwitchMultiListener?) {
        mOnSwitchListener = switchListener
    }

    override fun isUIItemBeanYouT(t: IUIItemBean?): Boolean {
        return t is SwitchMultiTextBean
    }

    /**
     * A null bean with a non-null holder throws at `!!`.
     */
    override fun updateViewHolder(vh: SwitchMultiTextViewHolder?, bean: SwitchMultiTextBean?) {
        if (vh != null) {
            vh.update(bean!!)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.baselist_delegate_multi_text_switch
    }

    /**
     * The view is expected to be the inflated baselist_delegate_multi_text_switch layout.
     */
    override fun generateViewHolder(v: View?): SwitchMultiTextViewHolder {
        return SwitchMultiTextViewHolder(v!!)
    }

    override fun generateOperator(): IOperator<SwitchMultiTextViewHolder> {
        return mOperator
    }
}
