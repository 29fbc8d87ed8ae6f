/*
 * Renders one NormalScene as an automation card in its invalid state. binding sets the title and
 * switch state and shows up to four condition and action icons. It then calls setInvalidLogic,
 * which hides the switch and arrow, dims the icon row and writes the invalid tip. That call comes
 * last so its values replace the earlier alpha settings. Tapping the card passes the scene id to
 * the shared listener.
 */
package com.tuya.smart.scene.home.invalid

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.InvalidAutomationItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.uibizcomponents.sceneAutoCard.bean.AutoCardSceneIcon

class InvalidAutomationViewHolder(private val binding: InvalidAutomationItemBinding,
                              private val onAutomationClickListener: OnInvalidAutomationClickListener
) :  RecyclerView.ViewHolder(binding.root) {

    fun binding(smartScene: NormalScene) {
        val card = binding.cardAutomation;
        smartScene.name?.let { card.setTitle(it) }
        card.setSwitchState(smartScene.isEnabled)
        card.mVgDevContainer.alpha = if (smartScene.isEnabled) { 1F } else { .8F }
        card.alpha = if (!smartScene.isEnabled) { .9F } else { 1F }

        //条件列表
        val devicesList: MutableList<AutoCardSceneIcon> = ArrayList()
        // Condition icons come first, then one single-argument entry, then action icons. A null
        // list adds nothing.
        smartScene.conditions?.map { AutoCardSceneIcon(getCloudIcon(it), getLocalIcon(it),
            null, R.drawable.scene_ic_device_remove, false) }?.let { devicesList.addAll(it) }
        devicesList.add(AutoCardSceneIcon(true))
        //动作列表
        smartScene.actions?.map { AutoCardSceneIcon(getCloudIcon(it), getLocalIcon(it),
            null, R.drawable.scene_ic_device_remove, false) }?.let { devicesList.addAll(it) }
        // Only the first four entries are shown. With three conditions and two actions the list
        // holds six, so the card shows the three conditions and the single-argument entry.
        card.setDeviceIcons(devicesList.take(4))

        setInvalidLogic()

        card.setOnClickListener {
            onAutomationClickListener.launchAutomationDetail(smartScene.id)
        }
    }

    private fun setInvalidLogic() {
        binding.cardAutomation.mTvSwitchIcon.visibility = View.INVISIBLE
        binding.cardAutomation.mTvArrowIcon.visibility = View.INVISIBLE
        binding.cardAutomation.showInvalidIcon(true)
        // This runs after binding, so the .4 here replaces the enabled-based container alpha set
        // above.
        binding.cardAutomation.mVgDevContainer.alpha = .4f
        binding.cardAutomation.mTvSubTitle.setTextColor(Color.parseColor("#FFA000"))
        binding.cardAutomation.mTvSubTitle.text = binding.cardAutomation.context.getString(R.string.ty_scene_invalid_tip)
    }
}
