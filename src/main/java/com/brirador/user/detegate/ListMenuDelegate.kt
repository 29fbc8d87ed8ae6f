/*
 * Renders a menu entry named listMenu as a list of title rows inside the same outer layout as the
 * card grid, building a new adapter on every bind. Each row shows its Data name, and two row codes
 * also fill in the stored community name or a shortened house address. Tapping a row opens the web
 * page for that row's Data.
 */
package com.brirador.user.detegate

import androidx.recyclerview.widget.RecyclerView
import com.brirador.common.bean.home.Data
import com.brirador.common.global.LocalManager
import com.brirador.common.global.WebRoute
import com.brirador.core.recyclerview.BaseDelegate
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.ui.widget.XTextView
import com.brirador.user.R
import com.brirador.user.bean.MenuWrapperBean

class ListMenuDelegate : BaseDelegate<MenuWrapperBean>() {

    override fun getItemViewLayoutId(): Int {
        return R.layout.user_item_grid_view
    }

    override fun isForViewType(item: MenuWrapperBean, position: Int): Boolean {
        return item.menuName == "listMenu"
    }

    override fun convert(holder: ViewHolder, t: MenuWrapperBean, position: Int) {
        val gridView = holder.getView(R.id.rv_user_grid_view) as RecyclerView
        gridView.adapter = initAdapter(t.menuList)
    }

    private fun initAdapter(dataList: List<Data>): SimpleRecyclerAdapter<Data> {
        val mSimpleRecyclerAdapter: SimpleRecyclerAdapter<Data> =
            object : SimpleRecyclerAdapter<Data>(
                context, dataList,
                R.layout.user_item_menu_view
            ) {
                override fun convert(holder: ViewHolder, data: Data, position: Int) {
                    val titleTv = holder.getView(R.id.tv_title) as XTextView
                    titleTv.setTagText(data.name)
                    // Rows with this code show the precinct name held by LocalManager as their
                    // text.
                    if (data.tcode == "MY_COMMUNITY") {
                        //社区
                        titleTv.text = LocalManager.getInstance().precinctName
                    }
                    if (data.tcode == "ADDRESS") {
                        //地址
                        val houseInfo = LocalManager.getInstance().houseInfo
                        // With no house info the text is empty; otherwise everything up to and
                        // including the second dash is cut, so "A-B-C-101" becomes "C-101", while
                        // a name with fewer than two dashes is kept whole.
                        val address = houseInfo?.HouseName
                        //去除社区后的地址名称
                        val houseName = if (address == null) "" else address.substring(
                            address.indexOf(
                                "-",
                                address.indexOf("-") + 1
                            ) + 1,
                            address.length
                        )
                        titleTv.text = houseName
                    }
                }
            }
        // Positions index the same dataList the adapter was built from.
        mSimpleRecyclerAdapter.setOnItemClickListener { _, _, adapterPosition ->
            WebRoute.startWebPage(context, dataList[adapterPosition])
        }
        return mSimpleRecyclerAdapter
    }
}
