/*
 * Builds one titled block of the more-services screen: a five-column grid of Data items shown
 * through MoreServiceItemAdapter. The activity view model's edit-type LiveData decides whether the
 * edit button is visible and whether drag reordering is attached. Clicks go through WebRoute and
 * open BrowserActivity. An uncommented-service count sets badges on the matching items.
 */
package com.brirador.home.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.brirador.common.bean.home.Data
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.model.Actionable
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.core.recyclerview.ItemDragTouchHelperCallback
import com.brirador.home.R
import com.brirador.home.ui.fragment.HomeViewModel
import java.net.URLEncoder

/**
 * Des   更多许务分块
 */
class MenuBlock(
    private val activity: MoreServiceActivity1,
    private val label: String,
    private val contentList: List<Data>
) : LinearLayout(activity) {

    /**
     * initView must run before initData, because the badge observer uses adapter, and adapter is
     * only assigned inside initView's call to initRecyclerView.
     */
    init {
        //view
        initView()
        //data
        initData()
    }

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var adapter: MoreServiceItemAdapter
    private fun initData() {
        //获取未评价服务数量
        HomeViewModel().getUncommentedServiceCount.observe(activity) { result ->
            result.getOrNull()?.let { count ->
                contentList.filter {
                    it.tcode == "SERVICE_EVALUATE"
                }.forEach { data ->
                    //更新
                    data.localBadgeNum = count
                    // indexOf returns the first equal element's position, so among equal
                    // duplicates only that one row is redrawn.
                    adapter.notifyItemChanged(contentList.indexOf(data))
                }
            }
        }
    }

    private fun initView() {
        inflate(context, R.layout.home_adapter_more_service, this)
        //label
        val vLabel = findViewById<TextView>(R.id.vid_name)
        //edit
        val vEdit = findViewById<TextView>(R.id.vid_edit)
        vLabel.text = label
        initRecyclerView(contentList)

        vEdit.setOnClickListener {
            //激活编辑
            activity.viewModel.editTypeLiveData.value = EditType.EDIT
            // Rebinds every item after the state switches to EDIT.
            adapter.notifyDataSetChanged()
        }

        activity.viewModel.editTypeLiveData.observe(activity) {
            // The edit button shows only in NORMAL state and only on the block labeled "首页". Every
            // other block, and any block in EDIT state, hides it.
            if (it == EditType.NORMAL && label == "首页") {
                //非编辑
                vEdit.visibility = View.VISIBLE
            } else {
                vEdit.visibility = View.GONE
            }
        }
    }

    private fun initRecyclerView(contentList: List<Data>) {
        mRecyclerView = findViewById<RecyclerView>(R.id.vid_item_rv)
        val spanCount = 5
        val manager = GridLayoutManager(context, spanCount)
        mRecyclerView.layoutManager = manager

        // The cast needs the caller's list to be mutable at runtime. The adapter receives this
        // same list object, which is also the one the badge code and click handler read.
        adapter = MoreServiceItemAdapter(activity, contentList as MutableList<Data>, label)
        val itemDragTouchHelperCallback = ItemDragTouchHelperCallback(adapter, context)
        val itemTouchHelper = ItemTouchHelper(itemDragTouchHelperCallback)
        activity.viewModel.editTypeLiveData.observe(activity) {
            // Drag-to-reorder is attached only while the state is EDIT, and only for the "首页"
            // block.
            if (it == EditType.EDIT && label == "首页") {//编辑态 首页第一块分类可编辑
                //添加拖动换位
                itemTouchHelper.attachToRecyclerView(mRecyclerView)
            } else {
                // Passing null detaches the helper, so items cannot be dragged outside this case.
                itemTouchHelper.attachToRecyclerView(null)
            }
        }
        mRecyclerView.adapter = adapter

        adapter.setOnItemClickListener { view, holder, position ->
            WebRoute.startWebPage(context, contentList[position], object : OnWebPageListener {
                override fun action(data: Actionable) {
                    val action = data.action
                    // For NOTICE items, "&btnInfo=" plus the item's JSON, URL-encoded, is
                    // appended. For example, "...?id=1" becomes "...?id=1&btnInfo=%7B...". Other
                    // items pass action.value unchanged.
                    val value = if (data.actionElementCode() == "NOTICE") {
                        //本站信件
                        action.value + "&btnInfo=" + URLEncoder.encode(
                            GsonUtils.toJson(data),
                            "UTF-8"
                        )
                    } else {
                        action.value
                    }
                    BrowserActivity.start(context, value, data.actionElementName())
                }
            })
        }
    }
}
