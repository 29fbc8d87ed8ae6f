/*
 * Shows the scan page's rows and drives their pairing progress from a main-thread Handler started
 * in the constructor. Every 1.2 s the loop adds one to each in-progress row whose progress is
 * above 0 and redraws it. Once a row reaches 100 the loop reports it to the time-out listener, and
 * it reposts itself until stopUiRefresh removes it. Rows are addressed by positionInList, so that
 * value must match the row's index in mDataList. Each row's text and button follow its state and
 * message in onBindViewHolder.
 */
package com.tuya.smart.activator.bluescan.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.ui.R;
import com.tuya.smart.activator.bluescan.ui.bean.TyDisplayActiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan page's found devices: each row's name, how its pairing stands, and its button (add, cancel, see why). While
 * shown, the rows in pairing count their progress up, one step in 1.2 s: a row at 100 % (two minutes) has timed out.
 */
public class BlueScanDeviceAdapter extends RecyclerView.Adapter<BlueScanDeviceAdapter.ViewHolder> {

    /** A row's button was tapped. */
    public interface ChildClickListener {
        void onChildClick(TyDisplayActiveBean bean);
    }

    /** A row stayed in progress for the whole pairing time. */
    public interface ItemDeviceTimeOutListener {
        void onItemDeviceTimeOut(TyDisplayActiveBean bean);
    }

    private final Context mContext;
    private final List<TyDisplayActiveBean> mDataList = new ArrayList<>();
    private ChildClickListener mChildClickListener;
    private ItemDeviceTimeOutListener mTimeOutListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            for (TyDisplayActiveBean bean : mDataList) {
                // Rows at progress 0 only wait their turn, and rows in any other state are frozen,
                // so only started pairings advance.
                if (bean.getDeviceState() != TyDeviceStateEnum.DEVICE_PROCESS_STATE || bean.getProcess() == 0) continue;
                bean.setProcess(bean.getProcess() + 1);
                notifyItemChanged(bean.getPositionInList());
                // With no listener the count keeps rising past 100, and a row still in progress at
                // or above 100 is reported again on every tick.
                if (bean.getProcess() >= 100 && mTimeOutListener != null) mTimeOutListener.onItemDeviceTimeOut(bean);
            }
            mHandler.postDelayed(this, 1200);
        }
    };

    public BlueScanDeviceAdapter(Context context) {
        mContext = context;
        mHandler.postDelayed(mRefresh, 1200);
    }

    public List<TyDisplayActiveBean> getDataList() {
        return mDataList;
    }

    public void setOnChildClickListener(ChildClickListener listener) {
        mChildClickListener = listener;
    }

    public void setItemDeviceTimeOutListener(ItemDeviceTimeOutListener listener) {
        mTimeOutListener = listener;
    }

    public void addData(TyDisplayActiveBean bean) {
        mDataList.add(bean);
        // The new row always goes last; its positionInList is not set here.
        notifyItemInserted(mDataList.size() - 1);
    }

    public void stopUiRefresh() {
        mHandler.removeCallbacks(mRefresh);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activator_item_blue_scan_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TyDisplayActiveBean bean = mDataList.get(position);
        holder.tvName.setText(bean.getDeviceName());
        TyDeviceStateEnum state = bean.getDeviceState();
        // A message wins over every state. Otherwise an in-progress row shows waiting at 0 or its
        // percent, a complete row shows success, and any other row shows nothing, so a failed row
        // without a message has empty state text.
        holder.tvState.setText(bean.getErrorMsg() != null ? bean.getErrorMsg()
                : state == TyDeviceStateEnum.DEVICE_PROCESS_STATE && bean.getProcess() == 0 ? mContext.getString(R.string.ty_activator_waiting)
                : state == TyDeviceStateEnum.DEVICE_PROCESS_STATE ? mContext.getString(R.string.ty_activator_adding, bean.getProcess())
                : state == TyDeviceStateEnum.DEVICE_COMPLETE_STATE ? mContext.getString(R.string.ty_activator_add_device_success) : "");
        // Complete rows hide the button; the others show add, cancel, retry, or see why for a
        // failed row.
        holder.tvAction.setVisibility(state == TyDeviceStateEnum.DEVICE_COMPLETE_STATE ? View.GONE : View.VISIBLE);
        holder.tvAction.setText(state == TyDeviceStateEnum.DEVICE_ADD_STATE ? R.string.ty_activator_add
                : state == TyDeviceStateEnum.DEVICE_PROCESS_STATE ? R.string.ty_cancel
                : state == TyDeviceStateEnum.DEVICE_RETRY_STATE ? R.string.ty_activator_retry : R.string.ty_activator_see_why);
        // The click hands over the bound row itself, not its adapter position.
        holder.tvAction.setOnClickListener(v -> {
            if (mChildClickListener != null) mChildClickListener.onChildClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvState;
        final TextView tvAction;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_device_name);
            tvState = itemView.findViewById(R.id.tv_device_state);
            tvAction = itemView.findViewById(R.id.tv_device_action);
        }
    }
}
