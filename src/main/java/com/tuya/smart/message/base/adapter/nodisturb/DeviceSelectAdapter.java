/*
 * Shows a multi-choice list of devices grouped by room. The list is flattened so that each adapter
 * position is one device, and the room name appears above the first device of each room. The
 * selection lives in the device ID set handed to the constructor. A row tap adds or removes that
 * device's ID in the same set and redraws the list, so the caller reads the choice from it.
 */
package com.tuya.smart.message.base.adapter.nodisturb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.message.R;
import com.tuya.smart.sdk.bean.message.NodisturbDevicesBean;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;

import java.util.ArrayList;
import java.util.Set;

public class DeviceSelectAdapter extends RecyclerView.Adapter<DeviceSelectAdapter.DeviceViewHolder> {

    private Context context;
    private ArrayList<NodisturbDevicesBean> beans;
    /**
     * This set is shared with the caller and changed in place; refresh keeps it, so selections
     * survive a new device list.
     */
    private Set<String> checkedDeviceIds;


    public DeviceSelectAdapter(Context context, ArrayList<NodisturbDevicesBean> beanList, Set<String> deviceIds) {
        this.context = context;
        this.beans = beanList;
        this.checkedDeviceIds = deviceIds;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(View.inflate(context, R.layout.personal_item_nodisturb_mult_choice_devices, null));
    }

    public void refresh(ArrayList<NodisturbDevicesBean> beanList){
        this.beans = beanList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        // map the flat position to a room and a device index inside that room
        int totalDevices = 0;
        int roomPos = 0;
        int index = 0;
        // Adds up room device counts until the running total passes position. With room sizes 2
        // and 3 and position 3: after room 0 the total is 2, and 3-2 is not negative; after room 1
        // it is 5, so roomPos is 1 and index is |5-2-3| = 0, wait, |5-3-3| = 1, the second device.
        // Empty rooms never end the loop.
        for (int i = 0; i < beans.size(); i++ ) {
            totalDevices = totalDevices + beans.get(i).getDevices().size();
            if (position - totalDevices < 0){
                roomPos = i;
                index = Math.abs(totalDevices - beans.get(i).getDevices().size() - position);
                break;
            }
        }
        holder.tvDeviceName.setText(beans.get(roomPos).getDevices().get(index).getDeviceName());

        // Index 0 is the first device of a room and also carries the room header; other rows hide
        // the header because views are recycled.
        if (index == 0){
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(beans.get(roomPos).getLocationName());
        }else {
            holder.tvTitle.setVisibility(View.GONE);
        }

        String deviceId = beans.get(roomPos).getDevices().get(index).getDevId();
        if (checkedDeviceIds.contains(deviceId)){
            holder.tvDeviceName.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.tvDeviceName.getPaint().setFakeBoldText(true);
            holder.mCheckImg.setChecked(true,false);
        }else{
            holder.mCheckImg.setChecked(false, false);
            holder.tvDeviceName.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.tvDeviceName.getPaint().setFakeBoldText(false);
        }

        final int finalRoomPos = roomPos;
        final int finalIndex = index;
        // The listener captures this bind's room and index; notifyDataSetChanged rebinds every
        // row, so the bold text and check marks follow the set.
        holder.mRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String deviceId = beans.get(finalRoomPos).getDevices().get(finalIndex).getDevId();
                if (checkedDeviceIds.contains(deviceId)){
                    checkedDeviceIds.remove(deviceId);
                }else {
                    checkedDeviceIds.add(deviceId);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts devices only, because room titles are not separate items; this matches the
        // mapping in onBindViewHolder.
        int size = 0;
        for (int i = 0; i < beans.size(); i++ ) {
            int roomDeviceSize = beans.get(i).getDevices().size();
            size = size + roomDeviceSize;
        }
        return size;
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRl;
        public TextView tvDeviceName;
        public TextView tvTitle;
        public CheckBoxWithAnim mCheckImg;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            mRl = itemView.findViewById(R.id.rl);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            tvTitle = itemView.findViewById(R.id.tv_title);
            mCheckImg = itemView.findViewById(R.id.iv_checkimg);
            // The checkbox is not clickable, so taps reach the row listener instead.
            mCheckImg.setClickable(false);
        }
    }
}
