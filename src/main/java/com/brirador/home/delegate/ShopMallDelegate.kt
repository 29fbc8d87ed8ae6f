/*
 * Renders the shop-mall component as a titled two-column grid of goods. Each bind hides the
 * container when there are no goods; otherwise it builds a fresh adapter over the goods list. Each
 * cell shows the picture, name and prices, and a tap opens the goods page through
 * Ability.gotoWxMiniApp using the GoodsBean's ids.
 */
package com.brirador.home.delegate

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirador.ability.Ability
import com.brirador.common.bean.home.GoodsBean
import com.brirador.common.bean.home.GoodsListBean
import com.brirador.common.utils.ImageUtils
import com.brirador.core.app.AppContext
import com.brirador.core.recyclerview.ItemViewDelegate
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentWrapperBean

/**
 * 信息/商城
 */
class ShopMallDelegate : ItemViewDelegate<ComponentWrapperBean> {
    /**
     * Application-wide context from AppContext, used for the layout manager and the adapter
     * instead of the holder's own context.
     */
    private val mContext: Context = AppContext.context()

    override fun getItemViewLayoutId() = R.layout.home_item_common_view

    override fun isForViewType(data: ComponentWrapperBean, position: Int): Boolean {
        return data.componentCode == ComponentCode.SHOP_MALL.code
    }

    override fun convert(holder: ViewHolder, t: ComponentWrapperBean, position: Int) {
        // A null goodsData or an empty goods list collapses the whole container.
        if (t.goodsData == null || t.goodsData.goodsList.isEmpty()) {
            holder.setVisible(R.id.ll_container, View.GONE)
        } else {
            holder.setVisible(R.id.ll_container, View.VISIBLE)

            holder.setText(R.id.tv_title, t.componentName)
            val mRecyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
            val gridLayoutManager = GridLayoutManager(mContext, 2)
            gridLayoutManager.isSmoothScrollbarEnabled = true
            gridLayoutManager.isAutoMeasureEnabled = true
            mRecyclerView.layoutManager = gridLayoutManager
            // A new adapter is created on every bind, over this bean's goods list.
            mRecyclerView.adapter = initAdapter(t.goodsData)
            mRecyclerView.setHasFixedSize(true)
            // Turning off nested scrolling keeps the inner grid from scrolling on its own inside
            // the outer list.
            mRecyclerView.isNestedScrollingEnabled = false
        }
    }

    private fun initAdapter(goodsBean: GoodsBean): SimpleRecyclerAdapter<GoodsListBean> {
        val data = goodsBean.goodsList
        return object : SimpleRecyclerAdapter<GoodsListBean>(
            mContext,
            data,
            R.layout.home_item_shop_mall_item_view
        ) {
            override fun convert(holder: ViewHolder, data: GoodsListBean, position: Int) {
                holder.setImageUrl(R.id.iv_image, data.goodsPicUrl)
                ImageUtils.setImageRound(holder.getView(R.id.iv_image))
                holder.setText(R.id.tv_title, data.goodsName)
                holder.setText(R.id.tv_present_price, data.presentPrice)
                holder.getView<TextView>(R.id.tv_goods_price).apply {
                    // The crossed-out original price shows only when the present price text is
                    // under 9 characters and an original price exists. The else branch hides it
                    // again because holders are reused.
                    if (data.presentPrice.length < 9 &&
                        !data.goodsPrice.isNullOrEmpty()
                    ) {
                        visibility = View.VISIBLE
                        // Adds the strike-through flag to the paint's existing flags rather than
                        // replacing them.
                        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        text = "￥${data.goodsPrice}"
                    } else {
                        visibility = View.GONE
                    }
                }
                val mRelativeLayout = holder.getView<RelativeLayout>(R.id.rl_layout)
                // Captures goodsBean's appId and companyAppId together with this item's goodsUrl.
                mRelativeLayout.setOnClickListener {
                    Ability.gotoWxMiniApp(
                        goodsBean.appId,
                        data.goodsUrl,
                        goodsBean.companyAppId
                    )
                }

            }
        }
    }
}
