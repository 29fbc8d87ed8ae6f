/*
 * Shows the scenes of the current home in a list, lets the user reorder them by dragging and
 * delete one after a confirm dialog, and saves the new order through the title bar's right action,
 * then closes. Scenes arrive from SceneRequester's LiveData; the title passed in the intent picks
 * which of its two lists is observed. mSceneList is the one list the adapter, the drag callback
 * and the save action all share. initObserve reads mTitle, so initView must run before it.
 */
package com.brirador.tuya.ui

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.brirador.common.global.LocalManager
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaActivityEditListBinding
import com.brirador.tuya.domain.request.SceneRequester
import com.orhanobut.logger.Logger
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.scene.api.IResultCallback
import java.util.Collections

/**
 * 场景编辑列表
 */
class SceneEditListActivity : BaseViewBindingActivity<TuyaActivityEditListBinding>() {

    /**
     * Built in initAdapter over mSceneList itself, so changing that list in place and then calling
     * a notify method is what refreshes the rows.
     */
    private lateinit var mAdapter: SimpleRecyclerAdapter<SceneBean>
    /**
     * Read only by getScene: 0 copies the automation group and 1 copies the one-tap group.
     */
    private var mType: Int = 0
    /**
     * The order of this list is the order of ids that the save action sends to sortSceneList.
     */
    private val mSceneList = mutableListOf<SceneBean>()
    private val mSceneRequester by viewModels<SceneRequester>()
    /**
     * Also decides which requester list initObserve subscribes to.
     */
    private var mTitle = ""

    override fun getLayoutId(): Int {
        return R.layout.tuya_activity_edit_list
    }

    override fun initView() {
        super.initView()
        // A missing extra becomes an empty string, which does not match the one-tap title, so the
        // automation list is observed.
        mTitle = intent.getStringExtra("title") ?: ""
        // The back view is hidden, and the right view serves as the save button.
        titleBar.setTitle(mTitle).goneBackView().showRightView()
        initAdapter()

        // 拖放工具
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags =
                    ItemTouchHelper.UP.or(ItemTouchHelper.DOWN)// 上下拖动，左右不能拖动
                val swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            // Swapping neighbours gives a full move when onMove is called once per step: dragging
            // A from 0 to 2 in [A,B,C] swaps 0 and 1 to give [B,A,C], then 1 and 2 to give
            // [B,C,A].
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // 得到拖动ViewHolder的position
                val fromPosition = viewHolder.adapterPosition
                // 得到目标ViewHolder的position
                val toPosition = target.adapterPosition
                // 通过 Collections 完成item的位置交换
                Collections.swap(mSceneList, fromPosition, toPosition)
                // 刷新适配器
                mAdapter.notifyItemMoved(fromPosition, toPosition)
                // Returning true tells ItemTouchHelper that the move was applied, so the drag goes
                // on from the new position.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

        }).attachToRecyclerView(binding.vidRv)
    }

    override fun initData() {
        super.initData()
        // This only starts the request; the scenes come back through the LiveData observed in
        // initObserve. It runs again after a delete to reload the list.
        mSceneRequester.getSceneAll()
    }

    override fun initObserve() {
        super.initObserve()
        // An exact string match on the title picks the one-tap list; any other title shows the
        // automation list.
        if (mTitle == "一键执行") {
            mSceneRequester.oneTypeItems.observe(this) { list ->
                showContent()
                // The list is cleared first, so a reload after a delete replaces the rows instead
                // of adding duplicates.
                mSceneList.clear()
                mSceneList.addAll(list)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            mSceneRequester.autoTypeItems.observe(this) { list ->
                showContent()
                mSceneList.clear()
                mSceneList.addAll(list)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        titleBar.setRightListener {
            // Only the ids are sent, in the order the user left them after dragging.
            val list = mSceneList.map { it.id }
            TuyaHomeSdk.getSceneServiceInstance().baseService().sortSceneList(
                LocalManager.getInstance().currentHome,
                list,
                object : IResultCallback<Boolean> {
                    // The screen closes only on success; on error it stays open with a toast, so
                    // the user can save again.
                    override fun onSuccess(result: Boolean) {
                        finish()
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        showToast(errorMessage)
                    }
                })

        }
    }

    private fun initAdapter() {
        mAdapter = object : SimpleRecyclerAdapter<SceneBean>(
            this,
            mSceneList,
            R.layout.tuya_item_edit_list,
        ) {
            override fun convert(holder: ViewHolder, data: SceneBean, position: Int) {
                holder.setText(R.id.vid_name_tv, data.name)
                // These casts require the item layout to declare both views as AppCompatImageView.
                val editIv = holder.getView(R.id.vid_edit_iv) as AppCompatImageView
                val sortIv = holder.getView(R.id.vid_sort_iv) as AppCompatImageView

                editIv.setOnClickListener {
                    XPopup.Builder(this@SceneEditListActivity)
                        .asConfirm(
                            "提示", "确定删除场景吗？"
                        ) {
                            // The delete uses the current home and the scene's id. mSceneList is
                            // not changed here; the row only disappears after the reload below.
                            TuyaHomeSdk.getSceneServiceInstance().baseService().deleteSceneWithHomeId(
                                LocalManager.getInstance().currentHome,
                                data.id,
                                object : IResultCallback<Boolean> {
                                    override fun onSuccess(result: Boolean) {
                                        showToast("删除场景成功")
                                        // Requesting all scenes again repopulates mSceneList
                                        // through the active observer.
                                        initData()
                                    }

                                    override fun onError(errorCode: String?, errorMessage: String?) {
                                        showToast(errorMessage)
                                    }

                                }
                            )
                        }
                        .show()
                }

            }
        }
        binding.vidRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, _ ->

        }
    }

    /**
     * Fetches scenes straight from the scene manager instead of the requester, sorts them into
     * one-tap and automation groups, and fills mSceneList with the group chosen by mType.
     */
    private fun getScene() {
        TuyaHomeSdk.getSceneManagerInstance()
            .getSceneList(
                LocalManager.getInstance().currentHome,
                object : ITuyaResultCallback<MutableList<SceneBean>> {
                    override fun onSuccess(result: MutableList<SceneBean>) {
                        showContent()
                        // The list is cleared before the emptiness check, so it is emptied even
                        // when no scenes come back.
                        mSceneList.clear()
                        val oneTypeList = mutableListOf<SceneBean>() // 一键执行
                        val autoTypeList = mutableListOf<SceneBean>() // 自动化场景

                        if (result.isNotEmpty()) {
                            result.forEach {
                                // A scene with null conditions goes to oneTypeList; otherwise each
                                // condition adds the scene once, to oneTypeList when entityType is
                                // 99 and to autoTypeList otherwise.
                                it.conditions?.let { conditions ->
                                    conditions.forEach { condition ->
                                        if (condition.entityType == 99) {
                                            oneTypeList.add(it)
                                        } else {
                                            autoTypeList.add(it)
                                        }
                                    }

                                } ?: run {
                                    oneTypeList.add(it)
                                }

                            }
                            // mType 0 shows autoTypeList and 1 shows oneTypeList; any other value
                            // leaves the list empty.
                            if (mType == 0) {
                                mSceneList.addAll(autoTypeList)
                            } else if (mType == 1) {
                                mSceneList.addAll(oneTypeList)
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    // The error code is only logged; the user sees just the message in the failure
                    // state.
                    override fun onError(errorCode: String, errorMessage: String) {
                        Logger.d("$errorCode - $errorMessage")
                        showFailure(errorMessage)
                    }

                }
            )
    }
}
