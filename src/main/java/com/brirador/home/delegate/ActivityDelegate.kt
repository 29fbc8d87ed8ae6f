/*
 * Draws the activity-signup component of the home list as a horizontal row of cards. On every
 * bind, convert attaches a new adapter built over the delegate's single moduleDataList. It then
 * fills that list from the component's own data, or loads the data through a new DelegateViewModel
 * when the component has none. onLoadSuccess replaces the list contents and refreshes the adapter.
 * Item clicks open a browser page with the activity id added to the URL.
 */
package com.brirador.home.delegate

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brirador.common.bean.home.Data
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ActivityItem
import com.brirador.home.bean.ComponentCode
import com.brirador.home.domain.ComponentData

/**
 * @Description: 活动报名
 */
class ActivityDelegate(private val viewLifecycleOwner: LifecycleOwner) : HomeDelegate() {

    /**
     * Assigned in convert before onLoadSuccess can use it, so onLoadSuccess must not run before
     * the first bind.
     */
    private lateinit var mAdapter: SimpleRecyclerAdapter<Data>
    /**
     * One list shared by every adapter this delegate creates, so clearing and refilling it changes
     * what the current adapter shows.
     */
    private val moduleDataList = ArrayList<Data>()

    override fun isForViewType(data: ComponentData, position: Int): Boolean {
        return data.component.code == ComponentCode.ACTIVITY.code
    }

    override fun convert(holder: ViewHolder, t: ComponentData, position: Int) {
        super.convert(holder, t, position)
        val component = t.component
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = layoutManager
        mAdapter = initAdapter(moduleDataList)
        recyclerView.adapter = mAdapter

        // An empty component list means the data was not included and must be fetched for this
        // module code.
        if (t.dataList.isEmpty()) {
            // A new view model is created on each bind, and its result is observed for the
            // lifetime of viewLifecycleOwner.
            val viewModel = DelegateViewModel()
            viewModel.loadModuleData(component.code, "", component.authFlag, component.showCount)
                .observe(viewLifecycleOwner) {
                    val dataList = it.getOrNull()
                    // A failed or empty load leaves the current list untouched and does not call
                    // setContentVisibility.
                    if (dataList.isNullOrEmpty()) {
                        it.exceptionOrNull()?.printStackTrace()
                    } else {
                        onLoadSuccess(dataList)
                    }
                }
        } else {
            onLoadSuccess(t.dataList)
        }
    }

    private fun onLoadSuccess(dataList: List<Data>) {
        setContentVisibility(true)
        // Clearing first makes each load replace the items rather than append to them.
        moduleDataList.clear()
        moduleDataList.addAll(dataList)
        mAdapter.notifyDataSetChanged()
    }

    override fun toWebPageWithParam(data: Data) {
        // The activity id is added to the URL built from appHtmlUrl as an extra query parameter
        // starting with "&".
        val webUrl = UrlUtils.urlWithParam(data.appHtmlUrl)
            .append("&activityId=${data.id}").toString()
        // When online is 1 a fixed title is used; otherwise the activity name is shown wrapped in
        // "#".
        val toolbarTitle = if (data.online == 1) {
            "活动报名"
        } else {
            "#${data.name}#"
        }
        BrowserActivity.start(context, webUrl, toolbarTitle)
    }

    private fun initAdapter(dataList: List<Data>): SimpleRecyclerAdapter<Data> {
        val adapter = object : SimpleRecyclerAdapter<Data>(
            context, dataList,
            R.layout.home_item_activity_item_view
        ) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                val bean = ActivityItem(
                    "${data.count}人参与",
                    "活动时间：${data.startTime}至${data.endTime}",
                    data.name,
                    data.pictureUrls,
                    "地址：${data.precinctName}"
                )
                val tvPeople = holder.getView<TextView>(R.id.tv_people)
                // For paid activities the participant count is hidden with INVISIBLE, so its space
                // in the layout is kept.
                if (data.payActivity == 1) {
                    tvPeople.visibility = View.INVISIBLE
                } else {
                    tvPeople.visibility = View.VISIBLE
                }
                holder.setText(R.id.tv_name, bean.name)
                holder.setImageUrl(R.id.iv_image, bean.pictureUrls)
                holder.setText(R.id.tv_addr, bean.precinctName)
                holder.setText(R.id.tv_time, bean.date)
                holder.setText(R.id.tv_people, bean.count)
                ImageUtils.setImageRound(holder.getView(R.id.iv_image))
                // Only status 3 shows the tv_over label; every other status hides it with GONE.
                if (data.status == 3) {
                    holder.setVisible(R.id.tv_over, View.VISIBLE)
                } else {
                    holder.setVisible(R.id.tv_over, View.GONE)
                }
                // dataList is moduleDataList, so a row with one card widens that card to the
                // screen width minus 30dp.
                if (dataList.size == 1) {
                    val rl = holder.getView<RelativeLayout>(R.id.rl_layout)
                    val width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)
                    val layoutParams = rl.layoutParams
                    layoutParams.width = width
                }
            }
        }
        // When homeVersion is 2, clicks go to startWebPage with the shared list; otherwise the
        // delegate itself handles them as the listener.
        if (homeVersion == 2) {
            adapter.setOnItemClickListener { _, _, position ->
                startWebPage(moduleDataList, position)
            }
        } else {
            adapter.setOnItemClickListener(this)
        }
        return adapter
    }
}
