/*
 * Binds the mall component of the home list into a horizontal RecyclerView of titled, rounded
 * images. Each convert call builds a fresh adapter over the delegate's single moduleDataList. That
 * list is filled from the component's preloaded dataList or, when that is empty, from a
 * DelegateViewModel load observed on the view lifecycle owner. Item clicks go through WebRoute,
 * which can call back to open BrowserActivity with the item's action value.
 */
package com.brirador.home.delegate

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirador.common.bean.home.Data
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.model.Actionable
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.domain.ComponentData

class MallDelegate(
    private val viewLifecycleOwner: LifecycleOwner,
) : HomeDelegate() {

    /**
     * Backing list shared by every adapter this delegate creates; onLoadSuccess replaces its
     * contents in place, so item clicks read the current rows by index.
     */
    private val moduleDataList = ArrayList<Data>()

    /**
     * Reassigned on every convert, so it always points at the newest bind's adapter.
     */
    private lateinit var mAdapter: SimpleRecyclerAdapter<Data>

    override fun isForViewType(data: ComponentData, position: Int): Boolean {
        return data.component.code == ComponentCode.MALL.code
    }

    override fun convert(holder: ViewHolder, t: ComponentData, position: Int) {
        super.convert(holder, t, position)

        val data = t.component
        val recycler = holder.getView<RecyclerView>(R.id.recycler_view)
        recycler.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
        mAdapter = initAdapter()
        recycler.adapter = mAdapter
        // Captures this bind's adapter so that, once a later convert replaces mAdapter, this
        // observer drops its result instead of overwriting the newer rows.
        val boundAdapter = mAdapter

        if (t.dataList.isEmpty()) {
            DelegateViewModel()
                .loadModuleData(data.code, "", data.authFlag, data.showCount)
                .observe(viewLifecycleOwner) {
                    if (mAdapter !== boundAdapter) return@observe
                    val dataList = it.getOrNull()
                    // A null or empty result, including a failed load, leaves the list untouched
                    // and only prints the exception if there is one.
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
        moduleDataList.clear()
        moduleDataList.addAll(dataList)
        mAdapter.notifyDataSetChanged()
    }

    override fun toWebPageWithParam(data: Data) {
        val url = UrlUtils.urlWithParam(data.appHtmlUrl).toString()
        BrowserActivity.start(context, url)
    }

    private fun initAdapter(): SimpleRecyclerAdapter<Data> {
        return object : SimpleRecyclerAdapter<Data>(
            context,
            moduleDataList,
            R.layout.home_item_mall_item_view
        ) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                holder.setText(R.id.tv_title, data.name)
                holder.setImageUrl(R.id.iv_image, data.pictureUrls)
                ImageUtils.setImageRound(holder.getView<ImageView>(R.id.iv_image))
            }
        }.also {
            // Position i indexes moduleDataList directly, and the cast to Actionable throws
            // ClassCastException for any element that does not implement it.
            it.setOnItemClickListener { _, _, i ->
                WebRoute.startWebPage(context, moduleDataList[i] as Actionable, object : OnWebPageListener {
                    override fun action(data: Actionable) {
                        val params = data.action
                        BrowserActivity.start(
                            context, params.value,
                            "商城", "android", false
                        )
                    }
                })
            }
        }

    }

}
