/*
 * Adapter for the grid of one menu block, labelled either "首页" (the home block) or a group label.
 * Each bound row shows a name and an icon and registers an observer on the shared edit type. In
 * edit mode the observer shows a delete icon on home-block items, an add icon on unflagged group
 * items, and no icon on flagged group items. Outside edit mode it shows the badge instead.
 * Deleting or adding changes the localHomeGroup flag on items and on the activity's groupMenuList.
 * It then pushes EDIT again so every row refreshes its icons. Dragging reorders items only in the
 * home block while editing.
 */
package com.brirador.home.ui

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import com.brirador.common.bean.home.Data
import com.brirador.common.utils.GlideUtils
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.recyclerview.ItemTouchHelperAdapter
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import java.util.Collections

class MoreServiceItemAdapter(
    private val context: MoreServiceActivity1,
    private val contentList: MutableList<Data>,
    private val label: String
) : SimpleRecyclerAdapter<Data>(context, contentList, R.layout.home_adapter_grid_menu),
    ItemTouchHelperAdapter {

    override fun convert(holder: ViewHolder, data: Data, position: Int) {
        val vidIcon = holder.getView<FrameLayout>(R.id.vid_icon)
        val vidEdit = holder.getView<AppCompatImageView>(R.id.vid_edit)
        val vidName = holder.getView<TextView>(R.id.vid_name)
        val tvBadge = holder.getView<TextView>(R.id.tv_badge)
        // Both fields fall back the same way: an empty iconName or iconUrl yields name or
        // iconFullUrl.
        vidName.text = if (TextUtils.isEmpty(data.iconName)) data.name else data.iconName
        val icon = if (TextUtils.isEmpty(data.iconUrl)) data.iconFullUrl else data.iconUrl
        GlideUtils.setBackgroundFromUrl(context, vidIcon, icon)
        //设置编辑控制
        @Suppress("UNCHECKED_CAST")
        (holder.itemView.getTag(R.id.vid_edit) as? Observer<EditType?>)?.let {
            context.viewModel.editTypeLiveData.removeObserver(it)
        }
        val observer = Observer<EditType?> { editType ->
            when (editType) {
                EditType.EDIT -> {
                    when {
                        data.localHomeGroup == 1 && label == "首页" -> {
                            vidEdit.visibility = View.VISIBLE
                            vidEdit.setImageResource(R.drawable.ic_delete_shape)
                        }
                        data.localHomeGroup == 1 -> vidEdit.visibility = View.GONE
                        else -> {
                            vidEdit.visibility = View.VISIBLE
                            vidEdit.setImageResource(R.drawable.ic_add_shape)
                        }
                    }
                    tvBadge.visibility = View.GONE
                }
                else -> {
                    vidEdit.visibility = View.GONE
                    if (data.localBadgeNum > 0) {
                        tvBadge.visibility = View.VISIBLE
                        // For example, 150 shows "99+" and 42 shows "42".
                        tvBadge.text = if (data.localBadgeNum > 99) {
                            "99+"
                        } else {
                            data.localBadgeNum.toString()
                        }
                    } else {
                        tvBadge.visibility = View.GONE
                    }
                }
            }
        }
        holder.itemView.setTag(R.id.vid_edit, observer)
        context.viewModel.editTypeLiveData.observe(context, observer)
        //点击编辑按钮
        vidEdit.setOnClickListener {
            // A flagged item in a group block matches neither case, so its click does nothing.
            when {
                label == "首页" && data.localHomeGroup == 1 -> {
                    onItemDissmiss(holder)
                }
                data.localHomeGroup == 0 -> {
                    onItemAdd(holder)
                }
            }
        }
    }

    override fun onItemDissmiss(source: RecyclerView.ViewHolder) {
        val position = source.adapterPosition
        // The flag is cleared on every item with the same id in all groups, so their add icons
        // return on the EDIT refresh below.
        contentList[position].localHomeGroup = 0
        context.groupMenuList.map { it.value }.flatten().forEach { data ->
            if (data.id == contentList[position].id) {
                data.localHomeGroup = 0
            }
        }
        contentList.removeAt(position)
        notifyItemRemoved(position)
        context.viewModel.editTypeLiveData.value = EditType.EDIT
    }

    override fun onItemAdd(source: RecyclerView.ViewHolder) {
        val homeMenuList = context.viewModel.homeMenuListLiveData.value ?: emptyList()
        // The home list holds at most show count - 1 items. With mShowCount 5, a list of 4 shows
        // the toast and nothing is added.
        if (homeMenuList.size >= context.viewModel.mShowCount - 1) {
            ToastUtil.show("无法添加更多了")
            return
        }
        val position = source.adapterPosition
        contentList[position].localHomeGroup = 1
        //组合所有数据
        val homeMenus =
            context.groupMenuList.map { it.value }.flatten().filter { data -> data.localHomeGroup == 1 }.toMutableList()

        context.viewModel.homeMenuListLiveData.value = homeMenus
        context.viewModel.editTypeLiveData.value = EditType.EDIT
    }

    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        if (context.viewModel.editTypeLiveData.value != EditType.EDIT) {
            return
        }
        if (label != "首页") {
            return
        }
        // The bounds check skips the swap when either position is outside the list, including
        // NO_POSITION (-1) only where it is below size, so callers should pass bound rows.
        val fromPosition = source.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        if (fromPosition < contentList.size && toPosition < contentList.size) {
            Collections.swap(contentList, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
        //拖动完成后滑块回到原来的大小
        onItemClear(source)
    }

    override fun onItemSelect(source: RecyclerView.ViewHolder) {
        // This enlarges the row while it is dragged; onItemClear restores the size, and onItemMove
        // calls it after each move.
        source.itemView.scaleX = 1.2f
        source.itemView.scaleY = 1.2f
    }

    override fun onItemClear(source: RecyclerView.ViewHolder) {
        source.itemView.scaleX = 1f
        source.itemView.scaleY = 1f
    }
}
