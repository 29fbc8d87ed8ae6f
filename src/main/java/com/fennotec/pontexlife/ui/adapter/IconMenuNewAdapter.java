/*
 * Renders PowerMenu items using the item_status_type layout. It sets each item's title and colors
 * the selected index with colorPrimary and every other index with propertypayall, then returns
 * whatever the base adapter's getView returns for the prepared view.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.skydoves.powermenu.MenuBaseAdapter;
import com.skydoves.powermenu.PowerMenuItem;

public class IconMenuNewAdapter extends MenuBaseAdapter<PowerMenuItem> {
    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // A recycled view is reused as is. Its title is looked up again below, since no holder is
        // cached.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_status_type, viewGroup, false);
        }
        PowerMenuItem item = (PowerMenuItem) getItem(index);
        TextView title = view.findViewById(R.id.item_title);
        title.setText(item.title);
        int position = getSelectedPosition();//选中的位置
        // Both colors are assigned on every bind, so a recycled view never keeps the previous
        // item's highlight.
        int tintColor = position == index ? context.getResources().getColor(R.color.colorPrimary) : context.getResources().getColor(R.color.propertypayall);
        title.setTextColor(tintColor);
        return super.getView(index, view, viewGroup);
    }
}
