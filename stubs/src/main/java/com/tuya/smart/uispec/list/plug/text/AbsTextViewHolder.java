// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.uispec.list.plug.text;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

/** A kit list row with text; update shows a bean (the row's own texts are set by its subclass). */
public abstract class AbsTextViewHolder<T extends IUIItemBean> extends RecyclerView.ViewHolder {
    protected T mBean;

    public AbsTextViewHolder(View itemView) {
        super(itemView);
    }

    public void update(T bean) {
        mBean = bean;
    }
}
