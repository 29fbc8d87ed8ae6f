/*
 * Chooses a row layout for a dynamic-feed item and builds the matching view holder: type returns
 * the item's layout id as the view type, and Create maps that same id back to a holder class. The
 * two methods must agree, since a layout id with no case in Create yields a null holder.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.text.TextUtils;
import android.view.View;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnDynamicBean;
import com.fennotec.pontexlife.module.intefce.ViewTypeInterface;
import com.fennotec.pontexlife.ui.aty.base.BaseViewHolder;
import com.fennotec.pontexlife.ui.viewholder.CmFocusViewHodler;
import com.fennotec.pontexlife.ui.viewholder.CmFoucsAnyViewHodler;
import com.fennotec.pontexlife.ui.viewholder.NullViewHodler;

public class FoucsAnyImp implements ViewTypeInterface {
    @Override
    public int type(Object item) {
        // item must be a ReturnDynamicBean.DataBean; the cast throws for any other object.
        ReturnDynamicBean.DataBean mdata = (ReturnDynamicBean.DataBean) item;
        if (mdata.getType().equals("1")) {
            return R.layout.item_myfocuson;
        }else if (TextUtils.equals(mdata.getType(),"000x1")) {
            return R.layout.layout_nodata;
        } else {
            return R.layout.item_focus_any;
        }
    }

    @Override
    public BaseViewHolder Create(View view, int viewType) {
        BaseViewHolder holder = null;
        // Any viewType not listed here leaves holder null.
        switch (viewType) {
            case R.layout.item_myfocuson:
                holder = new CmFocusViewHodler(view);
                break;
            case R.layout.item_focus_any:
                holder = new CmFoucsAnyViewHodler(view);
                break;
            case R.layout.layout_nodata:
                holder = new NullViewHodler(view);
                break;
        }
        return holder;
    }

    @Override
    public int View() {
        return 0;
    }
}
