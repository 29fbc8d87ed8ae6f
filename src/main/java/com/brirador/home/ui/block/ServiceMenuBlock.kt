/*
 * Renders a home-page block as a grid of service icons whose rows, icon sizes and text color come
 * from the component's ServiceIconStyle, with the last cell given to a MORE entry. The Builder
 * runs initView, initRecyclerView, initAdapter and setData in that order, because each later step
 * reads lateinit fields that an earlier one sets. When the style has no column list, only the
 * layout is inflated. setData first shows the menu cached in LocalManager for the current
 * precinctId, then asks a HomeViewModel for module data and rebuilds the grid when it arrives.
 * Taps open the more-services screen or go through WebRoute.
 */
package com.brirador.home.ui.block

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.ModuleDataReq
import com.brirador.common.global.LocalManager
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.model.Actionable
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.domain.Component
import com.brirador.home.domain.ServiceIconStyle
import com.brirador.home.ui.MoreServiceActivity1
import com.brirador.home.ui.fragment.HomeViewModel
import com.orhanobut.logger.Logger

import java.net.URLEncoder
import java.util.Collections

/**
 * @packagename com.brirador.home.ui.block
 * @description 公共服务图标样式
 */
class ServiceMenuBlock(context: Context) : LinearLayout(context) {

    /**
     * Set in setData; goMoreActivity reads its id and templateId.
     */
    private lateinit var component: Component
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: SimpleRecyclerAdapter<Data>
    /**
     * List the adapter draws: at most columnList.sum() items, always ending with the MORE entry;
     * dataObserver also stores it in the LocalManager menu map.
     */
    private lateinit var showDataList: ArrayList<Data>
    /**
     * The full, untrimmed list from the last load, which is passed to WebRoute.startWebPage along
     * with the tapped item.
     */
    private lateinit var moduleDataList: ArrayList<Data>
    private lateinit var viewLifeCycleOwner: LifecycleOwner
    /**
     * Cells per row: for example, [4, 5] means four icons in the first row and five in the second.
     * Its sum caps how many items are shown.
     */
    private lateinit var columnList: List<Int>
    private val bannerHeight = 250.0f//banner的高度

    /**
     * Handles the server response. A null or empty list only prints the failure. Otherwise the
     * grid is rebuilt and the menu map is rewritten for the current precinctId.
     */
    private val dataObserver = Observer<Result<List<Data>>> { result ->
        Logger.d("eyeOfGod ${GsonUtils.toJson(result)}")
        var datas = result.getOrNull()
        if (datas.isNullOrEmpty()) {
            result.exceptionOrNull()?.printStackTrace()
        } else {
            if (datas.isNotEmpty()) {
                // When the stored map already holds a non-empty list for this precinctId, that
                // list is shown instead of the server data.
                val homeMenuMap = LocalManager.getInstance().homeMenuMap ?: emptyMap()
                val mutableList =
                    homeMenuMap[LocalManager.getInstance().precinctId] ?: mutableListOf()
                if (mutableList.size > 0)
                    datas = mutableList
                onLoadSuccess(datas, columnList)
            }
            //清除配置
            LocalManager.getInstance().storeHomeMenuMap(mapOf())
            LocalManager.getInstance().storeHomeMenuMap(mutableMapOf<Long, List<Data>>(Pair(LocalManager.getInstance().precinctId, showDataList)))
        }
    }

