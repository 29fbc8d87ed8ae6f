/*
 * Shows list rows made of a title and an animated check box for items of type CheckBoxTextBean.
 * The delegate claims these beans, inflates the row layout and wraps each view in a
 * CheckBoxTextViewHolder. Its operator gives every holder the same check listener. When the box is
 * toggled, that listener finds the row's bean in the box's tag, which the holder's update sets. It
 * then writes the new state into the bean and passes the bean to the outside listener, if one is
 * set.
 */
package com.tuya.com.personal_setting.plug

import android.content.Context
import android.view.View

import com.tuya.smart.personal.R
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator
import com.tuya.smart.uispecs.component.CheckBoxWithAnim

class CheckBoxTextUIDelegate(context: Context) :
    BaseUIDelegate<CheckBoxTextBean, CheckBoxTextViewHolder>(context) {
    /**
     * Stays null until setCheckBoxChangedListener is called; until then, toggles only update the
     * bean.
     */
    private var mOnSwitchListener: OnCheckBoxChangedListener? = null

    private val mSwitchListener: CheckBoxWithAnim.OnCheckedChangeListener =
        object : CheckBoxWithAnim.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CheckBoxWithAnim, isChecked: Boolean) {
                // The cast relies on CheckBoxTextViewHolder.update having stored this row's bean
                // as the tag. It fails if the tag is missing or holds another type.
                val bean = buttonView.tag as CheckBoxTextBean
                bean.setOpen(isChecked)
                if (mOnSwitchListener != null) {
                    mOnSwitchListener!!.onSwitchChanged(bean)
                }
            }
        }
    /**
     * One operator is shared by all holders, so every row reports through the single
     * mSwitchListener.
     */
    private val mOperator: IOperator<CheckBoxTextViewHolder> =
        object : IOperator<CheckBoxTextViewHolder> {
            override fun listenerBind(viewHolder: CheckBoxTextViewHolder?) {
                if (mSwitchListener != null && viewHolder != null) {
                    viewHolder.updateSwitchListener(mSwitchListener)
                }
            }
        }

    fun setCheckBoxChangedListener(switchListener: OnCheckBoxChangedListener?) {
        mOnSwitchListener = switchListener
    }

    override fun isUIItemBeanYouT(bean: IUIItemBean?): Boolean {
        return bean is CheckBoxTextBean
    }

    /**
     * A null bean with a non-null holder throws at `!!`. A null holder makes this a no-op.
     */
    override fun updateViewHolder(viewHolder: CheckBoxTextViewHolder?, dataBean: CheckBoxTextBean?) {
        if (viewHolder != null) {
            viewHolder.update(dataBean!!)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.personal_activity_dark_mode_item
    }

    /**
     * The view is expected to be the inflated personal_activity_dark_mode_item layout.
     */
    override fun generateViewHolder(v: View?): CheckBoxTextViewHolder {
        return CheckBoxTextViewHolder(v!!)
    }

    override fun generateOperator(): IOperator<CheckBoxTextViewHolder> {
        return mOperator
    }
}
