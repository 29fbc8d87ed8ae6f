/*
 * Placeholder row: it supplies the layout_nodata layout and binds nothing.
 */
package com.fennotec.pontexlife.ui.viewholder;

import android.view.View;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.BaseViewHolder;

/**
 * 没有数据
 */

public class NullViewHodler extends BaseViewHolder {
    public NullViewHodler(View view) {
        super(view);
    }

    @Override
    public int ItimeView() {
        return R.layout.layout_nodata;
    }

    /**
     * Ignores object and position because the layout is static.
     */
    @Override
    public void BindView(Object object, int position) {

    }
}
