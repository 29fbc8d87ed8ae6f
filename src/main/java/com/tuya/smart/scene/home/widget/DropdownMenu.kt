/*
 * Shows a popup menu built from a fixed list of three entries, each made of an icon, a title and a
 * function that starts a screen from a Context. The entries are rows of a RecyclerView set as the
 * popup's content view. A tap closes the popup, starts that entry's screen and then calls onSync
 * at once, without waiting for that screen to return.
 */
package com.tuya.smart.scene.home.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.DropdownMenuItemBinding
import com.tuya.smart.scene.home.databinding.DropdownMenuLayoutBinding
import com.tuya.smart.scene.home.sort.SceneSortActivity
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.record.list.SceneLogsActivity

/**
 * The scene tab's "more" menu: the order of the tap-to-run scenes or of the automations, and the execution logs.
 * After a choice the menu closes and onSync asks for the lists again.
 */
class DropdownMenu(context: Context, private val onSync: () -> Unit) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    /**
     * One menu row: a drawable resource id, a string resource id, and the screen a tap on the row
     * starts.
     */
    private class Item(val icon: Int, val title: Int, val open: (Context) -> Unit)

    private val items = listOf(
        Item(R.drawable.scene_ic_menu_sort, R.string.scene_sort_manual) {
            SceneSortActivity.launchSceneSort(it, SceneType.SCENE_TYPE_MANUAL)
        },
        Item(R.drawable.scene_ic_menu_sort, R.string.scene_sort_automation) {
            SceneSortActivity.launchSceneSort(it, SceneType.SCENE_TYPE_AUTOMATION)
        },
        Item(R.drawable.scene_ic_menu_log, R.string.scene_log_title) { SceneLogsActivity.launchSceneLogs(it) }
    )

    init {
        val binding = DropdownMenuLayoutBinding.inflate(LayoutInflater.from(context))
        binding.rvDropdownMenu.layoutManager = LinearLayoutManager(context)
        binding.rvDropdownMenu.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    DropdownMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                // The holder keeps no binding of its own, so each bind binds the item view again
                // to reach the row's icon and text.
                val row = DropdownMenuItemBinding.bind(holder.itemView)
                row.ivDropdownIcon.setImageResource(item.icon)
                row.tvDropdownMenu.setText(item.title)
                row.root.setOnClickListener {
                    // The popup closes before the screen starts. onSync then runs right after the
                    // start request, before anything is changed on the new screen.
                    dismiss()
                    item.open(it.context)
                    onSync()
                }
            }

            override fun getItemCount(): Int = items.size
        }
        contentView = binding.root
        // Being focusable and touchable outside lets a touch outside the popup, or the back key,
        // dismiss it.
        isFocusable = true
        isOutsideTouchable = true
    }
}
