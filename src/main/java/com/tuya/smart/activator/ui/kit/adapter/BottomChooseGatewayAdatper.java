/*
 * Shows gateways as rows of a bottom-sheet list. An online gateway shows just its name; an offline
 * one is greyed, labelled offline and shows a status view. Tapping an online row passes that
 * gateway's id and name to the listener set through setOnItemClickListener. The adapter copies the
 * entries into its own list, so later changes to the caller's list do not show here.
 */
package com.tuya.smart.activator.ui.kit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.ui.kit.R;
import com.tuya.smart.activator.ui.kit.bean.DeviceGatewayBean;
import com.tuya.smart.activator.ui.kit.dialog.BottomChooseGatewayDialog;
import com.tuya.smart.theme.TyTheme;

import java.util.ArrayList;
import java.util.List;

public class BottomChooseGatewayAdatper extends RecyclerView.Adapter<BottomChooseGatewayAdatper.BottomGatewayViewHolder> {

    private List<DeviceGatewayBean> mGatewayBeanList = new ArrayList<>();
    private Context mContext;
    private BottomChooseGatewayDialog.GatewayChooseListener mOnItemClickListener = null;


    public BottomChooseGatewayAdatper(Context context, List<DeviceGatewayBean> list) {
        this.mContext = context;
        // The entries are copied into the adapter's own list; the caller's list object is not
        // kept.
        mGatewayBeanList.addAll(list);
    }

    @Override
    public BottomGatewayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_choose_dialog, parent, false);
        return new BottomGatewayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BottomGatewayViewHolder holder, final int position) {
        final DeviceGatewayBean itemBean = mGatewayBeanList.get(position);
        if (mGatewayBeanList == null) {
            return;
        }
        if (itemBean.isOnline()) {
            // Online rows use the theme's N1 text color and hide the status view.
            holder.mNameView.setTextColor(TyTheme.INSTANCE.B4().getN1());
            holder.mNameView.setText(itemBean.getDevName());
            holder.mStatusView.setVisibility(View.GONE);
        } else {
            // Offline rows use N6, append a separator and the localized offline label to the name,
            // and show the status view.
            holder.mNameView.setTextColor(TyTheme.INSTANCE.B4().getN6());
            holder.mNameView.setText(itemBean.getDevName() + " | " + mContext.getString(R.string.ty_smart_scene_device_offline));
            holder.mStatusView.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind because a recycled row may now show a different
        // gateway; it captures this row's bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline rows can still be tapped but report nothing, and nothing is reported
                // until a listener has been set.
                if (mOnItemClickListener != null && itemBean.isOnline()) {
                    mOnItemClickListener.onGatewayChoose(itemBean.getDevId(), itemBean.getDevName());
                }
            }
        });
    }

    public void setOnItemClickListener(BottomChooseGatewayDialog.GatewayChooseListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The count follows the copy made in the constructor.
        return mGatewayBeanList.size();
    }

    static class BottomGatewayViewHolder extends RecyclerView.ViewHolder {
        final TextView mNameView;
        final TextView mStatusView;

        public BottomGatewayViewHolder(View itemView) {
            super(itemView);
            // Each holder finds its two text views once, so binding does not repeat the lookups.
            mNameView = itemView.findViewById(R.id.tv_title);
            mStatusView = itemView.findViewById(R.id.tv_status);
        }
    }
}
