/*
 * Popup of actions for a list item at a given position, built in one of two forms. The
 * five-argument constructor inflates a full-screen menu whose fields ButterKnife fills. It shows
 * either the reply row or the share row depending on type and places the menu box with a top
 * margin. Clicks on that menu reach onViewClicked, which passes the position to the
 * OnpupwndowListenter set through setListenter. The four-argument constructor instead shows a
 * small delete icon that reports its position to an OnLongClickListenter. Both forms dismiss on
 * the back key.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.OnLongClickListenter;
import com.fennotec.pontexlife.module.intefce.OnpupwndowListenter;
import com.fennotec.pontexlife.utils.LogUtils;

public class CmReleasePopupwndow extends PopupWindow {

    ImageView ppImage;
    ImageView shareWechatcircle;
    ImageView shareWechat;
    ImageView shareQq;
    LinearLayout cmDelect;
    LinearLayout ppLayout;
    LinearLayout cmReply;
    RelativeLayout shareLay;
    private View view;
    /**
     * Index given to the five-argument constructor and passed back in every OnpupwndowListenter
     * call.
     */
    int position;

    /**
     * Stays null until setListenter runs. While null, onViewClicked skips every callback, but a
     * tap on pp_releser still dismisses.
     */
    OnpupwndowListenter listenter;
    LinearLayout ppReleser;

    /**
     * h is the menu box's top offset in pixels. When canup is false, the box's measured height is
     * subtracted so the box ends at that offset instead of starting there. type 1 hides the reply
     * row and shows the share row; any other value does the reverse.
     */
    public CmReleasePopupwndow(Context context, int h, int position, int type, boolean canup) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pp_releserdow, null);
        setContentView(view);
        // Binding must come before the following lines, which read cmReply, shareLay and ppLayout.
        ButterKnife.bind(this, view);
        cmReply.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        shareLay.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.position = position;
        // UNSPECIFIED specs measure the box's natural size before any layout pass. For example, h
        // 900 with a measured height of 300 and canup false gives a top margin of 600; with canup
        // true the margin stays 900.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h1 = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ppLayout.measure(w, h1);
        int width = ppLayout.getMeasuredWidth();//获取测量后的宽度
        int height = ppLayout.getMeasuredHeight();//获取测量后的高度
        // The cast requires ppLayout's parent in pp_releserdow to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ppLayout.getLayoutParams();
        h = !canup ? h - height : h;//控制弹框上移 当前显示不下
        LogUtils.i("嗯?", height);
        layoutParams.setMargins(0, h, 0, 0);
        ppLayout.setLayoutParams(layoutParams);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // The back key dismisses the popup and is consumed; other keys return false and pass
        // through.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Delete form: the popup wraps its content. A tap on the icon reports position to
     * longClickListenter and then dismisses. If longClickListenter is null, the tap does nothing
     * and the popup stays open.
     */
    public CmReleasePopupwndow(Context context, final OnLongClickListenter longClickListenter, final int position, int type) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.item_delect_comment, null);
        setContentView(view);
        ImageView iv = (ImageView) view.findViewById(R.id.delect_comment);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (longClickListenter != null) {
                    longClickListenter.LongClick(position);
                    dismiss();
                }
            }
        });

        // Same back-key handling as the menu form.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * On API 24 and above, sets the height to the space between the anchor's visible bottom and
     * the screen bottom before showing. Offsets and gravity pass through unchanged.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        //7.0及以上兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取view 的窗口可视区域
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // 设置PopupWindow 的高度为view距离屏幕底部的距离
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }

        super.showAsDropDown(anchor, xoff, yoff, gravity);

    }

    public CmReleasePopupwndow() {
    }

    public CmReleasePopupwndow(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setListenter(OnpupwndowListenter listenter) {
        this.listenter = listenter;
    }

    /**
     * 处理各种点击事件
     *
     * @param view
     */
    public void onViewClicked(View view) {
        // The three share icons send share types 1, 2 and 3, and the share row also sends 1; share
        // clicks leave the popup open. Delete calls the listener and then dismisses, while reply
        // dismisses first and then calls it. A tap on pp_releser dismisses whether or not a
        // listener is set.
        switch (view.getId()) {
            case R.id.share_wechatcircle:
                if (listenter != null) {
                    //分享
                    listenter.sharetype(position,1);
                }
                break;
            case R.id.share_wechat:
                if (listenter != null) {
                    //分享
                    listenter.sharetype(position,2);
                }
                break;
            case R.id.share_qq:
                if (listenter != null) {
                    //分享
                    listenter.sharetype(position,3);
                }
                break;
            case R.id.cm_delect:
                if (listenter != null) {
                    //删除操作
                    listenter.delect(position);
                    dismiss();
                }
                break;
            case R.id.cm_reply:
                if (listenter != null) {
                    //回复
                    dismiss();
                    listenter.reply(position);
                }
                break;
            case R.id.share_lay:
                if (listenter != null) {
                    listenter.sharetype(position,1);
                }
                break;
            case R.id.pp_releser:
                dismiss();
                break;
        }
    }
}
