/*
 * Shows a notice list with a "more" link that opens a news-list web page. initView, from
 * BaseBlock, is extended to set up a non-scrolling RecyclerView and the link. setData loads module
 * data for the style's category and hands a non-empty result to onLoadSuccess, which builds a new
 * adapter. Row taps go to startWebPage with the list and position, and toWebPageWithParam adds
 * type and NoticeID parameters. The Builder calls initView before setData, so recyclerView is set
 * before data arrives.
 */
package com.brirador.home.ui.block

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.ModuleDataReq
import com.brirador.common.global.LocalManager
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.home.R
import com.brirador.home.domain.Component
import com.brirador.home.domain.NoticeStyle
import com.brirador.home.ui.fragment.HomeViewModel
import com.orhanobut.logger.Logger

class NoticeBlock(context: Context) : BaseBlock(context) {
    private lateinit var recyclerView: RecyclerView
    /**
     * Relative H5 path ending in "&", joined to the server prefix when "more" is tapped.
     */
    private val url = "O2OH5/index.html#/subPackagesB/newsListBT/index?entryType=1&"
    override fun initView(component: Component) {
        super.initView(component)
        initRecyclerView()
        val tvMore = findViewById<AppCompatTextView>(R.id.tv_more)
        tvMore.setOnClickListener {
            val baseUrl = LocalManager.getInstance().serverUrl
            // The H5 pages live next to the property-service path on the same server
            val splitUrl = baseUrl.split("property-service")[0]
            val fullUrl = splitUrl + url
            val urlWithParam = UrlUtils.urlWithParam(fullUrl).toString()
            BrowserActivity.start(tvMore.context, urlWithParam)
        }
    }

    private fun initAdapter(dataList: List<Data>) {
        val simpleRecyclerAdapter = object : SimpleRecyclerAdapter<Data>(context,
                dataList,
                R.layout.home_notice_block_adapter) {
            // Runs for each row: title colour and text, cover image from pictureUrls, publish
            // date, then rounded corners on the cover.
            override fun convert(
                    holder: ViewHolder,
                    data: Data,
                    position: Int
            ) {
                holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.color_67))
                holder.setText(R.id.tv_title, data.name)
                holder.setImageUrl(R.id.iv_cover, data.pictureUrls)
                holder.setText(R.id.tv_time, data.publishDate)
                ImageUtils.setImageRound(holder.getView(R.id.iv_cover))
            }
        }
        // Passes the whole list and the tapped position to startWebPage.
        simpleRecyclerAdapter.setOnItemClickListener { view, holder, position ->
            startWebPage(dataList, position)
        }
        recyclerView.adapter = simpleRecyclerAdapter
    }

    private fun initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView)
        val linearLayoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
            // Vertical scrolling is off, so the list can't scroll on its own inside its parent.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.layoutManager = linearLayoutManager
        // The count check stops a second spacing decoration being added if this runs again on the
        // same RecyclerView. Only the last decoration argument is non-zero, set to dp_15.
        if (recyclerView.itemDecorationCount == 0) {
            val spaceHeight = (resources.getDimension(R.dimen.dp_15)).toInt()
            recyclerView.addItemDecoration(RecyclerItemDecoration(0, 0, 0, spaceHeight))
        }
    }

    /**
     * Unlike MessageBlock, the request carries style.category. The cast throws if the style is not
     * a NoticeStyle.
     */
    override fun setData(component: Component, viewLifecycleOwner: LifecycleOwner) {
        val style = component.style as NoticeStyle
        val model = HomeViewModel()
        model.loadModuleData(ModuleDataReq(component.code,
                style.category,
                component.authFlag,
                component.showCount))
        model.moduleDataLiveData.observe(viewLifecycleOwner) {
            Logger.d(TAG +  GsonUtils.toJson(it))
            val dataList = it.getOrNull()
            // An empty or failed result returns early and leaves the view as it is. A failure's
            // exception, when there is one, is printed first.
            if (dataList.isNullOrEmpty()) {
                it.exceptionOrNull()
                        ?.printStackTrace()
                return@observe
            }
            onLoadSuccess(dataList)
        }
    }

    override fun toWebPageWithParam(data: Data) {
        // Both parameters are appended with a leading "&" after what urlWithParam returns: type
        // comes from ruleCategory, then NoticeID from the id.
        val url = UrlUtils.urlWithParam(data.appHtmlUrl).append("&type=" + data.ruleCategory)
                .append("&NoticeID=" + data.id)
        BrowserActivity.start(context, url.toString())
    }

    override fun onLoadSuccess(dataList: List<Data>) {
        // Each successful emission replaces the adapter with a new one built on the new list.
        initAdapter(dataList)
    }

    class Builder(private val context: Context) : BaseBuilder() {
        /**
         * Uses component and owner from BaseBuilder, and keeps the initView-then-setData order
         * that setData depends on.
         */
        override fun build(): BaseBlock {
            val block = NoticeBlock(context)
            block.initView(component)
            block.setData(component, owner)
            return block
        }

    }
}
