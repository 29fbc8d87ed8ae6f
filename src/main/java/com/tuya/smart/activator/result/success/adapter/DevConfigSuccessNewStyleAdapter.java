/*
 * Fills a RecyclerView with pairing results held as DevConfigFacadeBean items, where a bean of
 * type 2 renders as a title row and every other bean as a device row. A device row with an empty
 * fail status shows the rename icon, the success status and, when rooms are known, a nested
 * flexbox list of rooms built from roomBeanList. Other rows show the failure text, with a feedback
 * link when the error code is DEVICE_ALREADY_BIND. Taps go to three listeners set through setters.
 * setData and updateRoomData refill the lists passed to the constructor, and they do not notify
 * the RecyclerView.
 */
package com.tuya.smart.activator.result.success.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tuya.smart.activator.reslut.R;
import com.tuya.smart.activator.result.success.adapter.decoration.GridItemDecoration;
import com.tuya.smart.activator.result.success.bean.DevConfigFacadeBean;
import com.tuya.smart.activator.result.success.bean.DeviceBaseBean;
import com.tuya.smart.activator.result.success.bean.RoomBaseBean;
import com.tuya.smart.activator.result.success.view.ChooseFamilyView;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.uispecs.component.util.DrawableUtils;
import com.tuya.smart.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 配网结果
 */
