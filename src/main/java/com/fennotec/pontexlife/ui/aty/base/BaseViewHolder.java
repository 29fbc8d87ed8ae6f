package com.fennotec.pontexlife.ui.aty.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Holder of BaseRecyleAdpter: binds the holder's views (its _ViewBinding) on creation; the
 * subclass names its item layout and fills it from one item.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public abstract int ItimeView();

    public abstract void BindView(Object object, int position);
}
