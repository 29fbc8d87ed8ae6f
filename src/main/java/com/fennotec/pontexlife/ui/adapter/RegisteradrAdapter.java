/*
 * Lists address choices held as maps, one TextView row each with the map's "adrname" value. Only
 * that key is read, so any map that carries it can be shown.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The estates, buildings or houses to choose from when binding a house: one row each with its
 * "adrname".
 */
public class RegisteradrAdapter extends BaseAdapter {

    /**
     * Kept because getView builds its rows and reads display density from this context, not from
     * the parent.
     */
    private final Context context;
    private final List<Map<String, Object>> data;

    public RegisteradrAdapter(Context context, List<Map<String, Object>> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
        // Recycled TextViews are reused; any other view type is replaced with a new one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Padding of 14 dp, e.g. 28 px at density 2.0.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextColor(0xFF333333);
        // String.valueOf turns a missing "adrname" into the text "null" instead of throwing.
        row.setText(String.valueOf(data.get(position).get("adrname")));
        return row;
    }
}
