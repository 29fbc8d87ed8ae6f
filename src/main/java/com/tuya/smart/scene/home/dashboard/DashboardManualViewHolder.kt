/*
 * Draws one manual scene as a dashboard tile: background colour, name, cover icon with a white
 * tint, and a click that runs the scene. The tap is forwarded with the holder's adapter position
 * at click time.
 */
package com.tuya.smart.scene.home.dashboard

import android.graphics.Color
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.DashboardManualItemBinding
import com.tuya.smart.scene.model.NormalScene

/**
 *       描述 ： 仪表盘手动执行类型holder
 */
class DashboardManualViewHolder(
    private val binding: DashboardManualItemBinding,
    private val onExecuteManual: (scene: NormalScene, pos: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * displayColor is hex without the '#', for example "FF5A00" becomes "#FF5A00".
     * Color.parseColor throws on malformed text. A null or empty colour leaves the background as
     * it was. A null cover icon loads Uri.EMPTY.
     */
    fun binding(dashboardManual: NormalScene) = with(binding.root) {
        //背景颜色
        dashboardManual.displayColor?.takeIf { it.isNotEmpty() }?.let { setBackgroundColor(Color.parseColor("#$it")) }
        //内容
        setContent(dashboardManual.name.orEmpty())
        //图标
        setIconImageURI(dashboardManual.coverIcon?.let { Uri.parse(it) } ?: Uri.EMPTY)
        setSceneIconColorFilter(Color.WHITE)
        //点击执行
        setOnClickListener {
            // bindingAdapterPosition is read on each tap. It is RecyclerView.NO_POSITION (-1) if
            // the item was removed and the layout has not run yet.
            onExecuteManual(dashboardManual, bindingAdapterPosition)
        }
    }


}
