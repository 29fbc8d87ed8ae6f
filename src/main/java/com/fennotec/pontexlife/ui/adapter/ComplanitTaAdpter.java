/*
 * Shows rows of title and value pairs read from maps under the keys "_title" and "_data". The
 * first row uses one color and every later row uses another. Row views are recycled through a
 * holder kept in the tag.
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

public class ComplanitTaAdpter extends BaseAdapter {
    private List<Map<String, Object>> mdata;
    private Context context;
    private LayoutInflater inflater;

    public ComplanitTaAdpter(List<Map<String, Object>> mdata, Context context) {
        this.mdata =mdata;
        this.context = context;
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
        viewHodler viewHodler=null;
        if (convertView==null){
            // Inflated with no parent, so the layout_ attributes on the layout's root are ignored.
            convertView = inflater.inflate(R.layout.item_compalit_tedails,null);
            viewHodler = new viewHodler();

            viewHodler._title= (TextView) convertView.findViewById(R.id._title);
            viewHodler._data= (TextView) convertView.findViewById(R.id._data);
            convertView.setTag(viewHodler);
        }else {
            viewHodler = (viewHodler) convertView.getTag();
        }
        // A missing key gives null text, and a value that is not a String throws
        // ClassCastException.
        viewHodler._title.setText((String) mdata.get(position).get("_title"));
        viewHodler._data.setText((String) mdata.get(position).get("_data"));
        // Both branches set the color because recycled views keep their old one. Row 0 always gets
        // comp, and rows 1 and later get alertdialog_line.
        if (position>0){
            viewHodler._title.setTextColor(context.getResources().getColor(R.color.alertdialog_line));
            viewHodler._data.setTextColor(context.getResources().getColor(R.color.alertdialog_line));
        }else {
            viewHodler._title.setTextColor(context.getResources().getColor(R.color.comp));
            viewHodler._data.setTextColor(context.getResources().getColor(R.color.comp));
        }
        return convertView;
    }


    static class viewHodler{
        TextView _title;
        TextView _data;
    }
}