    /**
     * Must run first: it creates both data lists and finds mRecyclerView, which initRecyclerView,
     * initAdapter and onLoadSuccess all use.
     */
    private fun initView(component: Component) {
        inflate(context, R.layout.home_common_block_view, this)
        showDataList = ArrayList()
        moduleDataList = ArrayList()
        val style = component.style as ServiceIconStyle

        val titleLinearLayout = findViewById<LinearLayout>(R.id.ll_title)
        titleLinearLayout.visibility = View.GONE
        val commonLinearLayout = findViewById<LinearLayout>(R.id.ll_common_view)
        val layoutParams: LinearLayout.LayoutParams =
            commonLinearLayout.layoutParams as LinearLayout.LayoutParams
        // 根据style中的上移距离和banner高度计算出marginTop
        val height = bannerHeight - style.moveUpDistance
        // The margin is looked up as a named dimen resource: a moveUpDistance of 50 gives 200 and
        // the name dp_200. toInt truncates, so 219.4 becomes dp_219. When no such resource exists,
        // the id is 0 and the dp_250 fallback is used.
        val nowId = ResourceUtils.getDimenIdByName("dp_${height.toInt()}")
        if (nowId == 0) {
            Logger.d("ServiceMenuBlock: topDistanceDimen == 0")
            layoutParams.topMargin = resources.getDimension(R.dimen.dp_250).toInt()
        } else {
            layoutParams.topMargin = resources.getDimension(nowId)
                .toInt()
        }
        commonLinearLayout.layoutParams = layoutParams
        mRecyclerView = findViewById(R.id.recyclerView)
        // Puts dp_18 of padding above and below the grid, and none at the sides.
        val space = resources.getDimension(R.dimen.dp_18).toInt()
        mRecyclerView.setPadding(0, space, 0, space)
    }

    private fun initRecyclerView(columnList: List<Int>) {
        this.columnList = columnList
        // spanCount is the product of the squares of all column counts, so it divides evenly by
        // each count: [4, 5] gives 16 × 25 = 400 spans. reduce throws on an empty list, which
        // build rules out by checking columnList first.
        val spanCount = columnList.map { it * it }.reduce { acc, element -> acc * element }
        val gridLayoutManager = GridLayoutManager(context, spanCount).apply {
            orientation = GridLayoutManager.VERTICAL
            spanSizeLookup = getSpanSizeLookup(columnList, spanCount)
        }
        mRecyclerView.layoutManager = gridLayoutManager
    }

