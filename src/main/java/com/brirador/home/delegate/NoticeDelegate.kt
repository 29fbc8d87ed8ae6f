/*
 * Renders a notice component on the home list. When the component arrives with no preloaded items,
 * it fetches them through DelegateViewModel and observes the result against the view lifecycle
 * owner; otherwise it uses the items it carries. Both paths end in onLoadSuccess, which keeps the
 * full list in moduleDataList and the first showCount items in showList. A nested adapter draws
 * showList, and its clicks hand the full list and the tapped position to startWebPage.
 */
package com.brirador.home.delegate

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brirador.common.bean.home.Data
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.domain.ComponentData
import com.brirador.home.domain.NoticeStyle

/**
 * description：广告通知
 */
class NoticeDelegate(private val viewLifecycleOwner: LifecycleOwner) : HomeDelegate() {

    /**
     * Full loaded list in server order, and the list click positions are looked up in, so it must
     * keep the same order as showList.
     */
    private val moduleDataList = arrayListOf<Data>()
    /**
     * Backing list of the nested adapter, refilled in place so the adapter built over it sees each
     * change.
     */
    private val showList = arrayListOf<Data>()
    private lateinit var mAdapter: SimpleRecyclerAdapter<Data>

    override fun isForViewType(data: ComponentData, position: Int): Boolean {
        return data.component.code == ComponentCode.NOTICE.code
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.home_item_notice_view
    }

    override fun convert(viewHolder: ViewHolder, t: ComponentData, position: Int) {
        super.convert(viewHolder, t, position)
        val component = t.component
        val style = t.component.style as NoticeStyle
        val recyclerView = viewHolder.getView<RecyclerView>(R.id.rv_home_notice_view)
        val cardView = viewHolder.getView<CardView>(R.id.cv_notice)
        val tv_title = viewHolder.getView<TextView>(R.id.tv_title)

        // A new adapter is built on every bind, but each one is built over the same showList, so
        // refilling that list updates whichever adapter is attached.
        mAdapter = initAdapter()
        recyclerView.adapter = mAdapter

        if (t.dataList.isEmpty()) {
            DelegateViewModel().loadModuleData(
                component.code,
                style.category,
                component.authFlag,
                component.showCount
            ).observe(viewLifecycleOwner) { result ->
                val dataList: List<Data>? = result.getOrNull()
                // An empty or failed result leaves the title, card and list untouched and only
                // prints any error.
                if (dataList.isNullOrEmpty()) {
                    result.exceptionOrNull()?.printStackTrace()
                } else {
                    tv_title.text = component.name
                    if (!TextUtils.isEmpty(component.name)) tv_title.visibility =
                        View.VISIBLE
                    cardView.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE

                    onLoadSuccess(dataList, component.showCount)
                }
            }
        } else {
            // Preloaded items skip the visibility changes made in the fetch branch, so the views
            // keep their current visibility.
            tv_title.text = component.name
            onLoadSuccess(t.dataList, component.showCount)
        }
    }

    private fun onLoadSuccess(dataList: List<Data>, showCount: Int) {
        moduleDataList.clear()
        moduleDataList.addAll(dataList)
        showList.clear()
        // Trims to showCount: with 5 items and showCount 3, showList gets items 0 to 2; with
        // showCount 0 it stays empty.
        if (dataList.size > showCount) {
            showList.addAll(dataList.subList(0, showCount))
        } else {
            showList.addAll(dataList)
        }
        mAdapter.notifyDataSetChanged()
    }


    override fun toWebPageWithParam(data: Data) {
        // With ruleCategory 2 and id 7, the two appends add "&type=2&NoticeID=7" after whatever
        // urlWithParam returns.
        val url = UrlUtils.urlWithParam(data.appHtmlUrl)
            .append("&type=${data.ruleCategory}")
            .append("&NoticeID=${data.id}")
            .toString()
        BrowserActivity.start(context, url)
    }

    private fun initAdapter(): SimpleRecyclerAdapter<Data> {

        val adapter = object : SimpleRecyclerAdapter<Data>(
            context,
            showList,
            R.layout.home_item_notice_item_view
        ) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                holder.setText(R.id.tv_title, data.name)
                holder.setImageUrl(R.id.iv_cover, data.pictureUrls)
                holder.setText(R.id.tv_description, data.publishDate)
                ImageUtils.setImageRound(holder.getView(R.id.iv_cover))
            }
        }

        // The position comes from showList, and since that list is the head of moduleDataList, the
        // same index names the same item.
        adapter.setOnItemClickListener { view, holder, position ->
            startWebPage(moduleDataList, position)
        }
        return adapter
    }

}
