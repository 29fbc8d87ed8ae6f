/*
 * Shows the devices of one room as a two-column grid and opens a device's control panel when an
 * item is tapped. The room id arrives through the arguments that newInstance sets and is read in
 * onCreate. initView builds the grid and the adapter over mDeviceList. initData then refills that
 * same list from the activity-scoped MainRequester and refreshes the adapter, so it needs initView
 * to have run first because mAdapter is lateinit. The adapter and the click handler share
 * mDeviceList, so an adapter position maps straight to a list entry.
 */
package com.brirador.tuya.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.brirador.base.utils.DisplayUtil
import com.brirador.common.global.LocalManager
import com.brirador.common.utils.ColorUtils
import com.brirador.core.base.fragment.BaseViewBindingFragment
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentDeviceListBinding
import com.brirador.tuya.domain.request.MainRequester
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.api.MicroContext
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.DeviceBean

import dev.utils.app.helper.quick.QuickHelper

class DeviceListFragment : BaseViewBindingFragment<TuyaFragmentDeviceListBinding>() {

    private var roomId = 0L
    private lateinit var mAdapter: SimpleRecyclerAdapter<DeviceBean>
    private val mDeviceList = mutableListOf<DeviceBean>()
    private val mMainRequester by activityViewModels<MainRequester>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments, so instances should come from
        // newInstance; a bundle that lacks the key reads as 0.
        roomId = arguments?.getLong(EXTRA_ROOM_ID)!!
    }

    override fun getLayoutId(): Int {
        return R.layout.tuya_fragment_device_list
    }

    override fun initView() {
        super.initView()
        QuickHelper.get(contentAssist.rootLinear).setBackgroundColor(
            ColorUtils.getColor(
                context,
                R.color.transparent
            )
        )
        initRecyclerView()
        initAdapter()
        showContent()
    }

    override fun initData() {
        super.initData()

        // An unknown room gives an empty list rather than null, so the grid simply shows no items.
        val list = mMainRequester.getRoomById(roomId)?.deviceList ?: emptyList()
        // Clears and refills in place instead of assigning a new list, because the adapter holds
        // this same list instance.
        mDeviceList.clear()
        mDeviceList.addAll(list)

        // A room whose id is -9999 keeps the order the requester returned; any other room sorts
        // ascending by displayOrder, so orders 3, 1, 2 become 1, 2, 3.
        if (roomId != -9999L) {
            mDeviceList.sortWith { o1, o2 -> o1.displayOrder - o2.displayOrder }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The reload action does not refetch data here; it opens the device activation flow instead.
     */
    override fun onReloadNetwork(view: View?) {
        super.onReloadNetwork(view)
        addDevice()
    }

    private fun initRecyclerView() {
        binding.vidRv.layoutManager = GridLayoutManager(context, 2)
        // Prevents another 5dp spacing decoration from being added each time initView runs on the
        // same RecyclerView.
        if (binding.vidRv.itemDecorationCount == 0) {
            val space = DisplayUtil.dp2px(5f)
            binding.vidRv.addItemDecoration(RecyclerItemDecoration(space, space, space, space))
        }
    }

    private fun initAdapter() {
        mAdapter = object : SimpleRecyclerAdapter<DeviceBean>(
            context,
            mDeviceList,
            R.layout.tuya_item_device_list
        ) {

            override fun convert(holder: ViewHolder, data: DeviceBean, position: Int) {
                // isOnline can be null, so it is checked first; the labels read unknown, online
                // and offline.
                val status = if (null == data.isOnline) {
                    "未知"
                } else {
                    if (data.isOnline) "在线" else "离线"
                }
                holder.setText(R.id.vid_name_tv, data.name)
                holder.setText(R.id.vid_status_tv, status)
                holder.setImageUrl(R.id.vid_icon_iv, data.iconUrl)
            }
        }
        binding.vidRv.adapter = mAdapter
        // The position indexes mDeviceList directly, which matches the rows because the adapter
        // renders that same list.
        mAdapter.setOnItemClickListener { _, _, position ->
            goPanelWithCheckAndTip(mDeviceList[position])
        }
    }

    /**
     * Finds the panel caller service by its interface name and casts it; the non-null cast throws
     * if no such service is registered.
     */
    private fun goPanelWithCheckAndTip(bean: DeviceBean) {
        (MicroContext.getServiceManager()
            .findServiceByInterface(AbsPanelCallerService::class.java.name) as AbsPanelCallerService).goPanelWithCheckAndTip(
            requireActivity(),
            bean.devId
        )
    }

    private fun setLoadSir() {
        mLoadService?.setCallBack(EmptyCallback::class.java) { _, view ->
            val textView = view.findViewById<TextView>(R.id.tv_empty)
            textView.text = "暂无设备，点击添加设备"
        }
    }

    /**
     * Pairing targets the home that LocalManager holds as current, not anything derived from
     * roomId.
     */
    private fun addDevice() {
        TuyaDeviceActivatorManager.startDeviceActiveAction(
            requireActivity(),
            LocalManager.getInstance().currentHome
        )
    }

    companion object {
        private const val EXTRA_ROOM_ID = "extra_room_id"

        /**
         * Keeps roomId in the arguments bundle so it survives fragment recreation and can be read
         * back in onCreate.
         */
        fun newInstance(roomId: Long): DeviceListFragment {
            val bundle = Bundle()
            bundle.putLong(EXTRA_ROOM_ID, roomId)
            val fragment = DeviceListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
