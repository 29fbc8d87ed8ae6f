/*
 * Fills one automation card from a NormalScene and sends its clicks to OnAutomationClickListener.
 * binding sets the title, the switch and the enabled dimming. It then builds the icon strip:
 * condition icons, one separator entry, then action icons, cut to the first four. Next
 * setExceptionLogic writes the subtitle and setGeoFencing locks or unlocks the card. Click
 * handlers are set last. A recycled holder is fully reset on each bind only where both branches of
 * a step assign a value, as in the subtitle colour and the geofence clickability.
 */
package com.tuya.smart.scene.home.automation

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCanExecuteActionNum
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.business.extensions.isContainGeoFencing
import com.tuya.smart.scene.business.extensions.sceneStatusType
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.core.generateBuryingPointData
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.NormalAutomationItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.uibizcomponents.sceneAutoCard.TYSceneAutoCardView
import com.tuya.smart.uibizcomponents.sceneAutoCard.bean.AutoCardSceneIcon
import java.util.Locale

/**
 *       描述 ：自动化列表项目
 */
class NormalAutomationViewHolder(private val binding: NormalAutomationItemBinding,private val onAutomationClickListener: OnAutomationClickListener) :
    RecyclerView.ViewHolder(binding.root) {


    fun  binding(smartScene: NormalScene)=
        binding.cardAutomation.run {
            smartScene.name?.let { setTitle(it) }
            //1.配置开关的情况
            switchState = smartScene.isEnabled
            //2.整体视图透明度的变更
            mVgDevContainer.alpha = if (smartScene.isEnabled) 1.0f else 0.8f
            alpha = if (smartScene.isEnabled) 1.0f else 0.9f
            //3.视图当中对应的item来处理
            val dataSet = ArrayList<AutoCardSceneIcon>()
            // When conditions is null, no condition icons are added and the strip starts with the
            // separator.
            smartScene.conditions?.let {
                dataSet.addAll(it.map {
                    AutoCardSceneIcon(
                        it.getCloudIcon(),
                        it.getLocalIcon(),
                        null,
                        R.drawable.scene_ic_device_remove,
                        false
                    )
                })
            }
            //4.显示的额外icon点
            dataSet.add(AutoCardSceneIcon(true))

            smartScene.actions?.let {
                dataSet.addAll(it.map {
                    AutoCardSceneIcon(
                        it.getCloudIcon(),
                        it.getLocalIcon(),
                        null,
                        R.drawable.scene_ic_device_remove,
                        false
                    )
                })
            }
            //5.结尾的处理展示
            mTvArrowIcon.visibility = View.VISIBLE
            showInvalidIcon(false)
            // Only four entries are shown. For example, 2 conditions and 3 actions give cond1,
            // cond2, separator, action1. With 4 or more conditions, the separator and every action
            // are cut off.
            setDeviceIcons(dataSet.take(4))
            //6.异常逻辑展示
            setExceptionLogic(smartScene)
            //7.地理围栏的处理
            setGeoFencing(smartScene)
            //8.点击处理
            setRightTopArrowClickListener {
                // The !! throws a NullPointerException at click time if the scene id is null. The
                // same holds for the other two handlers.
                onAutomationClickListener.launchAutomationDetail(smartScene.id!!)
            }

            setSwitchIconClickListener {
                //埋点逻辑处理
                val eventData = smartScene.generateBuryingPointData().apply {
                    // switchState is read when the click happens. "0" is sent when the switch
                    // shows on, and "1" when it shows off.
                    put("status", if (switchState) "0" else "1")
                }
                AnalysisUtil.eventMap("ty_jctb7xnve358ma3me5lpu6afiqbff3a2",eventData)
                // Only the id is passed on. This handler does not flip switchState itself.
                onAutomationClickListener.switchEnable(smartScene.id!!)
            }
            setOnClickListener {
                onAutomationClickListener.launchAutomationDetail(smartScene.id!!)
            }
    }

    /**
     * Geofence conditions lock the card for non-foreign accounts. The card drops to 0.6 alpha, and
     * the card, arrow and switch stop taking clicks. In every other case alpha is 1.0 and all
     * three are clickable.
     */
    private fun TYSceneAutoCardView.setGeoFencing(smartScene: NormalScene) {
        val geoFencing = smartScene.conditions.isContainGeoFencing()
        val isForeginAccount = ConfigUtil.isForeignAccount()
        alpha = if (geoFencing && !isForeginAccount) 0.6f else 1.0f
        isClickable = !geoFencing || isForeginAccount
        mTvArrowIcon.isClickable = !geoFencing || isForeginAccount
        mTvSwitchIcon.isClickable = !geoFencing || isForeginAccount
    }

    /**
     * The warning colour is set first, so the offline and removed branches keep it. Only the else
     * branch swaps in the theme colour. Because of that, a recycled card that showed a warning
     * gets its normal colour back.
     */
    private fun TYSceneAutoCardView.setExceptionLogic(smartScene: NormalScene) {
        mTvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FFA000))
        when(smartScene.sceneStatusType()){
            SceneStatusType.SCENE_STATE_HAS_OFFLINE->{
                setSubTitle(context.getString(R.string.ty_scene_exception_tip_dev_offline))
            }

            SceneStatusType.SCENE_STATE_HAS_REMOVED->{
                setSubTitle(context.getString(R.string.ty_scene_exception_tip_dev_remove))
            }

            else->{
                // The count from getCanExecuteActionNum fills the format string, using the
                // device's default locale.
                setSubTitle(String.format(Locale.getDefault(),
                    context.getString(R.string.ty_scene_action_count),
                    smartScene.actions.getCanExecuteActionNum()))
                mTvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b2_n3))
            }
        }
    }

}
