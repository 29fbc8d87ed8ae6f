/*
 * Backs a grid with a list of maps that hold "image" (a drawable resource id), "text" and
 * "attribute" keys. getView inflates one of two item layouts depending on a stored skin setting,
 * and it caches a ViewHolder in each view's tag. The "face_entry" item is shown only after
 * setShow(true). addData, subData and setMdata change the shared list and then call
 * notifyDataSetChanged so the grid binds again. Of these, addData and subData treat the "guan_jia"
 * attribute specially.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GridAdpter extends BaseAdapter {
    /**
     * The caller's list is stored as is, so setMdata, addData and subData change that same list
     * object.
     */
    private List<Map<String, Object>> mdata;
    /**
     * Controls whether the "face_entry" item is visible. It is false until setShow is called.
     */
    private boolean isShow = false;

    public GridAdpter(List<Map<String, Object>> mdata) {
        this.mdata = mdata;
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getItemAttribute(int position) {
        // Returns null when the map has no "attribute" key. A non-String value throws
        // ClassCastException.
        return (String) mdata.get(position).get("attribute");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The layout is chosen only when a view is first inflated. A recycled view keeps the
            // layout it was created with, even if the skin setting has changed since then.
            convertView = LayoutInflater.from(parent.getContext()).inflate(NDSharedPref.isNewSpringSkin() ? R.layout.item_grid_new_spring : R.layout.item_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // TextUtils.equals accepts a null attribute, so an item without one falls to the else
        // branch and stays visible.
        if (TextUtils.equals((String) mdata.get(position).get("attribute"), "face_entry")) {
            // A hidden item still counts in getCount and keeps its position.
            convertView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {
            // This must be reset because a recycled view may last have shown a hidden "face_entry"
            // item.
            convertView.setVisibility(View.VISIBLE);
        }

        // The value is unboxed from Integer, so an item without an "image" key throws
        // NullPointerException.
        holder.itemGridImage.setImageResource((Integer) mdata.get(position).get("image"));
        holder.itemGridText.setText((String) mdata.get(position).get("text"));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_grid_image)
        ImageView itemGridImage;
        @BindView(R.id.item_grid_text)
        TextView itemGridText;
        @BindView(R.id.item_view)
        LinearLayout item_view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void addData(Map<String, Object> mdata) {
        // If any existing item has the "guan_jia" attribute, the new map is dropped, whatever its
        // own attribute is. For example, with items [a, guan_jia], addData(x) changes nothing.
        for (int i = 0; i < this.mdata.size(); i++) {
            if (TextUtils.equals((String) this.mdata.get(i).get("attribute"), "guan_jia")) {
                return;
            }
        }
        this.mdata.add(mdata);
        notifyDataSetChanged();
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * Removes every "guan_jia" item, including duplicates, and keeps the order of the rest.
     */
    public void subData() {
        for (Iterator i = mdata.iterator(); i.hasNext(); ) {
            if (TextUtils.equals((String) ((Map<String, Object>) i.next()).get("attribute"), "guan_jia")) {
                // Iterator.remove deletes during the scan without the
                // ConcurrentModificationException that calling List.remove inside the loop would
                // cause.
                i.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void setMdata(List<Map<String, Object>> mdata) {
        // The list is cleared before copying, so passing the adapter's own list leaves it empty.
        this.mdata.clear();
        this.mdata.addAll(mdata);
        notifyDataSetChanged();
    }

}
