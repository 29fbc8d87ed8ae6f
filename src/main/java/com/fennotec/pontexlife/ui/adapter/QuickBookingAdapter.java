/*
 * Lists the bookable repair visit times as TextView rows built in code, one per BodyBean of the
 * caller's list, each showing its time message.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennotec.pontexlife.model.ReturnQueryWorkbillWorkTime;

import java.util.List;

/**
 * The visit times a repair can be booked for, one row each.
 */
public class QuickBookingAdapter extends BaseAdapter {

    private final List<ReturnQueryWorkbillWorkTime.BodyBean> data;

    public QuickBookingAdapter(Context context, List<ReturnQueryWorkbillWorkTime.BodyBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Counts a null list as empty, so the list view shows nothing rather than crashing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A recycled row is reused only if it is a TextView, so each row stays a single view with
        // no inflated layout.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Density-scaled padding: 14 dp becomes 42 px at density 3.0.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextColor(0xFF333333);
        ReturnQueryWorkbillWorkTime.BodyBean item = data.get(position);
        // A null time message leaves the row blank, since TextView shows null as empty text.
        row.setText(item.getTimeMsg());
        return row;
    }
}
