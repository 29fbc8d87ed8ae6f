package com.tuya.smart.scene.home.automation

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.NormalScene

/** A tap on an automation card (or its arrow) opens it; its switch turns it on or off. */
interface OnAutomationClickListener {
    fun launchAutomationDetail(sceneId: String)
    fun switchEnable(sceneId: String)
}

/** Cards are the same scene by id, and unchanged while the scene is equal. */
object AutomationDiff : DiffUtil.ItemCallback<NormalScene>() {
    override fun areItemsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean =
        oldItem == newItem && oldItem.isEnabled == newItem.isEnabled
}
