package com.fennotec.pontexlife.module.intefce;

import android.view.View;

/**
 * A tap on one item of a scrolling list, with the item.
 */
public interface OnAdapterClickListener<T> {
    void onAdapterClick(View view, T t);
}
