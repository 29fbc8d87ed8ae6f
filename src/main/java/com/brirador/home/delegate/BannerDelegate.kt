/*
 * Shows the home-page banner component as an auto-scrolling BannerViewPager and opens a web page
 * when a page is tapped. convert sets up the pager from the component's BannerStyle. It then uses
 * the item's preloaded dataList, or fetches items through DelegateViewModel and observes the
 * result with the view lifecycle owner. Both paths end in onLoadSuccess, which stores the items
 * and pushes at most showCount of them to the pager.
 */
package com.brirador.home.delegate

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.home.Data
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.domain.BannerStyle
import com.brirador.home.domain.ComponentData
import com.brirador.home.ui.fragment.HomeFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import android.widget.ImageView

/**
 * The lifecycle owner scopes both the LiveData observation and the pager's lifecycle registry, so
 * it must belong to the hosting view.
 */
class BannerDelegate(private val viewLifecycleOwner: LifecycleOwner) : HomeDelegate(),
    BannerViewPager.OnPageClickListener {

    /**
     * One list is shared by every banner this delegate binds, and it holds only the latest load;
     * onPageClick indexes it by page position.
     */
    private val moduleDataList = arrayListOf<Data>()

    override fun getItemViewLayoutId(): Int {
        return R.layout.home_item_banner_view
    }

    override fun isForViewType(item: ComponentData, position: Int): Boolean {
        return item.component.code == ComponentCode.BANNER.code
    }

    override fun convert(holder: ViewHolder, t: ComponentData, position: Int) {
        super.convert(holder, t, position)
        val component = t.component
        // The cast assumes every BANNER component carries a BannerStyle; any other style throws
        // ClassCastException.
        val style = component.style as BannerStyle
        val viewPager = holder.getView<BannerViewPager<Data>>(R.id.bv_home_banner)
        initBanner(viewPager, style.interval, style.labelColor)

        if (t.dataList.isEmpty()) {
            // No preloaded data: fetch the banner items for this component
            HomeDelegate.DelegateViewModel()
                .loadModuleData(component.code, "", component.authFlag, component.showCount)
                .observe(viewLifecycleOwner) { result ->
                    val dataList = result.getOrNull()
                    // A null result, an empty list and a failure all hide the pager; a stack trace
                    // is printed only when there is an exception.
                    if (dataList != null && dataList.isNotEmpty()) {
                        onLoadSuccess(dataList, component.showCount, viewPager)
                    } else {
                        viewPager.visibility = View.GONE
                        result.exceptionOrNull()?.printStackTrace()
                    }
                }
        } else {
            onLoadSuccess(t.dataList, component.showCount, viewPager)
        }
    }

    private fun onLoadSuccess(dataList: List<Data>, showCount: Int, viewPager: BannerViewPager<Data>) {
        viewPager.visibility = View.VISIBLE
        // Clearing first keeps only the latest items, so positions reported by the pager match
        // this list.
        moduleDataList.clear()
        moduleDataList.addAll(dataList)
        refreshData(moduleDataList, showCount, viewPager)
    }

    private fun refreshData(moduleDataList: List<Data>, showCount: Int, viewPager: BannerViewPager<Data>) {
        // With 5 items and showCount 3, the pager gets items 0 to 2; with 2 items it gets both.
        if (moduleDataList.size > showCount) {
            viewPager.refreshData(moduleDataList.subList(0, showCount))
        } else {
            viewPager.refreshData(moduleDataList)
        }
    }

    override fun toWebPageWithParam(data: Data) {
        // Adds the item's ruleCategory as type and its id as NoticeID to the URL built from
        // appHtmlUrl, then opens the in-app browser.
        val url = UrlUtils.urlWithParam(data.appHtmlUrl)
            .append("&type=${data.ruleCategory}")
            .append("&NoticeID=${data.id}")
            .toString()
        BrowserActivity.start(context, url)
    }

    private fun initBanner(
        viewPager: BannerViewPager<Data>,
        interval: Int,
        labelColor: String
    ) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so an invalid
        // labelColor falls back to the white colour resource.
        val pageColor = try {
            Color.parseColor(labelColor)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(context, R.color.common_white)
        }

        viewPager
            .setScrollDuration(600)
            .setLifecycleRegistry(viewLifecycleOwner.lifecycle)
            .setIndicatorStyle(0)
            .setIndicatorSlideMode(3)
            .setInterval(interval)
            .setIndicatorGravity(0)
            .setPageStyle(0)
            .setIndicatorSliderRadius(context.resources.getDimensionPixelSize(R.dimen.dp_3))
            .disallowParentInterceptDownEvent(true)
            .setIndicatorSliderColor(pageColor, pageColor)
            .setAdapter(initAdapter())
            .setOnPageClickListener(this)
            .create()
    }

    private fun initAdapter() = object : BaseBannerAdapter<Data>() {

        override fun bindData(
            holder: BaseViewHolder<Data>,
            data: Data,
            position: Int,
            pageSize: Int
        ) {
            val ivBg = holder.findViewById<ImageView>(R.id.iv_home_banner_bg)
            // Loads the picture at its original size, then rounds the image corners with radius 8.
            CommonBindingAdapters.loadImageOriginal(ivBg, data.pictureUrls)
            ImageUtils.setImageRound(ivBg, 8f)
        }

        override fun getLayoutId(viewType: Int) = R.layout.home_item_banner_item_view
    }

    override fun onPageClick(clickedView: View?, position: Int) {
        // Version 2 reads this delegate's own moduleDataList. Other versions use the list that
        // HomeDelegate.convert fills, which happens only when homeVersion is 1 and the item has
        // data.
        if (homeVersion == 2) {
            startWebPage(moduleDataList, position)
        } else {
            startWebPage(position)
        }
    }
}
