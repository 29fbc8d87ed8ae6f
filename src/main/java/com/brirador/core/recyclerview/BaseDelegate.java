package com.brirador.core.recyclerview;

import android.content.Context;

/**
 * ItemViewDelegate base; MultiRecyclerAdapter hands it the adapter's Context.
 */
public abstract class BaseDelegate<T> implements ItemViewDelegate<T> {

    protected Context context;

    @Override
    public void getContext(Context context) {
        this.context = context;
    }
}
