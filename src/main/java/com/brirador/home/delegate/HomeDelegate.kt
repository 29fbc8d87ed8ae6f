/*
 * Base class for home-page list delegates: it binds shared row state, collapses empty rows and
 * sends item clicks to web pages. convert caches the title and list views for four component codes
 * and records homeVersion. On version 1 it either collapses the row or copies the row's data into
 * dataList. startWebPage hands an item to WebRoute, whose callback opens a plain URL or defers to
 * the subclass's toWebPageWithParam. One instance serves every row it binds, so the cached views
 * and dataList reflect the row bound last.
 */
package com.brirador.home.delegate

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.brirador.common.bean.common.type.ActionType
import com.brirador.common.bean.home.Data
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.model.Actionable
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.core.base.viewmodel.BaseViewModel
import com.brirador.core.recyclerview.BaseDelegate
import com.brirador.core.recyclerview.MultiRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.data.HomeRepository
import com.brirador.home.domain.ComponentData

import android.widget.TextView

abstract class HomeDelegate : BaseDelegate<ComponentData>(), MultiRecyclerAdapter.OnItemClickListener {

    private lateinit var mTvTitle: TextView
    private lateinit var mRv: RecyclerView
    private lateinit var mComponentName: String
    private val dataList = arrayListOf<Data>()
    /**
     * Keeps an itemView's original layout params while the view is collapsed; the weak keys let
     * discarded views be collected.
     */
    private val collapsedParams = WeakHashMap<View, ViewGroup.LayoutParams>()
    var homeVersion: Int = 0

    override fun getItemViewLayoutId(): Int {
        return R.layout.home_item_common_view
    }

    override fun convert(holder: ViewHolder, t: ComponentData, position: Int) {
        val component = t.component
        if (component.code == ComponentCode.MALL.code || component.code == ComponentCode.ACTIVITY.code
            || component.code == ComponentCode.RECOMMEND_SERVICE.code
            || component.code == ComponentCode.SERVICE_ICON.code
        ) {
            mTvTitle = holder.getView(R.id.tv_title)
            mRv = holder.getView(R.id.recycler_view)

            mComponentName = component.name
            if (!TextUtils.isEmpty(mComponentName)) {
                mTvTitle.text = mComponentName
            }
        }

        homeVersion = t.homeVersion
        // Restoring first lets a recycled view that was collapsed for an empty item get its size
        // back before this item is checked.
        collapsedParams.remove(holder.itemView)?.let { holder.itemView.layoutParams = it }
        if (t.homeVersion == 1) {
            if (t.dataList.isEmpty()) {
                // Collapse the item when there is nothing to show
                collapsedParams.getOrPut(holder.itemView) { holder.itemView.layoutParams }
                holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
                dataList.clear()
                dataList.addAll(t.dataList)
            }
        }
    }

    /**
     * Needs convert to have run for one of the four codes above, because mTvTitle and mRv are
     * lateinit; the title is shown only for a non-empty component name.
     */
    protected fun setContentVisibility(visibility: Boolean) {
        if (visibility) {
            if (!TextUtils.isEmpty(mComponentName)) {
                mTvTitle.visibility = View.VISIBLE
            }
            mRv.visibility = View.VISIBLE
        } else {
            mTvTitle.visibility = View.GONE
            mRv.visibility = View.GONE
        }
    }

    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        startWebPage(position)
    }

    abstract fun toWebPageWithParam(data: Data)

    fun startWebPage(position: Int) {
        // dataList is filled only on homeVersion 1 with data, so any other case throws here.
        if (dataList.isEmpty()) throw IllegalArgumentException("请检查子类 convert() 方法是否正确调用 super.convert()")
        startWebPage(dataList, position)
    }

    fun startWebPage(dataList: List<Data>, position: Int) {
        val data = dataList[position]
        // For WEB_URL actions the callback opens the action value directly; any other actionable
        // is cast to Data for the subclass, so it must be a Data.
        WebRoute.startWebPage(context, data, dataList, object : OnWebPageListener {
            override fun action(actionable: Actionable) {
                val action = actionable.action
                if (action.type == ActionType.WEB_URL) {
                    BrowserActivity.start(context, action.value)
                } else {
                    toWebPageWithParam(actionable as Data)
                }
            }
        })
    }

    class DelegateViewModel : BaseViewModel() {

        private val _moduleDataList = MutableLiveData<List<Data>>()
        val moduleDataList: LiveData<List<Data>> get() = _moduleDataList

        /**
         * Passes straight through to HomeRepository; BannerDelegate observes the returned value as
         * a Result that holds the item list.
         */
        fun loadModuleData(
            componentCode: String,
            noticeCategory: String,
            authFlag: Int,
            showCount: Int?,
            templateId: String = ""
        ) = HomeRepository.loadModuleData(
            componentCode,
            noticeCategory,
            authFlag,
            showCount,
            templateId
        )
    }
}
