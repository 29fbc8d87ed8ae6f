/*
 * A single-layout adapter built on MultiRecyclerAdapter. One delegate accepts every item with
 * layoutId and passes binding on to the abstract convert, so every item has view type 0. Because
 * this delegate is added first and always matches, any delegate added later is never chosen.
 */
package com.brirador.core.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * Adapter with one item layout; subclasses fill each item in convert.
 */
public abstract class SimpleRecyclerAdapter<T> extends MultiRecyclerAdapter<T> {

    public SimpleRecyclerAdapter(Context context, List<T> datas, final int layoutId) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                SimpleRecyclerAdapter.this.convert(holder, t, position);
            }
        });
    }

    public abstract void convert(ViewHolder holder, T data, int position);
}
