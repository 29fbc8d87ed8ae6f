/*
 * Lists the door-service houses as TextView rows built in code. getItem hands back the House at a
 * position, so a tap handler can take the chosen one.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.core.network.bean.House;

import java.util.List;

/**
 * The houses of the door service in the side drawer of the door page; a tap picks one.
 */
public class TopAdapter extends BaseAdapter {

    private final List<House> data;

    public TopAdapter(List<House> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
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
        // Reuses a recycled TextView, otherwise builds a new one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 14 dp converted to pixels, e.g. 28 px at density 2.0.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextColor(0xFF333333);
        House item = data.get(position);
        // The name, a space, then building, unit and room run together with no separator. For
        // example, name "Garden", building "3#", unit "2" and room "501" give "Garden 3#2501". A
        // null part appears as "null" through string concatenation.
        row.setText(item.getName() + " " + item.getBuilding_name() + item.getUnit_name() + item.getRoom_name());
        return row;
    }
}
