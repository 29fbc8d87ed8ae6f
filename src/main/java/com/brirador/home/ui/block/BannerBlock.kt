/*
 * Shows an auto-scrolling, looping image banner whose pages come from module data loaded through
 * HomeViewModel. The Builder needs a Component and a LifecycleOwner, and build() then assigns the
 * owner, creates the pager and starts loading, in that order. A non-empty result is kept in
 * moduleDataList, and its picture URLs, capped at the component's showCount, become the pages. A
 * tap looks up the Data at the page position and routes it through WebRoute, which ends in
 * BrowserActivity with either the action's value or a URL built from the item.
 */
package com.brirador.home.ui.block

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.brirador.common.bean.common.type.ActionType
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.ModuleDataReq
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.model.Actionable
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.UrlUtils
import com.brirador.home.R
import com.brirador.home.domain.BannerStyle
import com.brirador.home.domain.Component
import com.brirador.home.ui.fragment.HomeFragment
import com.brirador.home.ui.fragment.HomeViewModel
import com.orhanobut.logger.Logger
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerBlock(context: Context) : LinearLayout(context), BannerViewPager.OnPageClickListener {
    private lateinit var style: BannerStyle

    private lateinit var component: Component
    private lateinit var mBannerView: BannerViewPager<String>
    /**
     * Holds the Data behind each page in page order; onPageClick indexes it by page position.
     */
    private lateinit var moduleDataList: ArrayList<Data>
    /**
     * Must be assigned before initView, because initBanner passes its lifecycle to the pager.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    private fun initView(component: Component) {
        this.component = component
        // The cast throws ClassCastException when the component's style is not a BannerStyle.
        this.style = component.style as BannerStyle
        moduleDataList = ArrayList()
        mBannerView = BannerViewPager(context)
        // The width fills the parent and the height is fixed to the dp_250 dimension, converted to
        // whole pixels.
        mBannerView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.dp_250).toInt()
        )
        addView(mBannerView)

        val interval = style.interval
        val labelColor = style.labelColor

        initBanner(interval, labelColor)
    }

    private fun initBanner(
        interval: Int,
        labelColor: String
    ) {
        var titleList = mutableListOf(
            "https://images.example/M00/01/E5/wKhHTWR-xxKAKJtXAAHnvwZ6u7M875.jpg",
            "https://images.example/M00/01/E5/wKhHTWR-xxKAKJtXAAHnvwZ6u7M875.jpg",
            "https://images.example/M00/01/E5/wKhHTWR-xxKAKJtXAAHnvwZ6u7M875.jpg"
        )

        // If Color.parseColor cannot read labelColor, it throws IllegalArgumentException and the
        // indicator falls back to the white color resource.
        val parseColor = try {
            Color.parseColor(labelColor)
        } catch (e: java.lang.IllegalArgumentException) {
            ContextCompat.getColor(context, R.color.white)
        }

        // All settings, the adapter and the click listener are applied first, and create() comes
        // last to build the banner from them.
        mBannerView
            .setScrollDuration(600)
            .setLifecycleRegistry(lifecycleOwner.lifecycle)
            .setIndicatorStyle(0)
            .setIndicatorSlideMode(3)
            .setInterval(interval) //自动播放间隔时间
            .setIndicatorGravity(2)
            .setPageStyle(0)
            .setIndicatorSliderRadius(context.resources.getDimensionPixelSize(R.dimen.dp_3))
            .disallowParentInterceptDownEvent(true)
            .setIndicatorSliderColor(parseColor, parseColor)
            .setAutoPlay(true)
            .setCanLoop(true)
            .setAdapter(initAdapter())
            .setOnPageClickListener(this)
            .setIndicatorMargin(
                resources.getDimension(R.dimen.dp_12).toInt(),
                0,
                0,
                resources.getDimension(R.dimen.dp_50).toInt()
            )
            .create()
    }

    /**
     * Each page's String is loaded as an image URL into iv_home_banner_bg of the
     * home_item_banner_item_view layout.
     */
    private fun initAdapter(): BaseBannerAdapter<String> {
        return object : BaseBannerAdapter<String>() {
            override fun bindData(
                holder: BaseViewHolder<String>,
                data: String,
                position: Int,
                pageSize: Int
            ) {

                val imageView = holder.findViewById<ImageView>(R.id.iv_home_banner_bg)
                CommonBindingAdapters.loadImageOriginal(imageView , data);
            }

            override fun getLayoutId(viewType: Int) = R.layout.home_item_banner_item_view
        }
    }

    /**
     * Logs each Result as JSON. A failed or empty result only prints the exception, if there is
     * one, and leaves the pages unchanged. A non-empty list goes to onLoadSuccess.
     */
    private val dataObserver = Observer<Result<List<Data>>> { result ->
        Logger.d("eyeOfGod ${GsonUtils.toJson(result)}")
        val data = result.getOrNull()

        if (data.isNullOrEmpty()) {
            result.exceptionOrNull()?.printStackTrace()
        } else {
            onLoadSuccess(data)
        }
    }

    /**
     * A new HomeViewModel is created here, with the component's code, authFlag and showCount and
     * an empty second field in the request. Its LiveData is observed with the given owner, so
     * updates follow that owner's lifecycle.
     */
    private fun setData(viewLifecycleOwner: LifecycleOwner) {
        HomeViewModel().apply {
            loadModuleData(
                ModuleDataReq(
                    component.code,
                    "",
                    component.authFlag,
                    component.showCount
                )
            )
        }.moduleDataLiveData.observe(viewLifecycleOwner, dataObserver)
    }

    private fun onLoadSuccess(dataList: List<Data>) {
        // Replaces the list rather than appending to it, so that after every refresh the indexes
        // still match the pages.
        moduleDataList.clear()
        moduleDataList.addAll(dataList)
        refreshData(dataList.map { it.pictureUrls }, component.showCount, mBannerView)
    }

    private fun refreshData(
        list: List<String>,
        showCount: Int,
        viewPager: BannerViewPager<String>
    ) {
        // Only the first showCount URLs are shown. With 5 URLs and showCount 3, pages 0 to 2 are
        // shown. With 2 URLs and showCount 3, both are shown. Because the shown pages are a prefix
        // of moduleDataList, page positions stay valid indexes.
        if (list.size > showCount) {
            viewPager.refreshData(list.subList(0, showCount))
        } else {
            viewPager.refreshData(list)
        }
    }

    override fun onPageClick(clickedView: View?, position: Int) {
        val data = moduleDataList[position]
        WebRoute.startWebPage(context, data, object : OnWebPageListener{
            override fun action(data: Actionable) {
                val action = data.action

                // A WEB_URL action opens its value directly. Any other action builds a URL from
                // the item instead.
                if(action.type === ActionType.WEB_URL){
                    BrowserActivity.start(context , action.value)
                }else{
                    // The callback's Actionable is cast back to Data, and the cast throws if
                    // WebRoute passes back any other type.
                    toWebPageWithParam(data as Data)
                }

            }

        })
    }

    private fun toWebPageWithParam(data: Data) {
        val htmlUrl = data.appHtmlUrl

        // For example, ruleCategory 2 and id 7 append "&type=2&NoticeID=7" to what
        // UrlUtils.urlWithParam makes of appHtmlUrl.
        val url =
            UrlUtils.urlWithParam(htmlUrl)
                .append("&type=" + data.ruleCategory)
                .append("&NoticeID=" + data.id)
                .toString()

        BrowserActivity.start(context, url)
    }

    /**
     * Both setters must be called before build(), or reading the lateinit fields throws
     * UninitializedPropertyAccessException.
     */
    class Builder(private val context: Context) {
        private lateinit var component: Component

        private lateinit var owner: LifecycleOwner

        fun setComponent(component: Component) = apply {
            this.component = component
        }

        fun setLifeCycleOwner(viewLifecycleOwner: LifecycleOwner) = apply {
            this.owner = viewLifecycleOwner
        }

        fun build() = BannerBlock(context).apply {
            lifecycleOwner = this@Builder.owner
            initView(this@Builder.component)
            setData(owner)
        }
    }
}
