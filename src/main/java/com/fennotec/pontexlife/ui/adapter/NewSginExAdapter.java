/*
 * Shows a row per SignInfoListBean, taking the weekday, day label, status name and selection flag
 * from the bean rather than computing them. The bind picks colours from isChoose and the status
 * code, and the selected row shows a dot in place of the status name. A row click redraws all rows
 * and passes the view and position to listener. The adapter never changes isChoose itself, so
 * whatever handles the click must update the beans for the dot to move.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnUserSignInfo;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;

import java.util.List;

public class NewSginExAdapter extends RecyclerView.Adapter<NewSginExAdapter.ViewHolder> {
    private List<ReturnUserSignInfo.BodyBean.SignInfoListBean> infoLists;
    private onBaseOnclickLister listener;
    private Context context;

    public NewSginExAdapter(Context context, List<ReturnUserSignInfo.BodyBean.SignInfoListBean> data) {
        this.context = context;
        this.infoLists = data;
    }

    @Override
    public NewSginExAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mview = View.inflate(parent.getContext(), R.layout.item_sign, null);
        NewSginExAdapter.ViewHolder holder = new NewSginExAdapter.ViewHolder(mview);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ReturnUserSignInfo.BodyBean.SignInfoListBean signInfoListBean = infoLists.get(position);
        boolean isChoose = signInfoListBean.isChoose();
        holder.week.setText(signInfoListBean.getWeek());
        holder.mtext.setText(signInfoListBean.getShowDay());
        holder.mtext.setTextColor(isChoose ? context.getResources().getColor(R.color.base_color) : context.getResources().getColor(R.color.annumcolor));
        // Codes "0" and "1" get a white background, and "2" gets red unless the row is selected.
        // Any other code leaves the colour and background from the holder's previous bind. A null
        // code throws NullPointerException, as a switch on a String does.
        switch (signInfoListBean.getSignStatus()) {
            case "0":
            case "1":
                holder.sgin_state.setTextColor(isChoose ? context.getResources().getColor(R.color.base_color) : context.getResources().getColor(R.color.annumcolor));
                holder.sgin_state.setBackgroundResource(R.color.white);
                break;
            case "2":
                holder.sgin_state.setTextColor(isChoose ? context.getResources().getColor(R.color.base_color) : context.getResources().getColor(R.color.white));
                holder.sgin_state.setBackgroundResource(!isChoose ? R.color.red : R.color.white);
                break;
        }
        // The dot replaces the status name only on the chosen row, whatever its status code.
        holder.sgin_state.setText(isChoose ? "●" : signInfoListBean.getSignStatusName());
        holder.item_sginlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewSginExAdapter.this.notifyDataSetChanged();
                if (NewSginExAdapter.this.listener != null) {
                    NewSginExAdapter.this.listener.OnClick(view, position);
                }
            }
        });
        holder.sgin_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return infoLists.size();
    }

    /**
     * Reads the bean's day value, not the getShowDay label shown in the row.
     */
    public String getDay(int position) {
        return infoLists.get(position).getDay();
    }

    public List<ReturnUserSignInfo.BodyBean.SignInfoListBean> getInfoLists() {
        return infoLists;
    }

    /**
     * Replaces the list and redraws every row. getInfoLists returns this same list object, so
     * direct edits to it need a notify call before they show.
     */
    public void setInfoLists(List<ReturnUserSignInfo.BodyBean.SignInfoListBean> infoLists) {
        this.infoLists = infoLists;
        notifyDataSetChanged();
    }

    public void setListener(onBaseOnclickLister listener) {
        this.listener = listener;
    }

    /**
     * Looks up the item_sign views that this adapter writes to, once per holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mtext;
        public TextView week;
        public TextView sgin_state;
        private LinearLayout item_sginlayout;

        public ViewHolder(View view) {
            super(view);
            mtext = view.findViewById(R.id.sgintext);
            week = view.findViewById(R.id.week);
            sgin_state = view.findViewById(R.id.sgin_state);
            item_sginlayout = view.findViewById(R.id.item_sginlayout);
        }
    }
}
