/*
 * Supplies a list widget with one row per reply, recycling row views through a holder kept in the
 * view's tag and filled by ButterKnife. The reply total passed to the constructor is kept apart
 * from the list length and only drives a total-count label on the second row.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.RetuenLeaveMessageBean;

import java.util.List;

public class CmLeaveMsgReplyAdpter extends BaseAdapter {
    private List<RetuenLeaveMessageBean.DataBean.MapBean> mdata;
    /**
     * Total number of replies, which can be larger than the number of rows in mdata; it is only
     * shown in the count label.
     */
    private int size;
    public CmLeaveMsgReplyAdpter(List<RetuenLeaveMessageBean.DataBean.MapBean> mdata,int size){
        this.mdata=mdata;
        this.size = size;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The nickname is followed by a colon and two spaces, so the reply content reads on from
        // it.
        holder.msgName.setText(mdata.get(position).getNickname()+":  ");
        holder.msgContent.setText(mdata.get(position).getReplyContent());
        // The label shows only on the row at position 1, and only when size is above 2. With size
        // 5 it appears under the second row; with size 2 it is hidden on every row. The GONE
        // branch is needed because a recycled view may still carry a visible label.
        holder.szie_reply.setVisibility((size>2 && position ==1)?View.VISIBLE:View.GONE);
        // The text is set even while hidden and reads as a total of size replies.
        holder.szie_reply.setText("共"+size+"条回复");
        return convertView;
    }
    static class ViewHolder {
        TextView msgName;
        TextView msgContent;
        TextView szie_reply;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
