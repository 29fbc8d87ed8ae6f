/*
 * Builds a full-width bottom menu of text rows from a fixed list of three labels and passes each
 * tap to the listener with that label's index in the list. The exit row is left out when isJoin is
 * false, but the other rows keep their indexes, so share is always 0 and cancel is always 2. A tap
 * only notifies the listener; dismissing the popup is left to the listener's owner.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;

/**
 * A community's menu at the bottom of its page: 0 分享, 1 退出社区 (only for a member), 2 取消.
 */
public class BaseBottomPopupwndow extends PopupWindow {

    private onBaseOnclickLister listenter;

    public BaseBottomPopupwndow(Activity activity, onBaseOnclickLister listenter, boolean isJoin) {
        super(activity);
        this.listenter = listenter;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        String[] items = {"分享", "退出社区", "取消"};
        // 14 dp converted to pixels; at density 3 this is 42 px.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            // Skipping the row here, rather than building a shorter array, keeps position equal to
            // i.
            if (i == 1 && !isJoin) continue;
            final int position = i;
            TextView row = new TextView(activity);
            row.setText(items[i]);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setTextColor(i == 1 ? 0xFFE53935 : 0xFF333333);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at tap time, so a listener set later through setListenter
                    // takes effect.
                    if (BaseBottomPopupwndow.this.listenter != null) BaseBottomPopupwndow.this.listenter.OnClick(v, position);
                }
            });
            content.addView(row);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setListenter(onBaseOnclickLister listenter) {
        this.listenter = listenter;
    }
}