    /**
     * 根据一行总个数和配置信息计算每个列表项所占的块数
     *
     * @param columnList    配置信息
     * @param spanCount     一行总格数
     */
    private fun getSpanSizeLookup(columnList: List<Int>, spanCount: Int): GridLayoutManager.SpanSizeLookup {
        // Rows are assigned by position. The first columnList[0] positions form row one and the
        // next columnList[1] form row two; any later position uses columnList[2]. With [4, 5] and
        // 400 spans, positions 0–3 get 100 spans each and positions 4–8 get 80, so each row fills
        // exactly.
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position < columnList[0]) {
                    return spanCount / columnList[0]
                } else if (position < columnList[0] + columnList[1]) {
                    return spanCount / columnList[1]
                }
                return spanCount / columnList[2]
            }
        }
    }

    /**
     * 根据style配置设置为recyclerView填充数据
     */
    private fun initAdapter(style: ServiceIconStyle) {
        // Holds one icon size per grid position, built by repeating each row's btnSize column
        // times. For example, rows (4, 40) and (5, 32) give four 40s and then five 32s. convert
        // indexes it by adapter position, in the same row order that getSpanSizeLookup uses.
        val iconSizeList = style.columnDataList
            .map { columnData -> Collections.nCopies(columnData.column, columnData.btnSize) }
            .flatten()
        mAdapter = object : SimpleRecyclerAdapter<Data>(context, showDataList,
            R.layout.home_block_service_menu_adapter) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                val badgeView = holder.getView<TextView>(R.id.tv_badge)
                // The badge shows only for a positive count, and its text is capped: 120 shows
                // "99+", while 0 hides the badge.
                if (data.localBadgeNum > 0) {
                    badgeView.visibility = View.VISIBLE
                    badgeView.text = if (data.localBadgeNum > 99) "99+" else data.localBadgeNum.toString()
                } else {
                    badgeView.visibility = View.GONE
                }
                // 判断文字颜色
                val color = try {
                    Color.parseColor(style.btnColor)
                } catch (e: IllegalArgumentException) {
                    // 如果服务端返回的值有误，使用默认值
                    ContextCompat.getColor(this@ServiceMenuBlock.context, R.color.white)
                }
                holder.setTextColor(R.id.tv_name, color)
                // 分别取出图片大小
                holder.getView<ImageView>(R.id.iv_icon).layoutParams = LayoutParams(
                    DisplayUtil.dp2px(iconSizeList[position].toFloat()),
                    DisplayUtil.dp2px(iconSizeList[position].toFloat())
                )
                // 判断当前遍历是否为更多的选项
                val fixIconName = if (TextUtils.isEmpty(data.iconName)) {
                    data.name
                } else {
                    data.iconName
                }
                val fixUrl = if (TextUtils.isEmpty(data.iconUrl)) {
                    data.iconFullUrl
                } else {
                    data.iconUrl
                }
                // Only a MORE item with neither URL gets the bundled ic_more image. A MORE item
                // that carries a URL loads it like any other item.
                if (data.tcode == "MORE" && TextUtils.isEmpty(fixUrl)) {
                    holder.setImageRes(R.id.iv_icon, R.mipmap.ic_more)
                } else {
                    holder.setImageUrl(R.id.iv_icon, fixUrl)
                }
                holder.setText(R.id.tv_name, fixIconName)
            }
        }

        // Looks the item up in showDataList, so the position matches the cell that was drawn.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (showDataList[position].tcode == "MORE") {
                goMoreActivity()
            } else {
                val data = showDataList[position]
                // WebRoute gets the tapped item and the full moduleDataList. The callback opens
                // BrowserActivity with the action's value and actionElementName().
                WebRoute.startWebPage(context, data as Actionable, moduleDataList, object :
                    OnWebPageListener {
                    override fun action(data: Actionable) {
                        val action = data.action
                        var urlPath = action.value
                        // For NOTICE items, the whole item is serialized to JSON, URL-encoded as
                        // UTF-8 and appended as a btnInfo parameter after "&".
                        if (data.actionElementCode() == "NOTICE") {
                            urlPath = "$urlPath&btnInfo=${
                                URLEncoder.encode(GsonUtils.toJson(data), "UTF-8")
                            }"
                        }
                        BrowserActivity.start(
                            context,
                            urlPath,
                            data.actionElementName()
                        )
                    }
                })
            }
        }

        mRecyclerView.adapter = mAdapter
    }

    /**
     * Passes the displayed list, the component's id and templateId, and the total cell count.
     * component is lateinit, so setData must have run first.
     */
    fun goMoreActivity() {
        MoreServiceActivity1.start(
            context,
            showDataList, component.id,
            component.templateId,
            columnList.sum()
        )
    }

    /**
     * 设置组件并加载服务菜单数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(component: Component, viewLifecycleOwner: LifecycleOwner) {
        // viewLifeCycleOwner must be set before onLoadSuccess, which observes with it. With
        // nothing cached, onLoadSuccess still shows a lone MORE item until dataObserver receives
        // server data.
        this.component = component
        this.viewLifeCycleOwner = viewLifecycleOwner
        val homeMenuMap = LocalManager.getInstance().homeMenuMap?: emptyMap()
        val cachePublicIconModel = homeMenuMap[LocalManager.getInstance().precinctId]?: listOf()
        onLoadSuccess(cachePublicIconModel, columnList)
        val viewModel = HomeViewModel()
        viewModel.loadModuleData(
            ModuleDataReq(
                component.code,
                "",
                component.authFlag,
                component.showCount,
                component.templateId
            )
        )
        // The observer is bound to the given owner, so LiveData stops delivering results once that
        // owner is destroyed.
        viewModel.moduleDataLiveData.observe(viewLifecycleOwner, dataObserver)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onLoadSuccess(dataList: List<Data>, columnList: List<Int>) {
        // Both lists are refilled in place: moduleDataList gets every item, and showDataList gets
        // the trimmed list ending in MORE.
        moduleDataList.clear()
        showDataList.clear()
        moduleDataList.addAll(dataList)
        showDataList.addAll(parseMenuData(dataList, columnList.sum()))
        mAdapter.notifyDataSetChanged()

        // Each call creates its own HomeViewModel and observer. When getUncommentedServiceCount
        // delivers a count, every SERVICE_EVALUATE item in showDataList takes it as its badge, and
        // only those rows are redrawn.
        val viewModel = HomeViewModel()

        viewModel.getUncommentedServiceCount.observe(viewLifeCycleOwner) { result ->
            val count = result.getOrNull ()
            count?.let {
                showDataList.filter { data -> data.tcode == "SERVICE_EVALUATE" }
                    .forEach { data ->
                        data.localBadgeNum = count
                        mAdapter.notifyItemChanged(showDataList.indexOf(data))
                    }
            }
        }
    }

    /**
     * 将原数据增加一个更多选项
     */
    private fun parseMenuData(menuData: List<Data>, totalRowCount: Int): List<Data> {
        // The MORE entry is picked before MORE items are removed, so a server-sent MORE item is
        // reused at the end instead of being duplicated.
        val moreIcon = processMoreMenu(menuData)
        //处理下，服务端数据有误的情况
        val mutableMenu = menuData.toMutableList()
        mutableMenu.removeAll { it.tcode == "MORE" || it.iconCode == "MORE" }
        // With totalRowCount 9, twelve items become the first eight plus MORE, which is nine
        // cells. Five items become those five plus MORE, which is six cells. A totalRowCount of 0
        // leaves only the MORE entry.
        return if (mutableMenu.size >= totalRowCount) {
            val subList = mutableMenu.take(
                if (totalRowCount > 0) totalRowCount - 1 else 0
            ).toMutableList()
            subList.add(moreIcon)
            subList
        } else {
            mutableMenu.add(moreIcon)
            mutableMenu
        }
    }

    /**
     * 判断数据内是否有更多项
     */
    private fun processMoreMenu(menuData: List<Data>): Data {
        // Falls back to a locally built MORE entry labelled 更多服务, with status 1, no badge, and
        // zero or empty values elsewhere.
        return getMoreIcon(menuData) ?: Data(
            needAuthFlag = 0, orderId = 0, precinctId = 0, transferApplet = 0, id = 0, ruleCategory = 0,
            typeCode = "", count = 0, online = 0, iconSize = 0, iconType = 0, transferType = 0, payActivity = 0,
            urlType = 0, createUserId = 0, iconShowType = 0, interviewNum = 0, showInOverview = 0, localHomeGroup = 0,
            name = "更多服务",
            iconCode = "MORE",
            status = 1,
            tcode = "MORE",
            localBadgeNum = 0
        )
    }

    private fun getMoreIcon(gridData: List<Data>): Data? {
        // Matches on tcode only, so an item marked MORE only by iconCode is dropped by
        // parseMenuData and not reused.
        return gridData.firstOrNull {
            "MORE" == it.tcode
        }
    }

    /**
     * Both setters must be called before build. A missing component throws in build, and a missing
     * owner throws once setData runs.
     */
    class Builder(private val context: Context) {

        private lateinit var component: Component
        private lateinit var owner: LifecycleOwner

        fun setComponent(component: Component): Builder {
            this.component = component
            return this
        }
        fun setLifeCycleOwner(viewLifecycleOwner: LifecycleOwner): Builder {
            this.owner = viewLifecycleOwner
            return this
        }

        /**
         * Casts the style to ServiceIconStyle, so any other style type throws. With a null or
         * empty column list, the block is inflated but gets no layout manager, adapter or data.
         */
        fun build(): ServiceMenuBlock {
            return ServiceMenuBlock(context).apply {
                val component = this@Builder.component
                val style = component.style as ServiceIconStyle
                initView(component)
                val columnList = style.columnList
                if (!columnList.isNullOrEmpty()) {
                    initRecyclerView(columnList)
                    initAdapter(style)
                    setData(this@Builder.component, this@Builder.owner)
                }
            }

        }

    }

}
