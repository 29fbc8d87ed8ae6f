/*
 * Shows the current home's groups and devices as a two-column grid, fed by a MainRequester shared
 * at activity scope. On each resume the fragment observes the requester's home LiveData, rebuilds
 * the grid from the HomeBean it delivers and caches that bean in mHomeBean. Pull-to-refresh and
 * initData redraw from that cached bean and do not ask the requester for new data. Tapping a cell
 * opens a control panel through the panel caller service: by group id for group cells, by device
 * id otherwise. The load-sir reload action asks the requester to start adding a device.
 */
package com.brirador.tuya.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.callback.Callback
import com.brirador.base.ext.DialogFragmentViewBindingProperty
import com.brirador.base.ext.FragmentViewBindingProperty
import com.brirador.base.fragment.BaseFragment
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentHomeBinding
import com.brirador.tuya.domain.request.MainRequester
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

/**
 * Home page listing the groups and devices of the current home.
 */
class HomeFragment : BaseFragment(), OnItemClickListener, OnRefreshListener, Callback.OnReloadListener {
    /**
     * Set in initViewModel; it is lateinit, so onResume and onReload throw if they run before it
     * is assigned.
     */
    private lateinit var mMainRequester: MainRequester
    /**
     * Last HomeBean delivered by the observer, null until the first emission; it also supplies
     * isAdmin when a group panel is opened.
     */
    private var mHomeBean: HomeBean? = null
    /**
     * Built by initAdapter, which initView calls before anything touches the adapter.
     */
    private lateinit var adapter: BaseQuickAdapter<ItemBean, BaseViewHolder>

    /**
     * Binds the already-inflated root through requireView, so it is only usable between
     * onViewCreated and onDestroyView.
     */
    private val binding: TuyaFragmentHomeBinding by
        if ((this as Fragment) is DialogFragment) DialogFragmentViewBindingProperty<Fragment, TuyaFragmentHomeBinding> { fragment: Fragment -> TuyaFragmentHomeBinding.bind(fragment.requireView()) } else FragmentViewBindingProperty<Fragment, TuyaFragmentHomeBinding> { fragment: Fragment -> TuyaFragmentHomeBinding.bind(fragment.requireView()) }

    /**
     * One grid cell; a nonzero groupId marks a group cell, while device cells keep groupId 0 and
     * carry devId instead.
     */
    private class ItemBean {
        var groupId:Long = 0
        var devId :String = ""
        var iconUrl:String = ""
        var title :String = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("onViewCreated")
    }

    override fun onResume() {
        super.onResume()
        // The observer is tied to viewLifecycleOwner, so LiveData drops it when the view is
        // destroyed.
        mMainRequester.homeBean.observe(viewLifecycleOwner) { homeBean ->
            showDevice(homeBean)
            mHomeBean = homeBean
        }
    }

    override fun initViewModel() {
        mMainRequester = getActivityScopeViewModel(MainRequester::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.tuya_fragment_home
    }

    override fun initView() {
        initAdapter()

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener(this)

        // Wraps the refresh layout in load-sir and shows the loading state until showDevice
        // switches to content or empty.
        setLoadSir(binding.refreshLayout, this)
        showLoading()
        // Fills in the icon and text of the empty view that showEmpty displays.
        mLoadService?.setCallBack(EmptyCallback::class.java) { _, view ->
            val ivEmpty = view.findViewById<ImageView>(R.id.iv_empty)
            val tvEmpty = view.findViewById<TextView>(R.id.tv_empty)
            ivEmpty.setImageResource(R.drawable.tuya_empty_ic)
            tvEmpty.text = "暂无设备，点击添加设备"
        }
    }

    /**
     * Redraws only from the cached bean; while it is null nothing happens, so the first content
     * comes from the observer in onResume.
     */
    override fun initData() {
        if (mHomeBean != null) {
            showDevice(mHomeBean!!)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's data holds only ItemBean objects built in showDevice, so this cast matches
        // what the grid shows.
        val item: ItemBean = adapter.data[position] as ItemBean
        goPanelWithCheckAndTip(item)
    }

    private fun initAdapter() {
        adapter = object : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.tuya_item_home_fragment, null) {

            override fun convert(holder: BaseViewHolder, item: ItemBean) {
                CommonBindingAdapters.loadImageOriginal(holder.getView<ImageView>(R.id.iv_icon), item.iconUrl)
                holder.setText(R.id.tv_name, item.title)
            }
        }
        binding.rvContentView.setHasFixedSize(true)
        // Two cells per row, with 5dp of spacing applied on every side of each cell.
        binding.rvContentView.layoutManager = GridLayoutManager(context, 2)
        val res = DisplayUtil.dp2px(5f)
        binding.rvContentView.addItemDecoration(RecyclerItemDecoration(res, res, res, res))
        binding.rvContentView.adapter = adapter
        adapter.setOnItemClickListener(this@HomeFragment)
    }

    private fun getItemBeanFromGroup(groupBean: GroupBean): ItemBean {
        val itemBean = ItemBean()
        itemBean.groupId = groupBean.id
        itemBean.title = groupBean.name
        itemBean.iconUrl = groupBean.iconUrl
        return itemBean
    }

    private fun getItemBeanFromDevice(deviceBean: DeviceBean): ItemBean {
        val itemBean = ItemBean()
        itemBean.devId = deviceBean.getDevId()
        itemBean.iconUrl = deviceBean.getIconUrl()
        itemBean.title = deviceBean.getName()
        return itemBean
    }

    private fun showDevice(homeBean: HomeBean) {
        // Only deviceList decides the empty state, so a home that has groups but no devices still
        // shows the empty view.
        if (homeBean.deviceList.isNullOrEmpty()) {
            showEmpty()
        } else {
            showContent()
            val data: MutableList<ItemBean> = ArrayList()
            // Groups are listed before devices; for example, 1 group and 3 devices give 4 cells,
            // with the group at position 0.
            for (groupBean in homeBean.groupList) {
                data.add(getItemBeanFromGroup(groupBean))
            }
            for (deviceBean in homeBean.deviceList) {
                data.add(getItemBeanFromDevice(deviceBean))
            }
            adapter.setNewInstance(data)
        }
        // Runs on both branches, so a pull-to-refresh in progress always stops once showDevice has
        // run.
        binding.refreshLayout.finishRefresh(true)
    }

    private fun goPanelWithCheckAndTip(bean: ItemBean) {
        // Looks the panel service up by its interface name in the MicroContext service manager on
        // every tap.
        val absPanelCallerService = MicroContext.getServiceManager().findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java.getName())
        // A group panel needs the admin flag from the cached home, so this path is taken only when
        // mHomeBean is set.
        if (bean.groupId != 0L && mHomeBean != null) {
            absPanelCallerService.goPanelWithCheckAndTip(mActivity as Activity, bean.groupId, mHomeBean!!.isAdmin)
        } else {
            absPanelCallerService.goPanelWithCheckAndTip(mActivity as Activity, bean.devId)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Fired from the load-sir view; instead of reloading the list, this starts the requester's
     * add-device flow.
     */
    override fun onReload(v: View) {
        mMainRequester.addDevice(mActivity as Activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
