/*
 * Lists the devices found during a scan as groups, one RecyclerView row per group. Each row has a
 * type label, an add button and a LinearLayout of device rows that is rebuilt by hand on every
 * bind. Tapping a device row flips its bean's selected flag, recounts the selected devices for
 * that group, updates how the add button looks, and reports the bean to the selection listener.
 * Tapping the add button reports the row's adapter position to the add listener. Both listeners
 * are set from outside through the setters, and setData replaces the groups before a full refresh.
 */
package com.tuya.smart.activator.auto.ui.lightning.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.activator.auto.ui.R;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;
import com.tuya.smart.uispecs.component.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanConfigFindDeviceAdapter extends RecyclerView.Adapter<ScanConfigFindDeviceAdapter.ScanConfigFindDeviceViewHolder> {
    /**
     * Each inner list is one group; the first bean's device type decides the row label.
     */
    private List<List<DeviceScanConfigBean>> mScanedDevBeans = new ArrayList<>();
    private Context mContext;
    private OnDeviceAddListener mOnDeviceAddListener;
    private OnDeviceAddSelectedListener mOnDeviceAddSelectedListener;

    public ScanConfigFindDeviceAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ScanConfigFindDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the root layout parameters in the XML are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.scan_config_find_device_adapter_layout, null);
        return new ScanConfigFindDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ScanConfigFindDeviceViewHolder holder, final int position) {
        List<DeviceScanConfigBean> beans = mScanedDevBeans.get(position);
        // A null or empty group clears the type, add button listener and device rows, and binds
        // nothing else.
        if (beans == null || beans.size() == 0) {
            holder.deviceType.setText("");
            holder.addDev.setOnClickListener(null);
            holder.devListLayout.removeAllViews();
            return;
        }
        // 9: lightning Wi-Fi device, 8: gateway sub-device
        if (beans.get(0).getDeviceType() == 9) {
            holder.deviceType.setText(mContext.getString(R.string.ty_config_wifi_dev));
        } else if (beans.get(0).getDeviceType() == 8) {
            holder.deviceType.setText(mContext.getString(R.string.ty_config_gateway_sub_dev));
        }
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.add_device);
        // The add icon is tinted with the theme's N1 color on every bind, so the button follows
        // the current theme.
        Drawable tempDrawable = DrawableUtils.tintDrawable(drawable, TyTheme.INSTANCE.M1().getN1());
        holder.addDev.setImageDrawable(tempDrawable);
        // The position is captured when the row is bound; the listener passes that value, not a
        // position looked up at click time.
        holder.addDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDeviceAddListener.onItemClick(v, position);
            }
        });

        holder.itemView.setClickable(true);
        updateDevListLayout(holder.devListLayout, beans, holder.addDev);
    }

    /**
     * Rebuilds every device row from scratch, so changes to a bean's selected flag show on the
     * next bind. selectedNum is a one-element array so that all click listeners made here share
     * one mutable counter. It starts at the number of beans already selected. For example, with
     * three beans and one selected, the count is 1 and the button is fully opaque. Tapping that
     * bean drops the count to 0 and dims the button.
     */
    private void updateDevListLayout(LinearLayout layout, List<DeviceScanConfigBean> beans, final ImageView addDev) {
        layout.removeAllViews();
        final int[] selectedNum = {0};
        for (final DeviceScanConfigBean bean : beans) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.scan_config_find_devs_list_layout, null);
            SimpleDraweeView deviceIcon = view.findViewById(R.id.iv_scan_find_dev_icon);
            if (!TextUtils.isEmpty(bean.getDeviceConfigIcon())) {
                Uri imageDeviceUri = Uri.parse(bean.getDeviceConfigIcon());
                deviceIcon.setImageURI(imageDeviceUri);
            }
            TextView deviceName = view.findViewById(R.id.tv_scan_find_dev_name);
            if (!TextUtils.isEmpty(bean.getDeviceConfigName())) {
                deviceName.setText(bean.getDeviceConfigName());
            } else {
                deviceName.setText("New Device");
            }
            final CheckBoxWithAnim checkBoxWithAnim = view.findViewById(R.id.cb_scan_find_dev_select_icon);
            // The checkbox itself ignores taps; the whole row's click listener owns toggling, and
            // the checkbox only mirrors bean.isSelected().
            checkBoxWithAnim.setClickable(false);
            checkBoxWithAnim.setSupportAnimate(false);
            if (bean.isSelected()) {
                selectedNum[0]++;
                checkBoxWithAnim.setChecked(true);
            } else {
                checkBoxWithAnim.setChecked(false);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setSelected(!bean.isSelected());
                    if (bean.isSelected()) {
                        selectedNum[0]++;
                    } else {
                        selectedNum[0]--;
                    }
                    // The button is updated before the listener is told, and the listener gets the
                    // bean with its selected flag already flipped.
                    updateAddDevViewStatus(selectedNum[0], addDev);
                    mOnDeviceAddSelectedListener.onItemSelected(bean);
                }
            });
            layout.addView(view);
            // This runs after each row is added, so the last call reflects the full selected count
            // for the group.
            updateAddDevViewStatus(selectedNum[0], addDev);
        }
    }

    /**
     * Zero selected gives image alpha 50 out of 255 and the unselected shape; any other count
     * gives full alpha and the selected shape.
     */
    private void updateAddDevViewStatus(int selectedNum, ImageView view) {
        if (selectedNum == 0) {
            view.setImageAlpha(50);
            view.setBackgroundResource(R.drawable.config_scan_to_add_unselect_shape);
        } else {
            view.setImageAlpha(255);
            view.setBackgroundResource(R.drawable.config_scan_to_add_select_shape);
        }
    }

    @Override
    public int getItemCount() {
        return mScanedDevBeans.size();
    }

    public void setData(List<List<DeviceScanConfigBean>> beans) {
        mScanedDevBeans.clear();
        // The outer list holds the same group lists the caller passes in, so a bean flipped by a
        // tap is the caller's bean too.
        mScanedDevBeans.addAll(beans);
        notifyDataSetChanged();
    }

    public class ScanConfigFindDeviceViewHolder extends RecyclerView.ViewHolder {
        final TextView deviceType;
        final ImageView addDev;
        final LinearLayout devListLayout;

        public ScanConfigFindDeviceViewHolder(View view) {
            super(view);
            deviceType = view.findViewById(R.id.tv_dev_type);
            addDev = view.findViewById(R.id.iv_dev_add);
            devListLayout = view.findViewById(R.id.ll_scaned_device_list);
        }
    }

    public void setOnDeviceAddSelectedListener(OnDeviceAddSelectedListener listener) {
        this.mOnDeviceAddSelectedListener = listener;
    }

    public void setOnDeviceAddListener(OnDeviceAddListener listener) {
        this.mOnDeviceAddListener = listener;
    }

    public interface OnDeviceAddListener {
        void onItemClick(View v, int position);
    }

    public interface OnDeviceAddSelectedListener {
        void onItemSelected(DeviceScanConfigBean bean);
    }
}
