/*
 * Builds a home-page block that shows icon data from HomeViewModel in a single-column RecyclerView
 * with its title bar and more link hidden. Builder.build inflates the layout through initView,
 * then calls setData, which observes the view model's getLatestIcon with dataObserver. Each
 * emission goes to onLoadSuccess, which replaces the one-item list and rebuilds the layout
 * manager, spacing and adapter. Item clicks hand the tapped IconResponse to WebRoute.startWebPage,
 * whose callback opens BrowserActivity for web-URL actions and otherwise calls toWebPageWithParam.
 */
package com.brirador.home.ui.block

import android.content.Context
import android.text.TextUtils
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
import com.brirador.common.bean.common.ActionBean
import com.brirador.common.bean.common.type.ActionType
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.model.Actionable
import com.brirador.common.model.home.IconResponse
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

class RecommendBlock1(context: Context) : LinearLayout(context) {


    private lateinit var mRecyclerView: RecyclerView
    /**
     * List shared with the adapter; onLoadSuccess keeps it at exactly one element, and the click
     * listener indexes it by adapter position.
     */
    private lateinit var moduleDataList: ArrayList<IconResponse>
    private lateinit var mAdapter: SimpleRecyclerAdapter<IconResponse>
    private var component: Component? = null//控件实体
    private var style: RecommendStyle? = null//样式

    /**
     * A failed Result and a null payload both reach the elvis branch, so the block still renders
     * one item built from an empty IconResponse instead of staying blank.
     */
    private val dataObserver =
        Observer<Result<IconResponse?>> {
            Logger.d("eyeOfGod " + GsonUtils.toJson(it))
            it.getOrNull()?.let { response ->
                onLoadSuccess(response)
            } ?: let {
                //没有数据时显示默认项
                onLoadSuccess(IconResponse())
            }
        }


    /**
     * Must run before setData, because the lateinit list and RecyclerView are only assigned here
     * and onLoadSuccess uses both.
     */
    private fun initView() {//初始化控件
        inflate(context, R.layout.home_common_block_view, this)
        moduleDataList = ArrayList()
        findViewById<LinearLayout>(R.id.ll_title).visibility = GONE
        findViewById<AppCompatTextView>(R.id.tv_more).visibility = GONE
        mRecyclerView = findViewById(R.id.recyclerView)
    }

    private fun initRecyclerView() {
        // Span count 1 gives a single column.
        val gridLayoutManager = GridLayoutManager(context, 1)
        mRecyclerView.layoutManager = gridLayoutManager

        // onLoadSuccess calls this on every emission, so the count check stops the 5 dp spacing on
        // all four sides from being added again and accumulating.
        if (mRecyclerView.itemDecorationCount == 0) {
            val spaceSize = DisplayUtil.dp2px(5f)
            mRecyclerView.addItemDecoration(
                RecyclerItemDecoration(
                    spaceSize,
                    spaceSize,
                    spaceSize,
                    spaceSize
                )
            )
        }
    }

    private fun initAdapter() {
        // Captures the view's context in a local that the adapter and the click lambda use.
        val context = context
        mAdapter = object : SimpleRecyclerAdapter<IconResponse>(
            context,
            moduleDataList,
            R.layout.home_item_recommend_item_view
        ) {
            override fun convert(holder: ViewHolder, data: IconResponse, position: Int) {
                val imageView=holder.getView(R.id.item_image) as ImageView
                // An empty or null iconUrl shows the bundled ic_sport image; otherwise the URL is
                // loaded into the view.
                if (TextUtils.isEmpty(data.iconUrl)) {
                    holder.setImageRes(R.id.item_image, R.mipmap.ic_sport)
                } else {
                    CommonBindingAdapters.loadImageOriginal(imageView, data.iconUrl)
                }
                //设置图片大小
                imageView.layoutParams.height = resources.getDimension(R.dimen.dp_90).toInt()

                ImageUtils.setImageRound(imageView)



            }
        }


        // position indexes moduleDataList directly, which lines up with the adapter because both
        // hold the same list.
        mAdapter.setOnItemClickListener { view, holder, position ->
            val item: Actionable = moduleDataList[position]
            WebRoute.startWebPage(
                context,
                item,
                object : OnWebPageListener {
                    override fun action(data: Actionable) {
                        val action: ActionBean = data.action
                        // Compared by reference with ===; a WEB_URL action opens BrowserActivity
                        // on action.value, and any other type goes to toWebPageWithParam, whose
                        // cast throws ClassCastException unless the Actionable is an IconResponse.
                        if (action.type === ActionType.WEB_URL) {//url跳转
                            BrowserActivity.start(getContext(), action.value)
                        } else {//其他跳转
                            toWebPageWithParam(data as IconResponse)
                        }
                    }
                })
        }

        mRecyclerView.adapter = mAdapter
    }

    fun setData(component: Component, viewLifecycleOwner: LifecycleOwner) {
        // A new HomeViewModel is created on each call and observed for as long as
        // viewLifecycleOwner is active.
        val viewModel = HomeViewModel()
        viewModel.getLatestIcon.observe(viewLifecycleOwner, dataObserver)


    }

    /**
     * Replaces the list contents with one item, then rebuilds the layout manager and a fresh
     * adapter, so each emission swaps in a new adapter instead of notifying the old one.
     */
    private fun onLoadSuccess(data: IconResponse) {
        moduleDataList.clear()
        moduleDataList.add(data)
        initRecyclerView()
        initAdapter()
    }


    fun toWebPageWithParam(data: IconResponse) {

    }

    /**
     * Both setters must be called before build; otherwise reading the lateinit fields throws
     * UninitializedPropertyAccessException.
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

        fun build(): RecommendBlock1 {
            val view = RecommendBlock1(context)
            // initView has to run before setData so the list and RecyclerView exist when the first
            // emission arrives.
            view.initView()
            view.setData(component, owner)
            return view
        }
    }
}
