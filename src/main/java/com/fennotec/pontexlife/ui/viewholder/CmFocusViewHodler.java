/*
 * Shows one followed-user post. After the binding fills the fields, BindView casts the item to
 * ReturnDynamicBean.DataBean and writes the poster's name, avatar, level label, date and a fixed
 * HTML sentence containing the blue-tagged name. The avatar comes from ImageLoader when an image
 * id is present, otherwise from a bundled default drawable.
 */
package com.fennotec.pontexlife.ui.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.ninegrid.NineGridView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnDynamicBean;
import com.fennotec.pontexlife.ui.aty.base.BaseViewHolder;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.utils.DataUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注动态
 */

public class CmFocusViewHodler extends BaseViewHolder {
    CircleImageView niPic;
    TextView niName;
    TextView niLabel;
    TextView niTime;
    LinearLayout niLayout;
    TextView niMaintext;
    NineGridView niImage;
    ReturnDynamicBean.DataBean data;
    Context context;

    public CmFocusViewHodler(View view) {
        super(view);
        context=view.getContext();
    }


    @Override
    public int ItimeView() {
        return R.layout.item_myfocuson;
    }

    @Override
    public void BindView(Object object, final int position) {
        data = (ReturnDynamicBean.DataBean) object;

        niName.setText(data.getfName());
        String picid = data.getfImage();
        // An empty id and the id "0" both mean no avatar. Any other id is placed twice in the
        // path, as folder and as file name before .jpg, so id 42 ends in /42/42.jpg.
        if (!TextUtils.isEmpty(picid) && !TextUtils.equals(picid, "0")) {
            String picurl = "http://pics.app.example:81/wap_web/AttchMap/" + picid + "/" + picid + ".jpg";
            ImageLoader.getInstance().displayImage(picurl, niPic);
        } else {
            niPic.setImageResource(R.drawable.default_head1);
        }
        // Grade 3 gives "Lv3".
        niLabel.setText("Lv" + data.getGrade());
        boolean today = DataUtil.JudgeToday(data.getTime());
        niTime.setText(DataUtil.Anydata(data.getTime(), today ? "MM-dd" : "yyyy-MM-dd"));
        String names="<font color='#099ce8'>"+data.getNames()+"</font>";
        niMaintext.setText(Html.fromHtml("在"+names+"发布了一条帖子"));
        String image=data.getImage();
        List<String> mnineImageList = new ArrayList<>();

    }

}
