/*
 * Shows the result of a lightning configuration run as a RecyclerView list, one row per
 * ActiveResultUiBean, with a device icon, a name and a success or failure badge. The adapter keeps
 * the list object handed to its constructor rather than copying it, so setData clears and refills
 * that same list, and the caller sees the change too. onBindViewHolder and getItemCount read from
 * that shared list after every notifyDataSetChanged.
 */
package com.tuya.smart.activator.auto.ui.lightning.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.activator.auto.ui.R;
import com.tuya.smart.activator.auto.ui.lightning.bean.ActiveResultUiBean;

import java.util.List;

/**
 * 闪电配网
 **/
public class LightningDeviceBindAdapter extends RecyclerView.Adapter<LightningDeviceBindAdapter.ViewHolder> {
    private List<ActiveResultUiBean> mBeanList;
    private Context mContext;

    public LightningDeviceBindAdapter(Context context, List<ActiveResultUiBean> beanList) {
        this.mContext = context;
        this.mBeanList = beanList;
    }

    @Override
    public LightningDeviceBindAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.config_lightning_device_show_layout, parent, false);
        return new LightningDeviceBindAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LightningDeviceBindAdapter.ViewHolder holder, final int position) {
        // A null entry still counts toward getItemCount, but the early return leaves a recycled
        // row showing whatever it was last bound to.
        ActiveResultUiBean bean = mBeanList.get(position);
        if (bean == null) {
            return;
        }
        // The status badge always gets both an icon and a background, so a recycled row never
        // keeps the other state's look.
        if (bean.isSuccess()) {
            holder.mStatusView.setImageResource(R.drawable.icon_correct);
            holder.mStatusView.setBackgroundResource(R.drawable.circle_success_status_button);
        } else {
            holder.mStatusView.setImageResource(R.drawable.icon_fail);
            holder.mStatusView.setBackgroundResource(R.drawable.circle_fail_status_button);
        }

        if (!TextUtils.isEmpty(bean.getIcon())) {
            Uri imageDeviceUri = Uri.parse(bean.getIcon());
            holder.mIconView.setImageURI(imageDeviceUri);
        } else {
            // Passing a null Uri clears any image left by an earlier bind of this recycled view
            // before the placeholder background is applied.
            holder.mIconView.setImageURI((Uri) null);
            holder.mIconView.setBackgroundResource(R.drawable.config_bitmap);
        }

        if (!TextUtils.isEmpty(bean.getName())) {
            holder.mNameView.setText(bean.getName());
        } else {
            // An empty or null name falls back to a localized string resource rather than leaving
            // the row blank.
            holder.mNameView.setText(R.string.config_new_device);
        }
    }

    /**
     * Clearing comes first, so a null argument leaves an empty list rather than the old contents.
     * The method is synchronized on the adapter, but onBindViewHolder and getItemCount read the
     * list without that lock.
     */
    synchronized public void setData(List<ActiveResultUiBean> beanList) {
        this.mBeanList.clear();
        if (beanList == null) {
            notifyDataSetChanged();
            return;
        }
        this.mBeanList.addAll(beanList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }

    /**
     * Caches the three child views of each row so binding skips repeated findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView mIconView;
        final TextView mNameView;
        final ImageView mStatusView;

        ViewHolder(View itemView) {
            super(itemView);
            mNameView = itemView.findViewById(R.id.tv_device_name);
            mIconView = itemView.findViewById(R.id.iv_device_icon);
            mStatusView = itemView.findViewById(R.id.iv_choose_icon);
        }
    }
}
