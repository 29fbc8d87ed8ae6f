/*
 * Lists score records from ReturnListBean objects in item_myscore rows. Each row shows the
 * describe text, the create date passed through Utils.getdata, and the number, with a plus sign
 * added when it is positive. Views are reused through the viewHodler tag, and the mHodler field
 * points at whichever holder the latest getView call used.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.integral.ReturnListBean;
import com.fennotec.pontexlife.utils.Utils;

import java.util.List;

public class MyscoreListAdpter extends BaseAdapter{
        private Context context;
        private List<ReturnListBean> data;
        private LayoutInflater layoutInflater;
        /**
         * Holds only the holder of the row bound most recently; no state is carried from one
         * getView call to the next through it.
         */
        private viewHodler mHodler;
        public MyscoreListAdpter(List<ReturnListBean> data, Context context){
            this.data=data;
            this.context=context;
            this.layoutInflater=LayoutInflater.from(context);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            // Inflating with the parent and false applies the parent's layout params without
            // attaching the view; the list attaches the returned view itself.
            convertView=layoutInflater.inflate(R.layout.item_myscore,parent,false);
            mHodler=new viewHodler();
            mHodler.scoreway= (TextView) convertView.findViewById(R.id.scoreway);
            mHodler.scoretime= (TextView) convertView.findViewById(R.id.scoretime);
            mHodler.scorenum= (TextView) convertView.findViewById(R.id.scorenum);
            convertView.setTag(mHodler);
        }else {
            mHodler= (viewHodler) convertView.getTag();
        }
            mHodler.scoreway.setText(data.get(position).getDescribe());
            mHodler.scoretime.setText(Utils.getdata(data.get(position).getCreateDate()));
            // The number arrives as a String and is parsed only to choose the sign. "5" shows as
            // "+5", while "-3" and "0" show unchanged. Text that is not an integer makes
            // Integer.valueOf throw NumberFormatException.
            String nu=data.get(position).getNum();
            if(Integer.valueOf(nu)>0){
                mHodler.scorenum.setText("+"+data.get(position).getNum());
            }else {
                mHodler.scorenum.setText(data.get(position).getNum());
            }

        return convertView;
    }
    /**
     * Static, so it holds no reference to the adapter; its fields are assigned directly.
     */
    static class viewHodler{
            TextView scoreway;
            TextView scoretime;
            TextView scorenum;
    }
}
