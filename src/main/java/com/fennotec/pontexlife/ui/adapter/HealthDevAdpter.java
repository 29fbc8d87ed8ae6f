/*
 * Shows the health devices found by a scan as TextView rows built in code, each reading the device
 * name, two spaces, then the MAC address. The list belongs to the caller, so notifyDataSetChanged
 * picks up devices added to it.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanletec.blelib.model.ICTDeviceScanBean;

import java.util.List;

/**
 * The health devices found by the band scan: name and address.
 */
public class HealthDevAdpter extends BaseAdapter {

    private final List<ICTDeviceScanBean> data;

    public HealthDevAdpter(List<ICTDeviceScanBean> data, Context context) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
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
        // Reuses the recycled view only when it is a TextView, otherwise creates one, so no layout
        // is inflated.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 14 dp in pixels, e.g. 28 px at density 2.0. The cast truncates, so density 1.75 gives
        // 24, not 24.5.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextColor(0xFF333333);
        ICTDeviceScanBean item = data.get(position);
        row.setText(item.getDeviceName() + "  " + item.getMacAddress());
        return row;
    }
}
