/*
 * Shows one result row's room entries as tappable chips, styling the selected entry differently.
 * Entries are copied into the adapter's own list, so a caller's later changes to its list appear
 * only through setData, which replaces every entry and redraws. A tap passes the chip's position
 * to the listener, which decides what the position means.
 */
package com.tuya.smart.activator.result.success.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.reslut.R;
import com.tuya.smart.activator.result.success.view.ChooseFamilyView;

import java.util.ArrayList;
import java.util.List;

/** The rooms of a result row as chips, the one the device is in marked; a tap reports the room's position. */
public class BindRoomItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private final Context mContext;
    /**
     * A private copy: callers can't change what is shown without going through setData.
     */
    private final List<ChooseFamilyView.Entry> mEntries = new ArrayList<>();
    private OnItemClickListener mListener;

    public BindRoomItemAdapter(Context context, List<ChooseFamilyView.Entry> entries) {
        mContext = context;
        mEntries.addAll(entries);
    }

    public void setData(List<ChooseFamilyView.Entry> entries) {
        mEntries.clear();
        mEntries.addAll(entries);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.config_item_text_view, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        ChooseFamilyView.Entry entry = mEntries.get(position);
        view.setText(entry.getDesc());
        // The selected entry gets the second shape and the m1_n1 colour; every other entry gets
        // the plain shape and the b6_n3 colour.
        view.setBackgroundResource(entry.isSelected() ? R.drawable.config_text_view_shape2 : R.drawable.config_text_view_shape);
        view.setTextColor(mContext.getResources().getColor(entry.isSelected() ? R.color.ty_theme_color_m1_n1 : R.color.ty_theme_color_b6_n3));
        view.setOnClickListener(v -> {
            // Reads the holder's position at tap time, not the bound position, so it stays right
            // after items move; RecyclerView gives -1 when the item is no longer laid out.
            if (mListener != null) mListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mEntries.size();
    }
}
