/*
 * Renders a component as a two-column grid of images. Items come either from the component itself
 * or, when it has none, from a DelegateViewModel fetch observed on the view lifecycle owner, and
 * both paths go through onLoadSuccess. That method stores the items in moduleDataList, rebuilds
 * the grid layout manager and adapter from the items' icon sizes, then notifies the adapter.
 * Clicks pass moduleDataList and the tapped position to startWebPage.
 */
package com.brirador.home.delegate

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.home.Data
import com.brirador.common.utils.ImageUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.domain.ComponentData
import com.brirador.home.domain.RecommendStyle

/**
 * description：常用服务
 */
class RecommendDelegate(private val viewLifecycleOwner: LifecycleOwner) : HomeDelegate() {

    private lateinit var mAdapter: SimpleRecyclerAdapter<Data>
    /**
     * Shared backing list of the adapter and the list handed to startWebPage; it is cleared and
     * refilled on every successful load.
     */
    private val moduleDataList = ArrayList<Data>()

    override fun isForViewType(data: ComponentData, position: Int): Boolean {
        return data.component.code == ComponentCode.RECOMMEND_SERVICE.code
    }

    override fun convert(holder: ViewHolder, t: ComponentData, position: Int) {
        super.convert(holder, t, position)
        val component = t.component
        // The cast assumes this component's style is a RecommendStyle; any other style throws
        // ClassCastException here.
        val style = t.component.style as RecommendStyle

        if (t.dataList.isEmpty()) {
            // The fetch passes an empty string where NoticeDelegate passes a style category.
            DelegateViewModel().loadModuleData(
                component.code,
                "",
                component.authFlag,
                component.showCount
            ).observe(viewLifecycleOwner) { result ->
                val dataList: List<Data>? = result.getOrNull()
                // Empty or failed results leave the grid untouched and only print any error.
                if (dataList.isNullOrEmpty()) {
                    result.exceptionOrNull()?.printStackTrace()
                } else {
                    onLoadSuccess(dataList, holder, t, style.height)
                }
            }
        } else {
            onLoadSuccess(t.dataList, holder, t, style.height)
        }
    }

    private fun onLoadSuccess(
        dataList: List<Data>,
        holder: ViewHolder,
        t: ComponentData,
        height: Float,
    ) {
        setContentVisibility(true)
        moduleDataList.clear()
        moduleDataList.addAll(dataList)
        // Icon sizes are taken in the same order as moduleDataList, so the span lookup's positions
        // line up with the adapter's.
        val iconSizeList = dataList.map { it.iconSize }
        initRecyclerView(iconSizeList, holder, t, height)
        mAdapter.notifyDataSetChanged()
    }


    override fun toWebPageWithParam(data: Data) {}


    private fun initRecyclerView(
        iconSizeList: List<Int>,
        holder: ViewHolder,
        t: ComponentData,
        height: Float,
    ) {
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 图标尺寸为 1 时占两列
                return if (iconSizeList[position] == 1) {
                    2
                } else {
                    1 // 否则占一列
                }
            }
        }

        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = layoutManager
        // Checking the count stops repeated binds from stacking another 5dp spacing decoration on
        // each pass.
        if (recyclerView.itemDecorationCount == 0) {
            val space: Int = DisplayUtil.dp2px(5f)
            recyclerView.addItemDecoration(
                RecyclerItemDecoration(
                    space,
                    space,
                    space,
                    space
                )
            )
        }

        // The layout manager and the adapter are both rebuilt on each load, so the span lookup
        // always holds the current icon sizes.
        mAdapter = initAdapter(height)
        recyclerView.adapter = mAdapter
    }


    private fun initAdapter(height: Float): SimpleRecyclerAdapter<Data> {

        val adapter = object : SimpleRecyclerAdapter<Data>(
            context,
            moduleDataList,
            R.layout.home_item_recommend_item_view
        ) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                val imageView: ImageView = holder.getView(R.id.item_image)
                CommonBindingAdapters.loadImageOriginal(imageView, data.iconFullUrl)
                // style.height is in dp and is converted to pixels for every bound image,
                // replacing the layout's height.
                imageView.layoutParams.height = DisplayUtil.dp2px(height)
                ImageUtils.setImageRound(imageView)
            }
        }

        adapter.setOnItemClickListener { view, holder, position ->
            startWebPage(moduleDataList, position)
        }
        return adapter
    }


}
