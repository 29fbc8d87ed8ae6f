/*
 * Shows a full-screen, four-column grid of menu entries that a caller passes in through the
 * launching Intent. start() writes the list under a private key, and initView() reads it back and
 * casts it. initView() then drops the "MORE" entry and binds the rest. Each cell shows an icon and
 * a name, and tapping a cell opens that entry through WebRoute.
 */
package com.brirador.home.ui

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.home.Data
import com.brirador.common.global.WebRoute
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.databinding.HomeActivityServiceMenuBinding

class ServiceMenuActivity : BaseViewBindingActivity<HomeActivityServiceMenuBinding>() {

    companion object {
        /**
         * The list travels as a Serializable extra, so Data must be serializable for the Intent to
         * carry it.
         */
        fun start(context: Context, menuList: ArrayList<Data>) {
            val intent = Intent(context, ServiceMenuActivity::class.java)
            intent.putExtra(INTENT_KEY_MENU_LIST, menuList)
            context.startActivity(intent)
        }

        /**
         * This key is shared by start() and initView(). Changing one without the other makes the
         * cast in initView receive null.
         */
        private const val INTENT_KEY_MENU_LIST = "menu_list"
    }

    override fun getLayoutId() = R.layout.home_activity_service_menu

    override fun isAddState(): Boolean {
        return false
    }

    override fun initView() {
//        初始化标题栏
        titleBar.setTitle("更多")

//        初始化数据
        val menuList: ArrayList<Data> =
            intent.getSerializableExtra(INTENT_KEY_MENU_LIST) as ArrayList<Data>
        // Removes every entry whose tcode is "MORE". For example, eight entries with one "MORE"
        // among them show seven cells.
        menuList.removeAll {
            it.tcode == "MORE"
        }

//        初始化RecyclerView
        val layoutManager = GridLayoutManager(this, 4)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding.rvHomeGridView.layoutManager = layoutManager
        // The adapter gets the list after filtering, so grid positions line up with menuList
        // indexes.
        binding.rvHomeGridView.adapter = initAdapter(menuList)
    }

    /**
     * 初始化Adapter
     */
    private fun initAdapter(menuList: ArrayList<Data>): SimpleRecyclerAdapter<Data> {
        val groupAdapter =
            object : SimpleRecyclerAdapter<Data>(
                this, menuList, R.layout.home_item_grid_item_view
            ) {

                override fun convert(holder: ViewHolder, data: Data, position: Int) {
                    CommonBindingAdapters.loadImageOriginal(
                        holder.getView(R.id.item_image) as ImageView,
                        data.iconFullUrl
                    )
                    holder.setText(R.id.item_title, data.name)

                }
            }

        // The position indexes the same filtered menuList that was handed to the adapter.
        groupAdapter.setOnItemClickListener { _, _, position ->
            WebRoute.startWebPage(this, menuList[position])
        }

        return groupAdapter
    }

}
