/*
 * Holds one tab's messages in the adapter's own list and binds each one to a MessageViewHolder row
 * with the check box allowed. The adapter's edit flag is copied onto every bean, both when the
 * mode changes and when beans are added, so rows bound later follow the current mode. Checked
 * messages are found by scanning the beans, whose flags the view holder flips on a tap.
 */
package com.tuya.smart.message.base.adapter.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.message.base.bean.MessageStatusBean;

import java.util.ArrayList;
import java.util.List;

/** The messages of one tab; in edit mode each row can be checked for deletion. */
public class MessageListAdapter extends RecyclerView.Adapter<MessageBaseViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, MessageStatusBean msg);

        void onGoNextClick(View view, int position, MessageStatusBean msg);
    }

    private final List<MessageStatusBean> mData = new ArrayList<>();
    private final OnItemClickListener mListener;
    private boolean mEdit;

    public MessageListAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<MessageStatusBean> data) {
        mData.clear();
        // Replacing the data goes through addData, so the new beans also get the current edit
        // flag.
        addData(data);
    }

    public void addData(List<MessageStatusBean> data) {
        // Stamps incoming beans with the current mode, so a page loaded during edit mode shows
        // check boxes on its new rows too.
        for (MessageStatusBean bean : data) bean.setEdit(mEdit);
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<MessageStatusBean> getData() {
        // Returns the adapter's own list rather than a copy, so changing it changes the rows
        // shown.
        return mData;
    }

    public boolean isEdit() {
        return mEdit;
    }

    /** Enters or leaves edit mode; leaving it unchecks every message. */
    public void setEdit(boolean edit) {
        mEdit = edit;
        for (MessageStatusBean bean : mData) {
            bean.setEdit(edit);
            if (!edit) bean.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public List<MessageStatusBean> getChecked() {
        // A new list on each call, in list order, and empty when nothing is checked.
        List<MessageStatusBean> checked = new ArrayList<>();
        for (MessageStatusBean bean : mData) {
            if (bean.isChecked()) checked.add(bean);
        }
        return checked;
    }

    @Override
    public MessageBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows are the same kind, so viewType is not used.
        return MessageViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(MessageBaseViewHolder holder, int position) {
        // hasCheckBox is always true here, so the bean's edit flag alone decides whether the box
        // shows.
        holder.bindView(mData.get(position), position, true, mListener);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
