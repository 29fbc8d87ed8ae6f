/*
 * Backs a two-level expandable list in which each group is a location, shown by its locationName,
 * and each child is a device that the user can tick. The only selection state is checkedDeviceIds,
 * a set of devId strings that the caller passes in and that is changed in place, so the caller
 * reads the result from that same set. A child row toggles one id, and a group row ticks or
 * unticks every device of its location. Both then call notifyDataSetChanged, so every row is
 * rebound from the set, including the group tick that is derived from its children.
 */
package com.tuya.smart.message.base.adapter.nodisturb

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.message.R
import com.tuya.smart.sdk.bean.message.NodisturbDevicesBean
import com.tuya.smart.uispecs.component.CheckBoxWithAnim

/**
 * mBeans is held by reference and rewritten in place by refresh. checkedDeviceIds is shared with
 * whoever created the adapter.
 */
class NodisturbDeviceAdapter(
    private val mContext: Context,
    private val mBeans: ArrayList<NodisturbDevicesBean>,
    private val checkedDeviceIds: MutableSet<String>
) :
    BaseExpandableListAdapter() {

    override fun getChild(
        groupPosition: Int, childPosition: Int
    ): NodisturbDevicesBean.DeviceBean {
        return mBeans[groupPosition].devices[childPosition]
    }

    /**
     * The id is the plain position, unique only within its group, and hasStableIds reports these
     * ids as stable.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        // Out-of-range positions return a null view instead of throwing, for example childPosition
        // 3 in a group of three devices.
        if (mBeans.size > groupPosition && mBeans[groupPosition].devices.size > childPosition) {
            val deviceBeans = mBeans[groupPosition].devices
            val deviceViewHolder: DeviceViewHolder?
            var rootView: View? = convertView
            // A freshly inflated row gets a new DeviceViewHolder stored in its tag, and a recycled
            // row reuses the one already in its tag, so the view lookups run once per row view.
            if (rootView == null) {
                rootView =
                    LayoutInflater.from(mContext).inflate(R.layout.personal_item_nodisturb_device, parent, false)
                deviceViewHolder = DeviceViewHolder(rootView)
                rootView!!.tag = deviceViewHolder
            } else {
                deviceViewHolder = rootView.tag as DeviceViewHolder
            }

            deviceViewHolder.noDisturbDeviceName.text = deviceBeans[childPosition].deviceName
            // A null or empty icon string falls back to the bundled default drawable. Otherwise
            // Fresco loads the URI and plays animated images automatically.
            if (!TextUtils.isEmpty(deviceBeans[childPosition].deviceIcon)) {
                val uri = Uri.parse(deviceBeans[childPosition].deviceIcon)
                val controller =
                    Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build()
                deviceViewHolder.noDisturbDeviceIcon.controller = controller
            } else {
                deviceViewHolder.noDisturbDeviceIcon.setActualImageResource(R.drawable.nodisturb_icon_default)
            }

            val devId = deviceBeans[childPosition].devId
            // The tick is set both ways from set membership, so a recycled row never keeps the
            // state of the device it showed before.
            if (checkedDeviceIds.contains(devId)) {
                deviceViewHolder.noDisturbDeviceSelectIcon.setChecked(true, false)
            } else {
                deviceViewHolder.noDisturbDeviceSelectIcon.setChecked(false, false)
            }

            // A new listener is attached on each bind and captures this group's device list and
            // childPosition. A tap toggles the id, for example set {A} becomes {} after tapping A.
            // The full rebind that follows also updates the group tick.
            deviceViewHolder.noDisturbDeviceLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val devId = deviceBeans[childPosition].devId
                    if (checkedDeviceIds.contains(devId)) {
                        checkedDeviceIds.remove(devId)
                    } else {
                        checkedDeviceIds.add(devId)
                    }
                    notifyDataSetChanged()
                }

            })


            return rootView
        } else {
            return null
        }

    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return mBeans[groupPosition].devices.size
    }

    override fun getGroup(groupPosition: Int): NodisturbDevicesBean {
        return mBeans[groupPosition]
    }

    override fun getGroupCount(): Int {
        return mBeans.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        if (mBeans.size > groupPosition) {
            var rootView = convertView
            val deviceFamilyViewHolder: DeviceFamilyViewHolder?
            if (rootView == null) {
                rootView = LayoutInflater.from(mContext).inflate(R.layout.personal_item_nodisturb_device_family, parent, false)
                deviceFamilyViewHolder = DeviceFamilyViewHolder(rootView)
                rootView.tag = deviceFamilyViewHolder
            } else {
                deviceFamilyViewHolder = rootView.tag as DeviceFamilyViewHolder
            }

            // The arrow sits at 0 degrees when the group is expanded and at 180 when it is
            // collapsed.
            if (isExpanded){
                deviceFamilyViewHolder.noDisturbFamilyPullIcon.rotation = 0F
            }else{
                deviceFamilyViewHolder.noDisturbFamilyPullIcon.rotation = 180F
            }

            deviceFamilyViewHolder.noDisturbFamilyName.text = mBeans[groupPosition].locationName

            // This value is computed at bind time and captured by the listener below. It stays
            // current because every selection change calls notifyDataSetChanged and rebinds this
            // row.
            var isGroupSelected = false
            if (isGroupViewSelected(mBeans[groupPosition])) {
                deviceFamilyViewHolder.noDisturbFamilyCheckedIcon.setChecked(true,false)
                isGroupSelected = true
            } else {
                deviceFamilyViewHolder.noDisturbFamilyCheckedIcon.setChecked(false,false)
                isGroupSelected = false
            }

            // If all devices are ticked, the tap removes each of their ids; otherwise it adds the
            // missing ones. Example: devices A, B, C with set {A} gives {A, B, C}, and a second
            // tap gives {}. Ids that belong to other groups are left untouched.
            deviceFamilyViewHolder.noDisturbFamilyCheckedIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val nodisturbDevicesBean  = mBeans[groupPosition]
                    if (isGroupSelected) {
                        for (device in nodisturbDevicesBean.devices){
                            if (checkedDeviceIds.contains(device.devId)){
                                checkedDeviceIds.remove(device.devId)
                            }
                        }
                    } else {
                        for (device in nodisturbDevicesBean.devices){
                            if (!checkedDeviceIds.contains(device.devId)){
                                checkedDeviceIds.add(device.devId)
                            }
                        }
                    }
                    notifyDataSetChanged()
                }

            })

            return rootView
        } else {
            return null
        }
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Returns true when every device's devId is in the set, stopping at the first missing one. A
     * location with no devices counts as selected, since the loop never runs.
     */
    private fun isGroupViewSelected(nodisturbDevicesBean: NodisturbDevicesBean): Boolean {
        var isGroupSelected = true
        for (device in nodisturbDevicesBean.devices) {
            if (!checkedDeviceIds.contains(device.devId)) {
                isGroupSelected = false
                break
            }
        }

        return isGroupSelected
    }

    fun refresh(
        beans: ArrayList<NodisturbDevicesBean>
    ) {
        // The input is copied before clearing, so passing the adapter's own list does not empty it
        // before addAll.
        val newBeans = ArrayList(beans)
        mBeans.clear()
        mBeans.addAll(newBeans)
        notifyDataSetChanged()
    }

    /**
     * Caches the child row views. The check icon is made non-clickable, and selection is toggled
     * through the row layout's listener instead.
     */
    class DeviceViewHolder(view: View) {
        val noDisturbDeviceLayout: RelativeLayout = view.findViewById(R.id.rl_nodisturb_device)
        val noDisturbDeviceIcon: SimpleDraweeView = view.findViewById(R.id.iv_device_icon)
        val noDisturbDeviceName: TextView = view.findViewById(R.id.tv_device_name)
        val noDisturbDeviceSelectIcon : CheckBoxWithAnim = view.findViewById(R.id.iv_nodisturb_device_check)

        init {
            noDisturbDeviceSelectIcon.isClickable = false
        }
    }

    /**
     * Caches the location header views. The check icon is made non-clickable here, but
     * getGroupView later sets a click listener on it, which in Android makes the view clickable
     * again.
     */
    class DeviceFamilyViewHolder(view: View) {
        val noDisturbFamilyName: TextView = view.findViewById(R.id.tv_device_family_name)
        val noDisturbFamilyPullIcon: ImageView = view.findViewById(R.id.iv_family_push_pull_icon)
        val noDisturbFamilyCheckedIcon: CheckBoxWithAnim = view.findViewById(R.id.iv_nodisturb_family_check)

        init {
            noDisturbFamilyCheckedIcon.isClickable = false
        }
    }
}
