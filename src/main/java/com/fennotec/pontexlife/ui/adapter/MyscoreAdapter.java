/*
 * Shows score rows from a list of maps, each holding strings under "scoreway", "scoretime" and
 * "scorenum", in views inflated from item_myscore. Row views are created once and then reused. The
 * first getView for a fresh row looks up the three TextViews and stores them in a ViewHolder tag,
 * and later calls read that tag back. Item ids are simply the positions.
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

public class MyscoreAdapter extends BaseAdapter{
    private LayoutInflater layoutInflater;
    private List<Map<String, Object>> data;
    /**
     * Caches the three TextViews of one row, so a recycled view skips the findViewById lookups.
     */
    private  class  ViewHolder {
        private TextView scoreway;
        private TextView scoretime;
        private TextView scorenum;

        public TextView getScoreway() {
            return scoreway;
        }

        public void setScoreway(TextView scoreway) {
            this.scoreway = scoreway;
        }

        public TextView getScoretime() {
            return scoretime;
        }

        public void setScoretime(TextView scoretime) {
            this.scoretime = scoretime;
        }

        public TextView getScorenum() {
            return scorenum;
        }

        public void setScorenum(TextView scorenum) {
            this.scorenum = scorenum;
        }


    }
    public MyscoreAdapter(Context context, List<Map<String, Object>> data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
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
        ViewHolder hodler=null;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // holder attached as the tag.
        if (convertView == null) {
            hodler=new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_myscore,null);
            hodler.setScoreway((TextView) convertView.findViewById(R.id.scoreway));
            hodler.setScoretime((TextView) convertView.findViewById(R.id.scoretime));
            hodler.setScorenum((TextView) convertView.findViewById(R.id.scorenum));
            convertView.setTag(hodler);
        }else {
            hodler= (ViewHolder) convertView.getTag();
        }

        // Each value is cast to String, so a map holding another type under one of these keys
        // makes getView throw ClassCastException.
        hodler.getScoreway().setText((String) data.get(position).get("scoreway"));
        hodler.getScoretime().setText((String) data.get(position).get("scoretime"));
        hodler.getScorenum().setText((String) data.get(position).get("scorenum"));


        return convertView;
    }

}
