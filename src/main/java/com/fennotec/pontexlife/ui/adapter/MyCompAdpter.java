/*
 * Lists the user's complaint records: each row map supplies m_type, m_reslt, m_dyp, m_phone and
 * m_time strings, which getView writes into item_mycomplaint, four of them behind fixed Chinese
 * labels. Inflated rows keep a viewHodler of their text views as the tag, so recycled rows are
 * refilled without lookups.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennotec.pontexlife.R;

import java.util.List;
import java.util.Map;

public class MyCompAdpter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Caller's list, indexed by position; its size is the row count.
     */
    private List<Map<String,Object>> mdata;

    public MyCompAdpter(List<Map<String, Object>> data, Context context) {
        this.mdata = data;
        this.inflater = LayoutInflater.from(context);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHodler mholder = null;
        // Inflate and cache only for a new row; a recycled view already carries its holder tag.
        if(convertView ==null){
            convertView = inflater.inflate(R.layout.item_mycomplaint,null);
            mholder = new viewHodler();
            mholder.m_type = (TextView) convertView.findViewById(R.id.m_type);
            mholder.m_reslt = (TextView) convertView.findViewById(R.id.m_reslt);
            mholder.m_dyp = (TextView) convertView.findViewById(R.id.m_dyp);
            mholder.m_phone = (TextView) convertView.findViewById(R.id.m_phone);
            mholder.m_time =(TextView)convertView.findViewById(R.id.m_time);
            convertView.setTag(mholder);
        }else{
            mholder = (viewHodler) convertView.getTag();
        }
        // Concatenation turns a missing key into the text "null" after the label rather than
        // throwing.
        mholder.m_type.setText("类型: "+ (String) mdata.get(position).get("m_type"));
        mholder.m_reslt.setText((String) mdata.get(position).get("m_reslt"));
        mholder.m_dyp.setText("处理人: "+(String) mdata.get(position).get("m_dyp"));
        mholder.m_phone.setText("联系方式: "+(String) mdata.get(position).get("m_phone"));
        mholder.m_time.setText("投诉时间: "+(String) mdata.get(position).get("m_time"));
        return convertView;
    }
    /**
     * Holds the five text views of one row so getView can refill them directly.
     */
    static class viewHodler {
        TextView m_type, m_reslt, m_dyp, m_phone, m_time;
    }
}
