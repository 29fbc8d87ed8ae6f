/*
 * Shows one followed-user activity of any kind. BindView casts the item to
 * ReturnDynamicBean.DataBean and fills name, avatar, level, date and an HTML sentence chosen by
 * type. It then asks LayoutUtils.setCmLayoutImage to put one type-dependent icon into the niImage
 * container, passing along the context captured in the constructor.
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
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LayoutUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 关注
 */

public class CmFoucsAnyViewHodler extends BaseViewHolder {
    CircleImageView niPic;
    TextView niName;
    TextView niLabel;
    TextView niTime;
    LinearLayout niLayout;
    TextView niMaintext;
    LinearLayout niImage;
    ReturnDynamicBean.DataBean data;
    private Context context;
    public CmFoucsAnyViewHodler(View view) {
        super(view);
        this.context=view.getContext();
    }


    @Override
    public int ItimeView() {
        return R.layout.item_focus_any;
    }

    @Override
    public void BindView(Object object, final int position) {
        data = (ReturnDynamicBean.DataBean) object;

        niName.setText(data.getfName());
        String picid = data.getfImage();
        // Same avatar rule as CmFocusViewHodler: an empty id or "0" falls back to the default head
        // drawable.
        if (!TextUtils.isEmpty(picid) && !TextUtils.equals(picid, "0")) {
            String picurl = "http://pics.app.example:81/wap_web/AttchMap/" + picid + "/" + picid + ".jpg";
            ImageLoader.getInstance().displayImage(picurl, niPic);
        } else {
            niPic.setImageResource(R.drawable.default_head1);
        }

        // Unlike the post holders, the date pattern here is always yyyy-MM-dd.
        niTime.setText(DataUtil.Anydata(data.getTime(),"yyyy-MM-dd"));
        niLabel.setText("Lv"+data.getGrade());
        String  names="<font color='#099ce8'>"+data.getNames()+"</font>";
        niMaintext.setText(Html.fromHtml(texttype(data.getType(),names,data.getContent())));
        String  no=data.getImage();
        int imgid;
        // Type "7" picks icon_shopmine and "6" picks icon_service; every other type, including
        // null, gets icon_shop1.
        if(TextUtils.equals(data.getType(),"7")){
            imgid=R.drawable.icon_shopmine;
        }else if(TextUtils.equals(data.getType(),"6")){
            imgid=R.drawable.icon_service;
        } else{
            imgid=R.drawable.icon_shop1;
        }
        LayoutUtils.setCmLayoutImage(imgid,niImage,context,64);

    }

    /**
     * Builds the sentence for types "1" to "7", where names is already wrapped in a font tag. Type
     * "1" appends content after the name, and types "5" and "7" ignore names. Any other type gives
     * an empty string, leaving niMaintext blank, and type must be non-null.
     */
    private String texttype(String type,String names,String content) {
    String str = "";
        if (type.equals("4")) {
        str = "关注了"+names;
    }else if (type.equals("6")) {
        str = "通过"+names+"完成了一次物业服务";
    }else if (type.equals("5")) {
        str = "在限时抢购中抢购了一件商品";
    }else if (type.equals("2")) {
        str = "创建社群"+names;
    }else if (type.equals("3")) {
        str = "加入社群"+names;
    }else if(type.equals("1")){
        str =names+ content;
    }else if(type.equals("7")){
        str ="在邦缴费完成了一次物业缴费";
    }
    return str;
}
}
