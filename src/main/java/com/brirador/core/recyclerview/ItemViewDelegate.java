/*
 * Contract for one list row type: its layout, which items it claims, and how it binds a holder.
 */
package com.brirador.core.recyclerview;

import android.content.Context;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

    default void getContext(Context context) {
    }
}
