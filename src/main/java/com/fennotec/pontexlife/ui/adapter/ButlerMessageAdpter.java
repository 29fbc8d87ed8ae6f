/*
 * ListView adapter for butler messages whose size and items come from the mdata list of maps.
 * getView inflates item_butler_message once per row and reuses it through the view tag with a
 * Butter Knife holder. It reads nothing from mdata when binding, so the list only decides how many
 * rows appear.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;

import java.util.List;
import java.util.Map;

/**
 * 管家消息适配器
 */
public class ButlerMessageAdpter extends BaseAdapter {
    private List<Map<String, Object>> mdata;
    private LayoutInflater inflater;

    public ButlerMessageAdpter(List<Map<String, Object>> mdata, Context context) {
        this.mdata = mdata;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Row count follows the list the caller passed in, read again on each call.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The returned view type is discarded, so every row uses the same layout.
        getItemViewType(position);
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_butler_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps the holder stored in its tag, so views are bound only once per
            // row.
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.left_head_image)
        ImageView leftHeadImage;
        @BindView(R.id.tv_left_content)
        TextView tvLeftContent;
        @BindView(R.id.tv_content)
        TextView tvContent;

        /**
         * Butter Knife fills the four annotated fields from the row through the generated binding
         * class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
