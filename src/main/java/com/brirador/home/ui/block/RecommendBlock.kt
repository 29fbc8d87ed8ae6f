/*
 * A LinearLayout block that shows a home-page component as a titled two-column grid of recommended
 * images and opens a web page when an item is tapped. Builder.build calls initView, which inflates
 * the layout and reads the title and style, and then setData, which starts a module-data load and
 * observes its LiveData. When a non-empty list arrives, onLoadSuccess copies it into
 * moduleDataList, then sets up the grid spans and a new adapter over that list. initView must run
 * before setData, because the later steps use style and mRecyclerView, which initView sets.
 */
package com.brirador.home.ui.block

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.common.type.ActionType
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.ModuleDataReq
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.model.Actionable
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.home.R
import com.brirador.home.domain.Component
import com.brirador.home.domain.RecommendStyle
import com.brirador.home.ui.fragment.HomeViewModel
import com.orhanobut.logger.Logger
import kotlin.Result

class RecommendBlock constructor(context: Context) : LinearLayout(context) {
    private lateinit var mAdapter: SimpleRecyclerAdapter<Data>
    private lateinit var mRecyclerView: RecyclerView
    private var component: Component? = null
    private lateinit var moduleDataList: ArrayList<Data>
    internal lateinit var style: RecommendStyle

    private fun initView(component: Component) {
        inflate(context, R.layout.home_common_block_view, this)
        moduleDataList = ArrayList()
        this.component = component
        // The cast throws ClassCastException if the component's style is any other type, so this
        // block only suits components with a RecommendStyle.
        this.style = component.style as RecommendStyle
        val mLlTitle = findViewById<LinearLayout>(R.id.ll_title)
        // A null or empty name hides the whole title row; the text is still set below, so the row
        // stays hidden but filled.
        if (TextUtils.isEmpty(component.name)) {
            mLlTitle.visibility = View.GONE
        }
        val mTvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
        mTvTitle.text = component.name
        val mTvMore = findViewById<AppCompatTextView>(R.id.tv_more)
        mTvMore.visibility = View.GONE
        mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
    }

    private fun initRecyclerView(iconSizeList: List<Int>) {
        val layoutManager = GridLayoutManager(context, 2)
        // Items with icon size 1 take the full row, others half of it
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // iconSizeList is indexed by adapter position, so it must match moduleDataList in
                // length and order; onLoadSuccess builds both from the same list. For sizes [1, 2,
                // 2], item 0 fills a row and items 1 and 2 share the next row.
                return if (iconSizeList[position] == 1) {
                    2
                } else 1
            }

        }
        mRecyclerView.layoutManager = layoutManager
        // initRecyclerView runs again on each successful load, so this check stops the 5 dp
        // spacing from being added more than once.
        if (mRecyclerView.itemDecorationCount == 0) {
            val space = DisplayUtil.dp2px(5f)
            mRecyclerView.addItemDecoration(
                RecyclerItemDecoration(space, space, space, space)
            )
        }
    }

    private fun initAdapter() {
        mAdapter = object :
            SimpleRecyclerAdapter<Data>(context, moduleDataList, R.layout.home_item_recommend_item_view) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                val icon = holder.getView<ImageView>(R.id.item_image)
                CommonBindingAdapters.loadImageOriginal(icon, data.iconFullUrl)
                val params = icon.layoutParams
                // style.height is in dp and is converted to pixels on every bind, so all items
                // share one image height.
                params.height = DisplayUtil.dp2px(style.height)
                ImageUtils.setImageRound(icon)
            }
        }
        // The handler reads the tapped item from moduleDataList by position. The listener routes
        // WEB_URL actions to the in-app browser with the action value, and every other action type
        // to toWebPageWithParam.
        mAdapter.setOnItemClickListener { view, holder, position ->
            val data = moduleDataList[position]
            WebRoute.startWebPage(context, data, object :
                OnWebPageListener {
                override fun action(data: Actionable) {
                    val action = data.action
                    if (action.type == ActionType.WEB_URL) {
                        BrowserActivity.start(context, action.value)
                    } else {
                        toWebPageWithParam(data)
                    }
                }
            })
        }

        mRecyclerView.adapter = mAdapter
    }

    private val dataObserver = Observer<Result<List<Data>>> { result: Result<List<Data>> ->
        Logger.d("eyeOfGod ${GsonUtils.toJson(result)}")
        result.getOrNull().let {
            // isNullOrEmpty covers both a failed result and an empty success. The stack trace is
            // printed only on failure, and an empty success leaves the current items on screen.
            if (it.isNullOrEmpty()) {
                result.exceptionOrNull()?.printStackTrace()
            } else {
                onLoadSuccess(it)
            }
        }
    }

    fun setData(component: Component, viewLifecycleOwner: LifecycleOwner) {
        // Each call creates its own HomeViewModel. Because the LiveData is observed with the given
        // lifecycle owner, the observer is removed when that owner is destroyed.
        val homeViewModel = HomeViewModel()
        homeViewModel.loadModuleData(ModuleDataReq(component.code, "", component.authFlag, component.showCount))
        homeViewModel.moduleDataLiveData.observe(viewLifecycleOwner, dataObserver)
    }

    private fun onLoadSuccess(dataList: List<Data>) {
        // The list is refilled in place, so the adapter and the click handler keep using the same
        // list object.
        moduleDataList.clear()
        moduleDataList.addAll(dataList)
        initRecyclerView(dataList.map { it.iconSize })
        initAdapter()
        mAdapter.notifyDataSetChanged()
    }

    internal fun toWebPageWithParam(data: Actionable) {
    }

    class Builder constructor(private val context: Context) {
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
         * Both setComponent and setLifeCycleOwner must be called before build, or reading the
         * unset lateinit field throws UninitializedPropertyAccessException.
         */
        fun build(): RecommendBlock {
            val recommendBlock = RecommendBlock(context)
            recommendBlock.initView(component)
            recommendBlock.setData(component, owner)
            return recommendBlock
        }
    }
}