public class DevConfigSuccessNewStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * This is the caller's list, kept by reference, so setData also changes the list the caller
     * holds.
     */
    private final List<DevConfigFacadeBean> mFacadeBeans;

    /**
     * Shared by every success row, each of which builds its own nested room list from it.
     */
    private final List<RoomBaseBean> roomBeanList;
    /**
     * Used only on DEVICE_ALREADY_BIND rows and called without a null check, so it must be set
     * before such a row is tapped.
     */
    private GotoFeedBackListener mGotoFeedBackListener;
    /**
     * Holds the views of a device row, looked up once from config_item_config_add_success.
     */
    static class DevConfigSuccessViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDevStatus;
        final TextView deviceName;
        final SimpleDraweeView imageView;
        final ImageView statusIcon;
        final RecyclerView cfv;
        final RelativeLayout rlDevInfo;
        final TextView txFail;

        DevConfigSuccessViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_devs_icon);
            deviceName = itemView.findViewById(R.id.tv_dev_name);
            tvDevStatus = itemView.findViewById(R.id.tv_dev_status);
            cfv = itemView.findViewById(R.id.recyclerview);
            rlDevInfo = itemView.findViewById(R.id.rl_devs_info);
            statusIcon = itemView.findViewById(R.id.iv_devs_status);
            txFail = itemView.findViewById(R.id.txFail);
        }

    }

    /**
     * Any bean type other than ITEM_SUCCESS_TEXT maps to this value.
     */
    private int ITEM_TYPE_NORMAL = 0;
    public static int ITEM_SUCCESS_TEXT = 2;

    public DevConfigSuccessNewStyleAdapter(Context context, List<DevConfigFacadeBean> personBeanList, ArrayList<RoomBaseBean> roomBeanList) {
        mContext = context;
        mFacadeBeans = personBeanList;
        this.roomBeanList = roomBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_SUCCESS_TEXT) {
            View successTextView = LayoutInflater.from(mContext).inflate(R.layout.config_item_bind_success_title, parent, false);
            // The title row binds no data, so an empty anonymous holder is enough.
            return new RecyclerView.ViewHolder(successTextView) {
            };
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.config_item_config_add_success, parent, false);
            return new DevConfigSuccessViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the bean's getType decides the type, so for example types 1 and 3 both give
        // ITEM_TYPE_NORMAL.
        DevConfigFacadeBean devConfigFacadeBean = mFacadeBeans.get(position);
        if (devConfigFacadeBean.getType() == ITEM_SUCCESS_TEXT) {
            return ITEM_SUCCESS_TEXT;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == ITEM_TYPE_NORMAL) {
            final DevConfigSuccessViewHolder viewHolder = (DevConfigSuccessViewHolder) holder;
            // Some branches below set state without ever resetting it: cfv is only made visible,
            // and the listeners and the rename drawable are only set on success. Keeping holders
            // out of the recycle pool stops that state from showing up at another position.
            holder.setIsRecyclable(false);
            holder.itemView.setTag(position);
            final DevConfigFacadeBean devConfigRespBean = mFacadeBeans.get(position);
            if (devConfigRespBean == null) {
                return;
            }

            // Only the first failed row shows the txFail header. For example, with beans [title,
            // ok, fail, fail] the header appears at position 2 and is hidden at position 3.
            if(position == getFirstFailIndex()){
                viewHolder.txFail.setVisibility(View.VISIBLE);
            }else {
                viewHolder.txFail.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(devConfigRespBean.getIconUrl())) {
                Uri uri = Uri.parse(devConfigRespBean.getIconUrl());
                viewHolder.imageView.setImageURI(uri);
            }

            viewHolder.deviceName.setText(devConfigRespBean.getName());

            // Success means the fail status is null or empty.
            if (TextUtils.isEmpty(devConfigRespBean.getFailStatus())) { // 配网成功
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.config_bind_edit_device_name);
                Drawable wrappedDrawable =  DrawableUtils.tintDrawable(drawable, TyTheme.INSTANCE.B6().getN3());
                // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must
                // be set first or the tinted icon would not be drawn at its size.
                wrappedDrawable.setBounds(0, 0, wrappedDrawable.getMinimumWidth(), wrappedDrawable.getMinimumHeight());
                viewHolder.deviceName.setCompoundDrawables(null, null, wrappedDrawable, null);
                // item click listener
                viewHolder.rlDevInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Called without a null check, so setmOnItemClickListener must be used
                        // before a success row is tapped.
                        mOnItemClickListener.onItemClick(viewHolder.deviceName, devConfigRespBean);
                    }
                });

                Drawable statusBg = ContextCompat.getDrawable(mContext, R.drawable.config_bind_success);
                Drawable statusBgWrap = DrawableUtils.tintDrawable(statusBg, TyTheme.INSTANCE.getM3());
                viewHolder.statusIcon.setImageDrawable(statusBgWrap);
                viewHolder.tvDevStatus.setText(mContext.getString(R.string.config_device_success));
                viewHolder.itemView.setClickable(true);
                // With no rooms, cfv keeps the visibility it has in the layout.
                if (roomBeanList.size() > 0) {
                    viewHolder.cfv.setVisibility(View.VISIBLE);
                    updateRoomListLayout(viewHolder.cfv, devConfigRespBean);
                }
            } else {
                // Clears any end drawable, so a failed row shows no rename icon.
                viewHolder.deviceName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                ViewUtils.setViewVisible(viewHolder.tvDevStatus);
                String tipFial = mContext.getString(R.string.config_activator_fail);
                String feedTip = mContext.getString(R.string.config_fail_feedback);
                SpannableString spannableString = new SpannableString(feedTip);
                // The span only styles the feedback text with a colour and an underline. Its
                // onClick is empty, and the tap is handled by the TextView listener set below.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.config_color_with_underline));
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                };
                spannableString.setSpan(clickableSpan, 0, spannableString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (devConfigRespBean.getErrorCode() != null && devConfigRespBean.getErrorCode().equals("DEVICE_ALREADY_BIND")) {
                    // 设备已被绑定
                    viewHolder.tvDevStatus.setText(devConfigRespBean.getFailStatus() + tipFial);
                    // A transparent highlight stops LinkMovementMethod from tinting the span while
                    // it is pressed.
                    viewHolder.tvDevStatus.setHighlightColor(0x00000000);
                    viewHolder.tvDevStatus.append(spannableString);
                    viewHolder.tvDevStatus.setMovementMethod(LinkMovementMethod.getInstance());
                    viewHolder.tvDevStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The device's UUID is passed as the devCode argument.
                            mGotoFeedBackListener.gotoFeedBack(devConfigRespBean.getDevId(), devConfigRespBean.getDevUUID(),devConfigRespBean.getName());
                        }
                    });
                } else {
                    viewHolder.tvDevStatus.setText(devConfigRespBean.getFailStatus());
                }
                viewHolder.statusIcon.setImageResource(R.drawable.config_bind_fail);
                // Failed rows get no rename action and cannot be clicked.
                viewHolder.rlDevInfo.setClickable(false);
                viewHolder.itemView.setClickable(false);
            }
        }
    }

    /**
     * Returns -1 when nothing has failed. No position equals -1, so every txFail header stays
     * hidden.
     */
    private int getFirstFailIndex() {
        for(int i = 0; i < mFacadeBeans.size(); i++){
            if(!TextUtils.isEmpty(mFacadeBeans.get(i).getFailStatus())){
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds one DeviceBaseBean and one Entry per room, in the same order, so a click position in
     * the nested list also indexes devices. For example, with rooms [A, B] and the device id in
     * B's deviceIdList, the entries are (A, unchecked) and (B, checked).
     */
    private void updateRoomListLayout(RecyclerView recyclerView, DevConfigFacadeBean devConfigRespBean) {
        List<ChooseFamilyView.Entry> entryList = new ArrayList<>();
        final List<DeviceBaseBean> devices = new ArrayList<>();
        for (RoomBaseBean roomBean : roomBeanList) {
            DeviceBaseBean deviceBean = new DeviceBaseBean();
            deviceBean.setRoomId(roomBean.getRoomId());
            deviceBean.setDevId(devConfigRespBean.getDevId());
            deviceBean.setChecked(false);
            List<String> childDevList = roomBean.getDeviceIdList();
            ChooseFamilyView.Entry entry = null;
            // A null device id list counts as not containing the device.
            if (childDevList != null && childDevList.contains(devConfigRespBean.getDevId())) {
                entry = new ChooseFamilyView.Entry(roomBean.getRoomName(), true);
                deviceBean.setChecked(true);
            } else {
                entry = new ChooseFamilyView.Entry(roomBean.getRoomName(), false);
                deviceBean.setChecked(false);
            }
            devices.add(deviceBean);
            entryList.add(entry);
        }
        // The layout manager and item decoration are set up only once per nested RecyclerView, so
        // spacing does not stack. Later binds only replace the entries and the click listener.
        final BindRoomItemAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new BindRoomItemAdapter(mContext, entryList);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            recyclerView.setLayoutManager(flexboxLayoutManager);
            recyclerView.addItemDecoration(new GridItemDecoration.Builder(mContext)
                    .setHorizontalSpan(R.dimen.dp_10)
                    .setVerticalSpan(R.dimen.dp_5)
                    .setColor(TyTheme.INSTANCE.getB6())
                    .build());
            recyclerView.setAdapter(adapter);
        } else {
            // The cast assumes that only a BindRoomItemAdapter is ever set on this nested view.
            adapter = (BindRoomItemAdapter) recyclerView.getAdapter();
            adapter.setData(entryList);
        }
        // The listener is set again on each bind so that it uses this bind's devices list. It
        // marks only the tapped room's bean as checked and does not change the Entry states.
        adapter.setOnItemClickListener(new BindRoomItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                devices.get(pos).setChecked(true);
                mOnConfigRoomClickListener.onItemConfigRoomClick(devices.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count includes title rows.
        return mFacadeBeans.size();
    }

    /**
     * The caller must notify the adapter afterwards. Passing the list returned by getData empties
     * it, because clear runs before addAll.
     */
    public void setData(List<DevConfigFacadeBean> data) {
        mFacadeBeans.clear();
        if (data != null) {
            mFacadeBeans.addAll(data);
        }
    }

    /**
     * Success rows read the new rooms only when they are bound again, and nothing here triggers a
     * rebind.
     */
    public void updateRoomData(List<RoomBaseBean> roomBaseBeans) {
        roomBeanList.clear();
        if (roomBaseBeans != null) {
            roomBeanList.addAll(roomBaseBeans);
        }
    }

    /**
     * Needs more than one bean and a first bean with an empty fail status. If that first bean is a
     * title row, the second bean is returned without its fail status being checked. For example,
     * [title, ok] gives ok, while a list holding a single success bean gives null.
     */
    public DevConfigFacadeBean getDevConfigFacadeBeanCanUse() {
        DevConfigFacadeBean devConfigRespToUse = null;
        if (mFacadeBeans != null && mFacadeBeans.size() > 1 && TextUtils.isEmpty(mFacadeBeans.get(0).getFailStatus())) {
            devConfigRespToUse = mFacadeBeans.get(0);
            if (devConfigRespToUse.getType() == ITEM_SUCCESS_TEXT) {
                devConfigRespToUse = mFacadeBeans.get(1);
            }
        }
        return devConfigRespToUse;
    }

    public List<DevConfigFacadeBean> getData() {
        // Returns the live list, so changes made through it affect what the adapter shows.
        return mFacadeBeans;
    }

    public interface OnItemRenameOnClickLisenter {
        void onItemClick(TextView view, DevConfigFacadeBean devConfigFacadeBean);
    }

    /**
     * Gets the name TextView and the bean when a success row's info area is tapped.
     */
    private OnItemRenameOnClickLisenter mOnItemClickListener;

    public void setmOnItemClickListener(OnItemRenameOnClickLisenter mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnConfigRoomOnClickLisenter {
        void onItemConfigRoomClick(DeviceBaseBean deviceBaseBean);
    }

    /**
     * Gets the DeviceBaseBean of the tapped room, already marked as checked.
     */
    private OnConfigRoomOnClickLisenter mOnConfigRoomClickListener;

    public void setmOnConfigRoomClickListener(OnConfigRoomOnClickLisenter mOnConfigRoomClickListener) {
        this.mOnConfigRoomClickListener = mOnConfigRoomClickListener;
    }

    public interface GotoFeedBackListener {
        /**
         * devCode receives the bean's UUID, as passed in onBindViewHolder.
         */
        void gotoFeedBack(String devId, String devCode, String devName);
    }

    public void setGotoFeedBackListener(GotoFeedBackListener gotoFeedBackListener) {
        mGotoFeedBackListener = gotoFeedBackListener;
    }
}
