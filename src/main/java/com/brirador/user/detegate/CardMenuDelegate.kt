/*
 * Renders a menu entry named cardMenu as a nested three-column grid whose cells show a name, an
 * optional count badge, and an icon and background fetched as bitmaps. Each bind builds a fresh
 * layout manager and adapter for the inner RecyclerView, while the spacing decoration is added
 * only once per view. View tags record the URL each image view expects, so bitmaps that arrive
 * after the cell has been rebound are dropped. Tapping a cell opens the web page for that cell's
 * Data.
 */
package com.brirador.user.detegate

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.bean.home.Data
import com.brirador.common.global.WebRoute
import com.brirador.common.utils.ImageUtils
import com.brirador.core.recyclerview.BaseDelegate
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.user.R
import com.brirador.user.bean.MenuWrapperBean

class CardMenuDelegate : BaseDelegate<MenuWrapperBean>() {

    override fun getItemViewLayoutId(): Int {
        return R.layout.user_item_grid_view
    }

    /**
     * Shares its outer layout with ListMenuDelegate; the exact menuName string decides which of
     * the two binds an entry.
     */
    override fun isForViewType(item: MenuWrapperBean, position: Int): Boolean {
        return item.menuName == "cardMenu"
    }

    override fun convert(holder: ViewHolder, t: MenuWrapperBean, position: Int) {
        val gridView = holder.getView(R.id.rv_user_grid_view) as RecyclerView
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        gridView.layoutManager = gridLayoutManager
        val space = DisplayUtil.dp2px(5f)
        // Outer views are reused across binds, so without this check each rebind would stack
        // another decoration and widen the 5dp gap.
        if (gridView.itemDecorationCount == 0) {
            gridView.addItemDecoration(RecyclerItemDecoration(0, 0, space, 0))
        }
        gridView.adapter = initAdapter(t.menuList)
    }

    private fun initAdapter(dataList: List<Data>): SimpleRecyclerAdapter<Data> {
        val mSimpleRecyclerAdapter: SimpleRecyclerAdapter<Data> = object : SimpleRecyclerAdapter<Data>(
            context,
            dataList,
            R.layout.user_item_grid_item_view
        ) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                val iconView = holder.getView(R.id.iv_icon) as ImageView
                val bgView = holder.getView(R.id.iv_bg) as ImageView
                holder.setText(R.id.tv_icon_name, data.name)
                // Counts of zero or below hide the badge with GONE, so it takes no space.
                if (data.localRewardNum > 0) {
                    holder.setVisible(R.id.tv_num, View.VISIBLE)
                    holder.setText(R.id.tv_num, data.localRewardNum)
                } else {
                    holder.setVisible(R.id.tv_num, View.GONE)
                }
                // The tag, keyed by the view's own id, records which URL this cell currently
                // wants.
                iconView.setTag(R.id.iv_icon, data.iconFullUrl)
                Glide.with(iconView.context)
                    .asBitmap()
                    .load(data.iconFullUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // If the cell was rebound to another Data before the load finished,
                            // the tag no longer matches and the stale bitmap is ignored.
                            if (iconView.getTag(R.id.iv_icon) != data.iconFullUrl) return
                            val drawable = BitmapDrawable(resource)
                            iconView.background = drawable
                        }
                    })
                ImageUtils.setImageRound(bgView)
                bgView.setTag(R.id.iv_bg, data.bgFullUrl)
                Glide.with(bgView.context)
                    .asBitmap()
                    .load(data.bgFullUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            if (bgView.getTag(R.id.iv_bg) != data.bgFullUrl) return
                            val drawable = BitmapDrawable(resource)
                            bgView.background = drawable
                        }
                    })
            }
        }
        // adapterPosition indexes the same list given to the adapter, so the tapped cell maps to
        // its own Data.
        mSimpleRecyclerAdapter.setOnItemClickListener { _, _, adapterPosition ->
            WebRoute.startWebPage(context, dataList[adapterPosition])
        }
        return mSimpleRecyclerAdapter
    }
}
