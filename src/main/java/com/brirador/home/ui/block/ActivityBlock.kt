/*
 * Renders a home-page block that lists activities in a horizontal list. Builder creates the block,
 * then calls initView, initRecyclerView and setData in that order. setData starts a module-data
 * load through its own HomeViewModel and observes the result with the fragment's view lifecycle. A
 * non-empty result builds the adapter. Tapping an item opens a browser page whose URL carries the
 * activity id.
 */
package com.brirador.home.ui.block

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.ModuleDataReq
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.home.R
import com.brirador.home.bean.ActivityItem
import com.brirador.home.domain.Component
import com.brirador.home.ui.fragment.HomeViewModel
import com.orhanobut.logger.Logger

class ActivityBlock(context: Context) : BaseBlock(context) {
    /**
     * This is assigned only in initRecyclerView, so initAdapter must run after it, as build()
     * ensures.
     */
    private lateinit var mRecyclerView: RecyclerView
    override fun initView(component: Component) {
        super.initView(component)
        val view = findViewById<AppCompatTextView>(R.id.tv_more)
        // Hides the "more" link for this block.
        view.visibility = View.GONE
    }


    private fun initRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerView)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.layoutManager = layoutManager
        // The guard adds the spacing decoration only once, so repeated setup does not stack
        // padding.
        if (mRecyclerView.itemDecorationCount == 0) {
            val padding = resources.getDimension(R.dimen.dp_15).toInt()
            mRecyclerView.addItemDecoration(
                RecyclerItemDecoration(
                    0,
                    0,
                    padding,
                    0
                )
            )
        }
    }

    private fun initAdapter(dataList: List<Data>) {
        val adapter =
            object : SimpleRecyclerAdapter<Data>(
                context, dataList, R.layout.home_item_activity_item_view
            ) {
                override fun convert(holder: ViewHolder, data: Data, position: Int) {
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(this@ActivityBlock.context, R.color.color_67))
                    val item = ActivityItem(
                        data.count.toString() + "人参与",
                        "活动时间：" + data.startTime + "至" + data.endTime,
                        data.name,
                        data.pictureUrls,
                        "地址：" + data.precinctName
                    )
                    val textView = holder.getView(R.id.tv_people) as TextView
                    // INVISIBLE keeps the participant-count view's space, so items with
                    // payActivity == 1 keep the same layout height.
                    if (data.payActivity == 1) {
                        textView.visibility = View.INVISIBLE
                    } else {
                        textView.visibility = View.VISIBLE
                    }
                    holder.setText(R.id.tv_name, item.name)
                    holder.setImageUrl(R.id.iv_image, item.pictureUrls)
                    holder.setText(R.id.tv_addr, item.precinctName)
                    holder.setText(R.id.tv_time, item.date)
                    holder.setText(R.id.tv_people, item.count)
                    val imageView = holder.getView<View>(R.id.iv_image)
                    ImageUtils.setImageRound(imageView as ImageView)
                    // Both branches set visibility because holders are reused. Without the else
                    // branch, a recycled view could keep the "over" label from an earlier item
                    // whose status was 3.
                    if (data.status == 3) {
                        holder.setVisible(R.id.tv_over, View.VISIBLE)
                    } else {
                        holder.setVisible(R.id.tv_over, View.GONE)
                    }
                    // A single activity is widened to the screen width minus 30dp. For example, on
                    // a 1080px screen at density 3 the width is 1080 − 90 = 990px.
                    if (dataList.size == 1) {
                        val layout = holder.getView(R.id.rl_layout) as RelativeLayout
                        val params = layout.layoutParams
                        params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)
                    }
                }
            }

        // The click position indexes the dataList captured by this adapter.
        adapter.setOnItemClickListener { _, _, position ->
            startWebPage(dataList[position])
        }
        mRecyclerView.adapter = adapter
    }

    override fun toWebPageWithParam(data: Data) {
        // The activity id is appended with "&", so the builder returned by UrlUtils is expected to
        // already hold a query string.
        val urlPair = UrlUtils.urlWithParam(data.appHtmlUrl)
        val builder = urlPair.append("&activityId=${data.id}")
        val url = builder.toString()
        // When online == 1 the title is "活动报名". Otherwise the name is wrapped in hashes, so "Run"
        // gives "#Run#".
        val title = if (data.online == 1) "活动报名" else "#${data.name}#"
        BrowserActivity.start(context, url, title)
    }

    override fun setData(component: Component, viewLifecycleOwner: LifecycleOwner) {
        // Each setData call creates its own HomeViewModel. It is not shared with the fragment and
        // does not survive configuration changes.
        val viewModel = HomeViewModel()
        viewModel.loadModuleData(
            ModuleDataReq(
                componentCode = component.code,
                authFlag = component.authFlag,
                showCount = component.showCount
            )
        )
        // The observer is bound to viewLifecycleOwner, so it stops delivering once the fragment's
        // view is destroyed.
        viewModel.moduleDataLiveData.observe(viewLifecycleOwner, Observer { it ->
            Logger.d(TAG + GsonUtils.toJson(it))
            val dataList = it.getOrNull()
            // A failed result and an empty success both return early. Any exception is printed,
            // and no adapter is set, so the list stays empty or keeps its earlier adapter.
            if (dataList == null || dataList.isEmpty()) {
                it.exceptionOrNull()?.printStackTrace()
                return@Observer
            }
            onLoadSuccess(dataList)
        })
    }

    override fun onLoadSuccess(dataList: List<Data>) {
        initAdapter(dataList)
    }

    class Builder(private val context: Context) : BaseBuilder() {

        /**
         * This order is required: initView sets up the base views, initRecyclerView assigns
         * mRecyclerView, and only then may setData's result reach initAdapter.
         */
        override fun build(): ActivityBlock {
            val block = ActivityBlock(context)
            block.initView(component)
            block.initRecyclerView()
            block.setData(component, owner)
            return block
        }
    }
}
