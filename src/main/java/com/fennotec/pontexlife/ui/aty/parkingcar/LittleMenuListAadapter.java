/*
 * Draws rows for a PowerMenu popup. It reuses a recycled row view or inflates one. It writes the
 * item's title in white on a fixed background colour and shows the divider on every row except the
 * last. The prepared view then goes to MenuBaseAdapter.getView, whose result is returned.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.skydoves.powermenu.MenuBaseAdapter;
import com.skydoves.powermenu.PowerMenuItem;

public class LittleMenuListAadapter extends MenuBaseAdapter<PowerMenuItem> {

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();

        // Only a null view is inflated; the parent is passed for layout params but the view is not
        // attached to it.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_status_type, viewGroup, false);
        }
        PowerMenuItem item = (PowerMenuItem) getItem(index);

        // item名称
        final TextView tvTitle = (TextView) view.findViewById(R.id.item_title);
        tvTitle.setText(item.title);
        tvTitle.setBackgroundColor(context.getResources().getColor(R.color.base_login_black));
        final View v_line= view.findViewById(R.id.v_line);
        // With MycarActivity's single item, index 0 equals getCount() - 1, so that row shows no
        // divider.
        if (index==getCount()-1){
            v_line.setVisibility(View.GONE);
        }else{
            v_line.setVisibility(View.VISIBLE);
        }

        boolean isSelected = item.isSelected;
        final int selected = getSelectedPosition();

        tvTitle.setTextColor(context.getResources().getColor(R.color.white));

        // The view returned is the one the parent adapter hands back after these settings.
        return super.getView(index, view, viewGroup);
    }
}
