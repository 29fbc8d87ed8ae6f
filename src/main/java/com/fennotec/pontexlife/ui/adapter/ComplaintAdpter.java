/*
 * Lists plain strings as labels and highlights one of them by index. selectItem starts at 0;
 * setSelectItem only stores the new index, so the change shows only after the list redraws, for
 * example after notifyDataSetChanged. Row views are recycled through a holder kept in the tag.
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

public class ComplaintAdpter extends BaseAdapter {
    private List<String> data;
    private LayoutInflater inflater;
    private Context context;
    public void sd(){
        
    }
    /**
     * Index of the highlighted row, the first row by default; a value outside 0 to count minus one
     * highlights no row.
     */
    private int selectItem=0;

    public ComplaintAdpter(List<String> data , Context context) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.context= context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHodler viewHodler=null;
        if (convertView==null){
            // Inflated with no parent, so the layout_ attributes on the layout's root are not
            // applied against the list.
            convertView=inflater.inflate(R.layout.item_complait,null);
            viewHodler = new viewHodler();
            viewHodler.title= (TextView) convertView.findViewById(R.id.cp_typetext);
            convertView.setTag(viewHodler);
        }else {
            viewHodler = (com.fennotec.pontexlife.ui.adapter.ComplaintAdpter.viewHodler) convertView.getTag();
        }

        viewHodler.title.setText(data.get(position));

        // Both branches set background and text color because a recycled view keeps the previous
        // row's style. With selectItem 2, row 2 gets the circle background and white text, and
        // every other row gets the black background and the other color.
        if(position==selectItem){
            viewHodler.title.setBackgroundResource(R.drawable.btn_circle);
            viewHodler.title.setTextColor(context.getResources().getColor(R.color.white));

        }else{
            viewHodler.title.setBackgroundResource(R.drawable.btn_black);
            viewHodler.title.setTextColor(context.getResources().getColor(R.color.propertypayall));
        }
        return convertView;
    }

    /**
     * Does not refresh the list itself.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    private class viewHodler{
        TextView title;

        public TextView getTitle() {
            return title;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }
    }
}
