/*
 * Full-screen popup that lets the user pick one of three post categories. Tapping a category
 * writes its string resource into the TextView given to the constructor, then closes the popup.
 * setText highlights the option matching a label by swapping backgrounds and text colours through
 * setborder. setborder needs the view and context fields, which only the Context-and-TextView
 * constructor assigns, so call setText only on instances built that way. showAsDropDown limits the
 * height on Android 7.0 and above so the popup runs from below the anchor to the screen bottom.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.utils.LogUtils;

public class CmPostPopupwndow extends PopupWindow{
    private Context context;
    private View view;
    /**
     * Inflates the layout without a parent, sizes it to fill the screen and makes the popup
     * focusable so it takes input while shown. tv is captured by the three click listeners and
     * receives the chosen label.
     */
    public CmPostPopupwndow(Context context,TextView tv) {
        super(context);
        this.context=context;
        view = LayoutInflater.from(context).inflate(R.layout.pd_cmpost, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The three handlers differ only in view id and string resource. Each one sets the label
        // before dismissing.
        view.findViewById(R.id.neighborhood_interaction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv.setText(R.string.Neighborhood_interaction);
                dismiss();
            }
        });
        view.findViewById(R.id.lost_and_found).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv.setText(R.string.lost_and_found);
                dismiss();
            }
        });
        view.findViewById(R.id.barter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv.setText(R.string.barter);
                dismiss();
            }
        });
        // ColorDrawable(0) is fully transparent, so the inflated layout's own background is what
        // shows.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public CmPostPopupwndow() {
    }

    public CmPostPopupwndow(View contentView) {
        super(contentView);

    }

    public CmPostPopupwndow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public CmPostPopupwndow(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    /**
     * Compares text with three fixed labels and highlights the matching option. Any other text
     * leaves the options as they are. Null is not accepted, since equals is called on it.
     */
    public void setText(String text){
        LogUtils.i("text",text);
        if (text.equals("邻里互动")){
            // setborder takes the selected id first. The order of the other two does not matter,
            // because both get the same unselected style.
            setborder(R.id.neighborhood_interaction,R.id.lost_and_found,R.id.barter);
            LogUtils.i("text",text);
        }else if(text.equals("失物招领")){
            setborder(R.id.lost_and_found,R.id.neighborhood_interaction,R.id.barter);
            LogUtils.i("text",text);
        }else if(text.equals("邦易物")){
            setborder(R.id.barter,R.id.lost_and_found,R.id.neighborhood_interaction);
            LogUtils.i("text",text);
        }

    }

    /**
     * On API 24 and above the height becomes the distance from the anchor's visible bottom edge to
     * the screen bottom, so the popup sits below the anchor instead of covering it. For example, a
     * 1920-pixel-high screen with the anchor bottom at 300 gives 1620. Older versions keep the
     * MATCH_PARENT height set in the constructor.
     */
    @Override
    public void showAsDropDown(View anchor) {
        //7.0及以上兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取view 的窗口可视区域
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // 设置PopupWindow 的高度为view距离屏幕底部的距离
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);

        }
        super.showAsDropDown(anchor);
    }

    /**
     * Gives id1 the selected background and base_color text, and id2 and id3 the unselected
     * background and annumcolor text. All three ids must be TextViews in the inflated layout, or
     * the casts fail.
     */
    private void setborder(int id1,int id2,int id3){
        view.findViewById(id1).setBackgroundResource(R.drawable.base_5_white_blue);
        ((TextView)view.findViewById(id1)).setTextColor(context.getResources().
                getColor(R.color.base_color));
        view.findViewById(id2).setBackgroundResource(R.drawable.btn_cancelorder);
        ((TextView)view.findViewById(id2)).setTextColor(context.getResources().
                getColor(R.color.annumcolor));
        view.findViewById(id3).setBackgroundResource(R.drawable.btn_cancelorder);
        ((TextView)view.findViewById(id3)).setTextColor(context.getResources().
                getColor(R.color.annumcolor));

    }
}
