/*
 * Renders the service-icon component of the home list as a grid of icon buttons in up to three
 * rows, each row with its own column count. Each bind rebuilds the adapter from the component's
 * ServiceIconStyle and attaches it to a grid whose span count every row divides evenly. The grid
 * is then filled either from the component's own dataList or from a module request. Loaded items
 * are kept whole in moduleDataList, trimmed into showDataList for display, and the adapter is
 * built over showDataList. A tap hands the tapped item plus the full module list to WebRoute.
 */
package com.brirador.home.delegate

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.bean.home.Data
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.model.Actionable
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.domain.ComponentData
import com.brirador.home.domain.ServiceIconStyle
import java.util.Collections

/**
 * 服务/菜单
 */
class ServiceMenuDelegate(private val viewLifecycleOwner: LifecycleOwner) : HomeDelegate() {
    /**
     * Every item received for the component, untrimmed; the whole list is passed to WebRoute when
     * an icon is tapped.
     */
    private val moduleDataList = arrayListOf<Data>()
    /**
     * The trimmed items actually drawn. The adapter is built over this list, so it is cleared and
     * refilled in place instead of being replaced.
     */
    private val showDataList = arrayListOf<Data>()
    /**
     * Reassigned on every bind. It must be set before initRecyclerView and onLoadSuccess run,
     * because both read it.
     */
    private lateinit var mAdapter: SimpleRecyclerAdapter<Data>

    override fun isForViewType(data: ComponentData, position: Int): Boolean {
        return data.component.code == ComponentCode.SERVICE_ICON.code
    }

    override fun convert(holder: ViewHolder, t: ComponentData, position: Int) {
        super.convert(holder, t, position)

        val component = t.component
        val style = component.style as ServiceIconStyle
        // 注册Adapter
        mAdapter = initAdapter(style)
        // Runs after initAdapter because it attaches mAdapter to the RecyclerView.
        initRecyclerView(holder, style.columnList)
        // 无推荐数据从网络获取
        if (t.dataList.isEmpty()) {
            // The second argument is passed as an empty string. A failed or empty result only
            // prints the error, so setContentVisibility(true) in onLoadSuccess is never reached in
            // that case.
            HomeDelegate.DelegateViewModel().loadModuleData(
                component.code,
                "",
                component.authFlag,
                component.showCount,
                component.templateId
            ).observe(viewLifecycleOwner) {
                val data = it.getOrNull()
                if (data.isNullOrEmpty()) {
                    it.exceptionOrNull()?.printStackTrace()
                } else {
                    // 处理数据
                    onLoadSuccess(data, style.columnList)
                }
            }
        } else {
            onLoadSuccess(t.dataList, style.columnList)
        }
    }

    override fun toWebPageWithParam(data: Data) {
    }

    private fun onLoadSuccess(dataList: List<Data>, columnList: List<Int>) {
        setContentVisibility(true)

        moduleDataList.clear()
        moduleDataList.addAll(dataList)
        showDataList.clear()
        // The cap is the sum of the row column counts, so rows [4, 4, 5] allow 13 icons.
        showDataList.addAll(parseMenuData(moduleDataList, columnList.sum()))
        mAdapter.notifyDataSetChanged()
    }

    private fun initRecyclerView(holder: ViewHolder, columnList: List<Int>) {
        // Multiplying the squares of every row's column count gives a span count that each row
        // count divides evenly. For [4, 4, 5] this is 16 * 16 * 25 = 6400, so the rows get spans
        // of 1600, 1600 and 1280.
        val spanCount = columnList.map { it * it }.reduce { acc, i -> acc * i }
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        gridLayoutManager.spanSizeLookup = getSpanSizeLookup(columnList, spanCount)

        val mRecyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        mRecyclerView.layoutManager = gridLayoutManager
        mRecyclerView.adapter = mAdapter
    }

