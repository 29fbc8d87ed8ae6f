/*
 * Shows one post entry of a feed. The generated binding fills the view fields. BindView then casts
 * the item to ReturnDynamicBean.DataBean, joins its blue-tagged name with the phrase from texttype
 * into one HTML headline, and writes a date whose pattern depends on DataUtil.JudgeToday.
 */
package com.fennotec.pontexlife.ui.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lzy.ninegrid.NineGridView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnDynamicBean;
import com.fennotec.pontexlife.ui.aty.base.BaseViewHolder;
import com.fennotec.pontexlife.utils.DataUtil;

import java.util.List;

/**
 * 动态之帖子
 */

public class ByPostViewHodler extends BaseViewHolder {
    TextView dynamicPostTime;
    TextView dynamicPostName;
    TextView niMaintext;
    NineGridView niImage;
    ReturnDynamicBean.DataBean data;
    private List<ReturnDynamicBean.DataBean> mdata;
    private Context context;

    public ByPostViewHodler(View view) {
        super(view);
        context = view.getContext();
    }


    @Override
    public int ItimeView() {
        return R.layout.item_dynamic_post;
    }

    @Override
    public void BindView(Object object, final int position) {
        data = (ReturnDynamicBean.DataBean) object;

        // For type "1" the headline reads 在, then the name in blue, then 发布了一条帖子; the font tag
        // only takes effect through Html.fromHtml below.
        String name = "在<font color='#099ce8'>" + data.getNames() + "</font>";
        String text = texttype(data.getType());

        dynamicPostName.setText(Html.fromHtml(name + text));
        boolean today = DataUtil.JudgeToday(data.getTime());
        dynamicPostTime.setText(DataUtil.Anydata(data.getTime(), today ? "MM-dd" : "yyyy-MM-dd"));
    }

    /**
     * Only type "1" has a phrase, and any other value yields an empty string; type must not be
     * null.
     */
    private String texttype(String type) {
        String str = "";
        if (type.equals("1")) {
            str = "发布了一条帖子";
        }
        return str;
    }

}
