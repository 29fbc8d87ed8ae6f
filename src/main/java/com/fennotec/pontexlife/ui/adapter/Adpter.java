/*
 * Shows a row of sign-in days in a RecyclerView, one item per map in madta, labelled by its "data"
 * entry. A day found in mdatas gets the signed icon and any other day gets the open icon. The item
 * at the index set through setposition is drawn with its own pair of icons, chosen by the flag
 * from setClickSgin. Both setters only store values, so their effect shows on the next bind.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.HorizontalListView;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Adpter extends RecyclerView.Adapter<Adpter.ViewHolder> {
    private List<Map<Object,Object>> madta = new ArrayList<>();
    /**
     * Index of the highlighted day; it starts at 0, so the first item is highlighted until
     * setposition is called.
     */
    private int positions;
    private LayoutInflater inflater;
    /**
     * Chooses the icon for the highlighted day: false gives day_sign, true gives day_open_sign.
     */
    private boolean isday;
    private HorizontalListView signlist;
    /**
     * Day strings already signed; matched by equals against each item's "data" value. The
     * two-argument constructor leaves it empty, so no day shows as signed.
     */
    private List<String> mdatas= new ArrayList<>();
    private Context context;


    public Adpter(Context context, List<Map<Object,Object>> data) {
        this.madta = data;
        isday = false;
        this.context = context;

    }
    public Adpter(Context context, List<Map<Object,Object>> data, List<String> mdata) {
        this.madta = data;
        isday = false;
        this.context = context;
        this.mdatas= mdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_sign, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adpter.ViewHolder holder, int position) {
        //添加所有的日期
        String day = (String) madta.get(position).get("data");
        holder.mtext.setText(day);
        //判断本来是否需要签到
        LogUtils.i("mdatas", (mdatas.toString()+":"+mdatas.size()));
        if (mdatas.contains(day)){
            holder.mimage.setImageResource(R.drawable.signed);
        }else {
            holder.mimage.setImageResource(R.drawable.open_sgin);
        }
        // This check runs after the signed/unsigned choice and overrides it, so the highlighted
        // day never shows the plain signed icon.
        if (position == positions) {
            if (!isday) {
                holder.mimage.setImageResource(R.drawable.day_sign);
            } else {
                holder.mimage.setImageResource(R.drawable.day_open_sign);
            }
        }
    }

    @Override
    public int getItemCount() {
        return madta.size();
    }


    public  void setposition(int position){
        this.positions = position;
    }

    public void setClickSgin(boolean isday){
        this.isday = isday;

    }



    public static class  ViewHolder extends  RecyclerView.ViewHolder{
        public TextView mtext;
        private ImageView mimage;
        public ViewHolder(View itemView) {
            super(itemView);

            mtext = (TextView) itemView.findViewById(R.id.sgintext);
            mimage = (ImageView) itemView.findViewById(R.id.signed);
        }
    }
}
