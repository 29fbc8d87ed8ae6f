/*
 * Shows one followed activity without an avatar. BindView casts the item to
 * ReturnDynamicBean.DataBean, writes an HTML sentence chosen by type and a yyyy-MM-dd date, and
 * passes a type-dependent icon and the constructor's context to LayoutUtils.setCmLayoutImage for
 * imageLayout.
 */
package com.fennotec.pontexlife.ui.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnDynamicBean;
import com.fennotec.pontexlife.ui.aty.base.BaseViewHolder;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LayoutUtils;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.List;

/**
 * 关注之持家服务
 */

public class DynamicFocusHomemakingViewHodler extends BaseViewHolder {
    TextView dfhMaintext;
    TextView dfhTime;
    LinearLayout imageLayout;
    ReturnDynamicBean.DataBean data;
    private List<ReturnDynamicBean.DataBean> mdata;
    Context context;

    public DynamicFocusHomemakingViewHodler(View view) {
        super(view);
        context = view.getContext();
    }


    @Override
    public int ItimeView() {
        return R.layout.item_dynamic_focus_homemaking;
    }

    @Override
    public void BindView(Object object, final int position) {
        data = (ReturnDynamicBean.DataBean) object;
        // Writes a fixed log line on every bind, so the log shows how often rows are rebound.
        LogUtils.i("每次执行了?", "yes");
        String names = "<font color='#099ce8'>" + data.getNames() + "</font>";
        dfhMaintext.setText(Html.fromHtml(texttype(data.getType(), names)));

        dfhTime.setText(DataUtil.Anydata(data.getTime(), "yyyy-MM-dd"));
        String no=data.getImage();
        int imgid;
        // TextUtils.equals accepts a null type, which falls through to the icon_shop1 default.
        if(TextUtils.equals(data.getType(),"7")){
            imgid=R.drawable.icon_shopmine;
        }else if(TextUtils.equals(data.getType(),"6")){
            imgid=R.drawable.icon_service;
        } else{
            imgid=R.drawable.icon_shop1;
        }
        LayoutUtils.setCmLayoutImage(imgid,imageLayout,context,64);

    }

    /**
     * Same mapping as CmFoucsAnyViewHodler.texttype except that type "1" has no entry, so it
     * yields an empty sentence, as do unknown types; type must be non-null.
     */
    private String texttype(String type, String names) {
        String str = "";
        if (type.equals("4")) {
            str = "关注了" + names;
        } else if (type.equals("6")) {
            str = "通过" + names + "完成了一次物业服务";
        } else if (type.equals("5")) {
            str = "在限时抢购中抢购了一件商品";
        } else if (type.equals("2")) {
            str = "创建社群" + names;
        } else if (type.equals("3")) {
            str = "加入社群" + names;
        } else if (type.equals("7")) {
            str = "在邦缴费完成了一次物业缴费";
        }
        return str;
    }

}
