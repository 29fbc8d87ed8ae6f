/*
 * Fills a LinearLayout with square icon views whose side is a dp width converted to pixels,
 * replacing whatever the layout held. One overload loads remote images by attachment id into
 * circular views through Universal Image Loader. Another shows a single drawable resource. The
 * third maps medal entries to drawables. Clearing first means a layout bound again, such as a
 * reused list row, does not stack icons from earlier calls.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnBaseTabBean;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LayoutUtils {

    public static void setCmLayoutImage(String[] attchId, LinearLayout layout, Context context, int IconWidth) {

        layout.removeAllViews();
        int MaigetRL=0;
        for (int i = 0; i < attchId.length; i++) {
            String UrlPath = "";
            // Each id names both a folder and the .jpg file inside it on the same fixed host.
            UrlPath = "http://images.example:81/wap_web/AttchMap/" + attchId[i] + "/" + attchId[i] + ".jpg";
            CircleImageView iv = new CircleImageView(context);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(context, (float) IconWidth), ScreenUtil.dip2px(context, (float) IconWidth));
            // The left margin is in raw pixels and grows by 10 per icon, so three ids give margins
            // 0, 10 and 20.
            iconParams.leftMargin = MaigetRL;
            MaigetRL += 10;
            iv.setLayoutParams(iconParams);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(UrlPath, iv);
            layout.addView(iv);
        }
    }

    /**
     * Here attchId is a drawable resource id, shown as one icon with no margin.
     */
    public static void setCmLayoutImage(int attchId, LinearLayout layout, Context context, int IconWidth) {
        layout.removeAllViews();
        ImageView iv = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(context, (float) IconWidth), ScreenUtil.dip2px(context, (float) IconWidth));
        iconParams.leftMargin = 0;
        iv.setLayoutParams(iconParams);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageResource(attchId);
        layout.addView(iv);
    }


    public static void setCmLayoutImage(List<ReturnBaseTabBean.DataBean.PostListBean.modebean> modelist, LinearLayout layout, Context context, int IconWidth) {
        layout.removeAllViews();
        // When Utils.isLiet rejects the list, the method returns and leaves the layout empty.
        if (!Utils.isLiet(modelist)) {
            return;
        }
        int MaigetRL=0;
        for (int i = 0; i < modelist.size(); i++) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(context, (float) IconWidth), ScreenUtil.dip2px(context, (float) IconWidth));
            iconParams.leftMargin = MaigetRL;
            MaigetRL += 10;
            iv.setLayoutParams(iconParams);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String medal = modelist.get(i).getMedal();
            // Medal "1" and "2" pick their own drawables, and any other value gets the default
            // drawable. Because equals is called on medal, a null medal throws
            // NullPointerException.
            if(medal.equals("1")){
                iv.setImageResource(R.drawable.huoyue);
            }else if(medal.equals("2")){
                iv.setImageResource(R.drawable.rexin);
            }else{
                iv.setImageResource(R.drawable.shequ);
            }
            layout.addView(iv);
        }
    }
}