    private fun initAdapter(style: ServiceIconStyle): SimpleRecyclerAdapter<Data> {
        // Gives the icon size in dp for each position by repeating each row's btnSize once per
        // column. For example, rows {column 4, btnSize 40} and {column 5, btnSize 32} give four
        // 40s then five 32s, indexed by adapter position.
        val btnSizeList =
            style.columnDataList.flatMap { Collections.nCopies(it.column, it.btnSize) }
        val mGridAdapter = object : SimpleRecyclerAdapter<Data>(
            context,
            showDataList,
            R.layout.home_item_grid_item_view
        ) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                // An unparsable btnColor throws IllegalArgumentException, and the title then falls
                // back to the common white color.
                val textColor = try {
                    Color.parseColor(style.btnColor)
                } catch (e: IllegalArgumentException) {
                    ContextCompat.getColor(this@ServiceMenuDelegate.context, R.color.common_white)
                }
                holder.setTextColor(R.id.item_title, textColor)

                val size = btnSizeList[position].toFloat()
                val params = LinearLayout.LayoutParams(
                    DisplayUtil.dp2px(size),
                    DisplayUtil.dp2px(size)
                )
                holder.getView<ImageView>(R.id.item_image).layoutParams = params
                holder.setImageUrl(R.id.item_image, data.iconFullUrl)
                holder.setText(
                    R.id.item_title,
                    data.name
                )
            }
        }

        // The tapped item is looked up in showDataList by position, while the full moduleDataList
        // is passed along. The listener opens BrowserActivity with the action value and the
        // element name.
        mGridAdapter.setOnItemClickListener { view: View, holder: RecyclerView.ViewHolder, position: Int ->
            WebRoute.startWebPage(
                context = context,
                data = showDataList[position],
                dataList = moduleDataList,
                listener = object : OnWebPageListener {
                    override fun action(data: Actionable) {

                        val action = data.action
                        BrowserActivity.start(context, action.value, data.actionElementName())
                    }
                }
            )
        }
        return mGridAdapter
    }

    /**
     * Caps the list at totalRowCount cells. If there are too many items and one is MORE, the first
     * totalRowCount - 1 other items are kept and MORE is appended last, so 15 items with a cap of
     * 13 give 12 items plus MORE. Without a MORE item, the first 13 are kept as they are. When
     * everything fits, MORE items are dropped.
     */
    private fun parseMenuData(menuData: List<Data>, totalRowCount: Int): List<Data> {
        val dataList: MutableList<Data>
        // 菜单串图标超过总行数显示”更多“图标
        if (menuData.size > totalRowCount) {
            val moreIcon = getMoreIcon(menuData)
            if (moreIcon == null) {
                dataList = menuData.subList(0, totalRowCount).toMutableList()
            } else {
                dataList = menuData.filter { it.tcode != "MORE" }.take(totalRowCount - 1).toMutableList()
                //更多图标
                dataList.add(moreIcon)
            }
        } else {
            dataList = menuData.filter { it.tcode != "MORE" }.toMutableList()
        }
        return dataList
    }

    /**
     * Returns the first item whose tcode is MORE, or null if there is none.
     */
    private fun getMoreIcon(gridData: List<Data>): Data? {
        gridData.forEach { data ->
            if ("MORE" == data.tcode) {
                return data
            }
        }
        return null
    }

    private fun getSpanSizeLookup(columnList: List<Int>, spanCount: Int) =
        object : GridLayoutManager.SpanSizeLookup() {
            // Positions before the first row's count take the first row's share of spans,
            // positions within the second row take the second row's share, and every later
            // position takes the third row's share.
            override fun getSpanSize(position: Int): Int {
                val size = when {
                    position < columnList[0] -> {
                        spanCount / columnList[0]
                    }

                    position < columnList[0] + columnList[1] -> {
                        spanCount / columnList[1]
                    }

                    else -> {
                        spanCount / columnList[2]
                    }
                }
                return size
            }
        }
}
