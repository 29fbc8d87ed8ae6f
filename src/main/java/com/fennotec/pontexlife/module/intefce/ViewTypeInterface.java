package com.fennotec.pontexlife.module.intefce;

import android.view.View;

import com.fennotec.pontexlife.ui.aty.base.BaseViewHolder;

/**
 * Picks an item's view type (a layout id) and makes the holder for it (BaseRecyleAdpter).
 */
public interface ViewTypeInterface {
    int type(Object item);

    BaseViewHolder Create(View view, int viewType);

    int View();
}
