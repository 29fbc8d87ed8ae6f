/*
 * Shows a flat RecyclerView list of devices, without location grouping, for ticking devices. Each
 * row shows a device name, an icon and a tick read from checkedDeviceIds, a caller-owned set of
 * devId strings that row taps change directly. After each toggle the whole list is rebound with
 * notifyDataSetChanged. refresh replaces the list contents in place.
 */
package com.tuya.smart.message.base.adapter.nodisturb

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.message.R
import com.tuya.smart.sdk.bean.message.NodisturbDevicesBean
import com.tuya.smart.uispecs.component.CheckBoxWithAnim

class NodisturbDeviceNoFamilyAdapter(
    private val mContext: Context,
    private val mBeans: ArrayList<NodisturbDevicesBean.DeviceBean>,
    private val checkedDeviceIds: MutableSet<String>
) :
    RecyclerView.Adapter<NodisturbDeviceNoFamilyAdapter.DeviceViewHolder>() {

    /**
     * Inflates the same device row layout as the expandable adapter, using the parent's context.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DeviceViewHolder {
        L.d("TAG", "onCreateViewHolder:")
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.personal_item_nodisturb_device, parent, false)
        return DeviceViewHolder(view)
    }

    override fun onBindViewHolder(
        deviceViewHolder: DeviceViewHolder,
        position: Int
    ) {
        L.d("TAG", "onBindViewHolder:$position")
        // Returns without binding anything when the list is empty.
        if (mBeans.isNullOrEmpty()) return

        deviceViewHolder.noDisturbDeviceName.text = mBeans[position].deviceName
        // A null or empty icon string uses the default drawable; otherwise Fresco loads the URI
        // with animations auto-playing. Both branches set the image, so a recycled holder does not
        // keep the previous device's icon.
        if (!TextUtils.isEmpty(mBeans[position].deviceIcon)) {
            val uri = Uri.parse(mBeans[position].deviceIcon)
            val controller =
                Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build()
            deviceViewHolder.noDisturbDeviceIcon.controller = controller
        } else {
            deviceViewHolder.noDisturbDeviceIcon.setActualImageResource(R.drawable.nodisturb_icon_default)
        }

        val devId = mBeans[position].devId
        // The tick is set explicitly in both cases because holders are reused across positions.
        if (checkedDeviceIds.contains(devId)) {
            deviceViewHolder.noDisturbDeviceSelectIcon.setChecked(true, false)
        } else {
            deviceViewHolder.noDisturbDeviceSelectIcon.setChecked(false, false)
        }

        // The listener captures the bound position and is replaced on every rebind. Since each tap
        // ends with notifyDataSetChanged, every bound row gets a fresh listener. Example: set {X}
        // becomes {} after tapping X's row.
        deviceViewHolder.noDisturbDeviceLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val devId = mBeans[position].devId
                if (checkedDeviceIds.contains(devId)) {
                    checkedDeviceIds.remove(devId)
                } else {
                    checkedDeviceIds.add(devId)
                }
                notifyDataSetChanged()
            }

        })
    }

    override fun getItemCount(): Int {
        return mBeans?.size ?: 0
    }

    /**
     * Clears and refills the adapter's own list in place, so the list object passed to the
     * constructor sees the new contents.
     */
    fun refresh(
        beans: ArrayList<NodisturbDevicesBean.DeviceBean>
    ) {
        mBeans.clear()
        mBeans.addAll(beans)
        notifyDataSetChanged()
    }

    /**
     * Caches the row views. The check icon is made non-clickable, so selection goes through the
     * row layout's listener.
     */
    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noDisturbDeviceLayout: RelativeLayout = itemView.findViewById(R.id.rl_nodisturb_device)
        val noDisturbDeviceIcon: SimpleDraweeView = itemView.findViewById(R.id.iv_device_icon)
        val noDisturbDeviceName: TextView = itemView.findViewById(R.id.tv_device_name)
        val noDisturbDeviceSelectIcon: CheckBoxWithAnim =
            itemView.findViewById(R.id.iv_nodisturb_device_check)

        init {
            noDisturbDeviceSelectIcon.isClickable = false
        }
    }

}
