/*
 * Lists the current home's devices for the user to reorder by dragging or remove one by one, then
 * saves the order back to the home. initData loads the home detail into mDeviceList, sorted by
 * display order. The drag handler swaps entries in that same list. The title bar's right view
 * sends the list order to sortDevInHome and closes the screen on success. A removal asks for
 * confirmation, then reloads the home detail so the list matches the server.
 */
package com.brirador.tuya.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatImageView

import com.lxj.xpopup.XPopup
import com.brirador.common.global.LocalManager
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaActivityEditListBinding
import com.orhanobut.logger.Logger
import com.tuya.smart.family.bean.BizParentTypeEnum
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean

import java.util.Collections

class DeviceEditListActivity : BaseViewBindingActivity<TuyaActivityEditListBinding>() {

    /**
     * Created in initView via initAdapter; it must exist before the getHomeDetail callback
     * notifies it.
     */
    private lateinit var mAdapter: SimpleRecyclerAdapter<DeviceBean>
    /**
     * The adapter, drag handler and save action share this list, so its current order is exactly
     * what gets saved; it is changed in place, never reassigned.
     */
    private val mDeviceList = mutableListOf<DeviceBean>()

    override fun getLayoutId(): Int {
        return R.layout.tuya_activity_edit_list
    }

    override fun initView() {
        super.initView()
        // Hides the back view and shows the right view, which initListener wires up as the save
        // action.
        titleBar
            .setTitle("设备管理")
            .goneBackView()
            .showRightView()

        initAdapter()

        // Drag up/down to reorder devices
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Only vertical drags are enabled; the swipe flags are 0, so swiping is off and
                // onSwiped does nothing.
                return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // ItemTouchHelper calls onMove once per row crossed, so swapping works: dragging A
                // from 0 to 2 in [A, B, C] swaps 0↔1 then 1↔2, giving [B, C, A].
                Collections.swap(mDeviceList, fromPosition, toPosition)
                mAdapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.vidRv)
    }

    override fun initData() {
        super.initData()
        getHomeDetail()
    }

    override fun initListener() {
        super.initListener()
        titleBar.setRightListener {
            // Each device becomes a DEVICE-typed entry keyed by devId, in the current list order.
            val sortList = mutableListOf<DeviceAndGroupInHomeBean>()
            mDeviceList.forEach {
                val sortBean = DeviceAndGroupInHomeBean()
                sortBean.bizId = it.devId
                sortBean.bizType = BizParentTypeEnum.DEVICE.type
                sortList.add(sortBean)
            }
            val home = TuyaHomeSdk.newHomeInstance(LocalManager.getInstance().currentHome)
            // The current home id is passed as a long to newHomeInstance and as a string to
            // sortDevInHome.
            home.sortDevInHome(LocalManager.getInstance().currentHome.toString(), sortList, object : IResultCallback {
                override fun onSuccess() {
                    finish()
                }

                override fun onError(code: String, error: String) {
                    // On error the screen stays open, so the user can retry the save.
                    this@DeviceEditListActivity.showToast(error)
                }
            })
        }
    }

    private fun initAdapter() {
        mAdapter = object : SimpleRecyclerAdapter<DeviceBean>(this, mDeviceList, R.layout.tuya_item_edit_list) {
            override fun convert(holder: ViewHolder, data: DeviceBean, position: Int) {
                holder.run {
                    setText(R.id.vid_name_tv, data.name)
                    val editIV = getView(R.id.vid_edit_iv) as AppCompatImageView
                    val sortIV = getView(R.id.vid_sort_iv) as AppCompatImageView
                    editIV.setOnClickListener {
                        XPopup.Builder(this@DeviceEditListActivity)
                            .asConfirm("提示", "确定移除设备吗？") {
                                TuyaHomeSdk
                                    .newDeviceInstance(data.devId)
                                    .removeDevice(object : IResultCallback {
                                        override fun onError(code: String?, error: String?) {
                                            this@DeviceEditListActivity.showToast(error)
                                        }

                                        override fun onSuccess() {
                                            this@DeviceEditListActivity.showToast("移除设备成功")
                                            // Reloads from the server instead of dropping the row
                                            // locally, so the list and its order come from the
                                            // refreshed home.
                                            getHomeDetail()
                                        }
                                    })
                            }.show()
                    }
                }
            }
        }
        val rv = binding.vidRv
        rv.setAdapter(mAdapter)

        // Empty listener, so tapping a row does nothing.
        mAdapter.setOnItemClickListener { _, _, _ ->
        }
    }

    fun getHomeDetail() {
        val home = TuyaHomeSdk.newHomeInstance(LocalManager.getInstance().currentHome)
        home.getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                showContent()
                // Cleared and refilled instead of replaced, because mDeviceList is the list given
                // to the adapter.
                mDeviceList.clear()
                mDeviceList.addAll(bean.deviceList)
                // Highest display order first
                mDeviceList.sortWith { first, second -> second.homeDisplayOrder - first.getHomeDisplayOrder() }
                mAdapter.notifyDataSetChanged()
            }

            override fun onError(errorCode: String, errorMsg: String) {
                Logger.d("$errorCode - $errorMsg")
                // On failure the previous list contents stay unchanged.
                showFailure("$errorCode - $errorMsg")
            }
        })
    }
}
