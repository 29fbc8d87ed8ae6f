/*
 * Maps each entry of a dynamics feed to a row layout and builds the matching view holder, so that
 * one list adapter can mix post rows, a no-data placeholder and other rows. type() picks a layout
 * id from the entry's type string, and Create() receives that same id back to choose the holder
 * class.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.text.TextUtils;
import android.view.View;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnDynamicBean;
import com.fennotec.pontexlife.module.intefce.ViewTypeInterface;
import com.fennotec.pontexlife.ui.aty.base.BaseViewHolder;
import com.fennotec.pontexlife.ui.viewholder.ByPostViewHodler;
import com.fennotec.pontexlife.ui.viewholder.DynamicFocusHomemakingViewHodler;
import com.fennotec.pontexlife.ui.viewholder.NullViewHodler;

public class CmMineDynamicImp implements ViewTypeInterface {
    @Override
    public int type(Object o) {
        ReturnDynamicBean.DataBean item = (ReturnDynamicBean.DataBean) o;
        // Type "1" gives a post row and the marker "000x1" gives the no-data row; any other type
        // falls through to the last layout, so for example "2" yields
        // item_dynamic_focus_homemaking.
        if (item.getType().equals("1")) {
            return R.layout.item_dynamic_post;
        }else if (TextUtils.equals(item.getType(), "000x1")){
            return R.layout.layout_nodata;
        }

        return R.layout.item_dynamic_focus_homemaking;
    }

    @Override
    public int View() {

        return 0;
    }

    @Override
    public BaseViewHolder Create(View view, int type) {
        BaseViewHolder holder = null;
        // The case labels match the three layout ids that type() can return.
        switch (type) {
            case R.layout.item_dynamic_post:
                holder = new ByPostViewHodler(view);
                break;
            case R.layout.item_dynamic_focus_homemaking:
                holder = new DynamicFocusHomemakingViewHodler(view);
                break;
            case R.layout.layout_nodata:
                holder = new NullViewHodler(view);
                break;
        }
        // Stays null for an id that type() never returns.
        return holder;
    }
}
