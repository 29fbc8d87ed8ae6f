/*
 * Fills a non-focusable, full-width popup with one text row per question and shows it above an
 * anchor view; a tap reports the row's index and the question's id. setData replaces all rows and
 * must run before show, which does nothing while the list is empty. The popup does not take focus,
 * so the input field under it keeps receiving typing.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennotec.pontexlife.model.steward.ReturnIndexKeyBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions matching what the user types to the butler, in a list over the input box; a tap
 * gives the question's place and id.
 */
public class BasePopupWindow extends PopupWindow {

    private final Context context;
    private final LinearLayout content;
    private final OnBaseItemOnClickListenter listener;
    private List<ReturnIndexKeyBean.DataBean.ListBean> data = new ArrayList<>();

    public BasePopupWindow(Context context, OnBaseItemOnClickListenter listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void setData(List<ReturnIndexKeyBean.DataBean.ListBean> list) {
        // Null becomes an empty list; a non-null list is kept as the same object, not copied.
        data = list == null ? new ArrayList<ReturnIndexKeyBean.DataBean.ListBean>() : list;
        content.removeAllViews();
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final ReturnIndexKeyBean.DataBean.ListBean item = data.get(i);
            TextView row = new TextView(context);
            row.setPadding(pad, pad, pad, pad);
            // The question text is parsed as HTML, so any markup in it renders as styling.
            row.setText(Html.fromHtml(item.getQuestion()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only notifies the listener; the popup stays open until the caller
                    // dismisses it.
                    if (listener != null) listener.OnItemClick(v, position, item.getId());
                }
            });
            content.addView(row);
        }
    }

    public List<ReturnIndexKeyBean.DataBean.ListBean> getData() {
        return data;
    }

    /** Shows the list just above the anchor (the input bar). */
    public void show(View anchor) {
        if (data.isEmpty() || isShowing()) return;
        // Measures the rows at the anchor's exact width so their total height is known before the
        // popup is placed.
        content.measure(View.MeasureSpec.makeMeasureSpec(anchor.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // The drop-down origin is the anchor's bottom edge. With an anchor height of 120 and a
        // list height of 300, the offset is -420, which puts the list's bottom edge on the
        // anchor's top edge.
        showAsDropDown(anchor, 0, -(anchor.getHeight() + content.getMeasuredHeight()));
    }
}
