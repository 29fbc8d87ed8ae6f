/*
 * Lists houses as rows in a focusable, full-width popup. A tap dismisses the popup and then
 * reports the house's index in the list last passed to setData, and each call to setData rebuilds
 * every row.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.torsano.core.network.bean.House;

import java.util.List;

/**
 * The user's houses of the door service, dropped down under the title: a tap picks one.
 */
public class BaseTopPopupWindow extends PopupWindow {

    private final Context context;
    private final LinearLayout content;
    private final onBaseOnclickLister listener;

    public BaseTopPopupWindow(Context context, onBaseOnclickLister listener) {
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
        setFocusable(true);
    }

    public void setData(List<House> houses) {
        content.removeAllViews();
        // 12 dp of padding converted to pixels, e.g. 24 px at density 2.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        // The list must not be null, because its size is read straight away.
        for (int i = 0; i < houses.size(); i++) {
            final int position = i;
            House house = houses.get(i);
            TextView row = new TextView(context);
            row.setPadding(pad, pad, pad, pad);
            // Shows the name and a space, then the building, unit and room joined with no
            // separator between them.
            row.setText(house.getName() + " " + house.getBuilding_name() + house.getUnit_name() + house.getRoom_name());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed first, so it is already gone when the listener runs.
                    dismiss();
                    if (listener != null) listener.OnClick(v, position);
                }
            });
            content.addView(row);
        }
    }
}
