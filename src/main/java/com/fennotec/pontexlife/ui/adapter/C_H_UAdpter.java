package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.health.ChuBean;

import java.util.List;

/**
 * The rows of a health user's form (name, sex, birthday, ...): a fixed label and the value.
 * Reads the caller's list, so notifyDataSetChanged shows edits made to it.
 */
public class C_H_UAdpter extends BaseAdapter {
    private final List<ChuBean> mdata;
    private final LayoutInflater inflater;

    public C_H_UAdpter(List<ChuBean> mdata, Context context) {
        this.mdata = mdata;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int i) {
        return mdata.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chu, null);
        }
        ((TextView) convertView.findViewById(R.id.chu_name)).setText(mdata.get(i).getName());
        ((TextView) convertView.findViewById(R.id.chu_set)).setText(mdata.get(i).getSet());
        return convertView;
    }
}
