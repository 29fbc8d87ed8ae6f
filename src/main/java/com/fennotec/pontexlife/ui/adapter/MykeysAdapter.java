/*
 * Backs a list of key rows, each a map read under the keys "doorname" and "doordate", with one
 * checkbox per row. Each row's checked state lives in a static map from row position to Boolean.
 * The constructor replaces that map and fills it with false for each position present at that
 * moment, and getView reads it back for every row it shows. Row views are reused through a
 * MykeysBean kept as the row's tag, and the refreshtext view appears only on the final row. Other
 * code can read or swap the selection map through the static accessors.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.mine.MykeysBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MykeysAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<Map<String, Object>> data;
    /**
     * Static, so every MykeysAdapter instance and every caller of getIsSelected share one map, and
     * each newly built adapter replaces it.
     */
    private static HashMap<Integer, Boolean> isSelected;

    public MykeysAdapter(Context context, List<Map<String, Object>> data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Seeds an unchecked entry for positions 0 to size-1; for a list of 3 rows the map becomes
     * {0=false, 1=false, 2=false}.
     */
    private void initDate() {
        for (int i = 0; i < data.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MykeysBean hodler = null;
        if (convertView == null) {
            hodler = new MykeysBean();
            convertView = layoutInflater.inflate(R.layout.item_mykeys, null);
            hodler.setDoorname((TextView) convertView.findViewById(R.id.sharednum));
            hodler.setDoordate((TextView) convertView.findViewById(R.id.doordate));
            hodler.setMykeycheck((CheckBox) convertView.findViewById(R.id.mykeycheck));
            hodler.setRefreshtext((TextView) convertView.findViewById(R.id.refreshtext));
            convertView.setTag(hodler);

        } else {
            hodler = (MykeysBean) convertView.getTag();
        }

        hodler.getDoorname().setText((String) data.get(position).get("doorname"));
        hodler.getDoordate().setText((String) data.get(position).get("doordate"));
        // The stored Boolean is unboxed, so each shown position needs an entry in the map.
        // Restoring the state from the map also stops a reused view from keeping another row's
        // checkbox state.
        hodler.getMykeycheck().setChecked(getIsSelected().get(position));
        // Only the final row shows refreshtext. Both branches set the visibility because a
        // recycled view may come from either kind of row.
        if (position == data.size() - 1) {
            hodler.getRefreshtext().setVisibility(View.VISIBLE);
        } else {
            hodler.getRefreshtext().setVisibility(View.GONE);
        }
        return convertView;
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        MykeysAdapter.isSelected = isSelected;
    }

}
