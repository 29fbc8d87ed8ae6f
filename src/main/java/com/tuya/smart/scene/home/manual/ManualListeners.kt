package com.tuya.smart.scene.home.manual

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.NormalScene

/** A tap on a tap-to-run card runs it; its top-right button opens it. */
interface OnManualClickListener {
    fun executeManual(sceneId: String)
    fun launchManualDetail(sceneId: String)
}

/** Cards are the same scene by id, and unchanged while the scene is equal. */
object AutomationDiff : DiffUtil.ItemCallback<NormalScene>() {
    override fun areItemsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean = oldItem == newItem
}
