// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the share and panel pages call.
package com.tuya.smart.uispec.list.delegate;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

/** Draws one kind of row of a kit list: says which beans it takes, makes their view holder and fills it. */
public abstract class BaseUIDelegate<T extends IUIItemBean, VH extends RecyclerView.ViewHolder> {
    protected final Context mContext;

    protected BaseUIDelegate(Context context) {
        mContext = context;
    }

    public abstract boolean isUIItemBeanYouT(IUIItemBean t);

    /** Makes a row's view holder: by default from the delegate's layout, with its listeners bound by its operator. */
    public VH createViewHolder(ViewGroup parent) {
        VH vh = generateViewHolder(android.view.LayoutInflater.from(mContext).inflate(getLayoutResId(), parent, false));
        com.tuya.smart.uispec.list.operate.IOperator<VH> operator = generateOperator();
        if (operator != null) operator.listenerBind(vh);
        return vh;
    }

    // settings' dark mode rows: a delegate that names its layout, wraps it and binds its listeners
    public int getLayoutResId() {
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    public VH generateViewHolder(android.view.View v) {
        throw new IllegalStateException(getClass().getName() + " makes no view holder");
    }

    public com.tuya.smart.uispec.list.operate.IOperator<VH> generateOperator() {
        return null;
    }

    public abstract void updateViewHolder(VH vh, T bean);
}
