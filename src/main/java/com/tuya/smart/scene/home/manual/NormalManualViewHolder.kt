/*
 * Fills one manual-scene card when it is bound. It first sets the colours, icon and title, then
 * sets the top-right icon and the subtitle from the scene's status, then attaches click handlers.
 * Tapping the top-right icon opens the scene detail and tapping the card runs the scene, both
 * passing the scene id to OnManualClickListener. The iconfont style is read once from the card's
 * feature when the holder is built and is used on every bind.
 */
package com.tuya.smart.scene.home.manual

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCanExecuteActionNum
import com.tuya.smart.scene.business.extensions.sceneStatusType
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.NormalManualItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.uibizcomponents.iconfonts.TYIconfontTextViewUtils
import com.tuya.smart.uibizcomponents.oneClickGo.bean.OneClickGoItemViewFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import java.util.Locale
import java.util.Random

class NormalManualViewHolder(
    private val binding: NormalManualItemBinding,
    private val onManualClickListener: OnManualClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This style name is used when the card's feature gives no style or an empty one.
     */
    private var iconfontStyle = "default_iconfont"

    init {
        val cardManual = binding.cardManual
        if (null != cardManual && cardManual.feature != null) {
            val iconfontStyle = cardManual.feature.getIconfontStyle()
            // An empty style string keeps the default.
            if (iconfontStyle != null && iconfontStyle.length > 0) {
                this.iconfontStyle = iconfontStyle
            }
        }
    }


    /**
     * A recycled holder is bound again for another scene, so every step here sets its view state
     * again instead of relying on what the card showed before.
     */
    fun binding(manualScene: NormalScene) {
        val cardManual = binding.cardManual
        setNormalLogic(manualScene)
        setExceptionLogic(manualScene)


        // New listeners are set on each bind so they use the current scene's id, not the id of the
        // scene bound earlier.
        cardManual.mTvRightTopIcon.setOnClickListener {
            onManualClickListener.launchManualDetail(manualScene.id)
        }

        cardManual.setOnClickListener {
            onManualClickListener.executeManual(manualScene.id)
        }
    }


    private fun setNormalLogic(manualScene: NormalScene) {
        val cardManual = binding.cardManual
        // The "sceneOneClick" UI config picks the colouring. With no feature bean, the code does
        // the same as for any icon colour style other than 1.
        val featureBean =
            UIConfigUtil.getFeatureBean(
                "sceneOneClick",
                OneClickGoItemViewFeatureBean::class.java
            )
        if (featureBean != null) {
            // Style 1 tints the icon with the scene color and leaves the background as is.
            // displayColor is hex without '#', e.g. "FF8800" becomes "#FF8800"; an empty one takes
            // a palette colour, as the background below does. parseColor throws
            // IllegalArgumentException on a malformed value.
            if (featureBean.iconColorStyle == 1) {
                val displayColor = if (TextUtils.isEmpty(manualScene.displayColor)) {
                    val colors = cardManual.resources.getStringArray(R.array.scene_bg)
                    // nextInt(12) gives an index from 0 to 11, so the scene_bg array needs at
                    // least 12 entries. A new colour is drawn on every bind, so a card without a
                    // display colour can change colour when it is shown again.
                    Color.parseColor(colors[Random().nextInt(12)])
                } else {
                    Color.parseColor("#" + manualScene.displayColor)
                }
                cardManual.setSdvIcon(manualScene.coverIcon)
                cardManual.sdvIcon.setColorFilter(displayColor, PorterDuff.Mode.SRC_IN)
            } else {
                // Without a display color, pick a random background from the scene palette
                if (TextUtils.isEmpty(manualScene.displayColor)) {
                    val colors = cardManual.resources.getStringArray(R.array.scene_bg)
                    cardManual.setBackgroundColor(Color.parseColor(colors[Random().nextInt(12)]))
                } else {
                    cardManual.setBackgroundColor(Color.parseColor("#" + manualScene.displayColor))
                }

                // An empty coverIcon clears the icon a recycled card showed.
                cardManual.setSdvIcon(manualScene.coverIcon)
                // The white tint keeps the icon visible over the coloured background.
                cardManual.sdvIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        } else {
            // This repeats the non-style-1 branch above, with a random palette background, the
            // cover icon and a white tint.
            if (TextUtils.isEmpty(manualScene.displayColor)) {
                val colors = cardManual.resources.getStringArray(R.array.scene_bg)
                cardManual.setBackgroundColor(Color.parseColor(colors[Random().nextInt(12)]))
            } else {
                cardManual.setBackgroundColor(Color.parseColor("#" + manualScene.displayColor))
            }

            // An empty coverIcon clears the icon a recycled card showed.
            cardManual.setSdvIcon(manualScene.coverIcon)
            // The white tint keeps the icon visible over the coloured background.
            cardManual.sdvIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }

        // The title is set the same way in every branch.
        cardManual.setTitle(manualScene.name)
    }

    private fun setExceptionLogic(manualScene: NormalScene) {
        val cardManual = binding.cardManual
        // The status comes from the sceneStatusType extension on the scene and decides both the
        // top-right icon and the subtitle.
        val sceneStatusType = manualScene.sceneStatusType()
        when (sceneStatusType) {
            // Offline and removed scenes both show the attention icon with a warning text where
            // the action count would be, and every other status shows the edit icon and the count.
            SceneStatusType.SCENE_STATE_HAS_OFFLINE -> {
                // Here setActionNum gets a string resource id, while the default branch passes
                // already formatted text.
                cardManual.setActionNum(R.string.ty_scene_exception_tip_dev_offline)
                TYIconfontTextViewUtils.setIconfont(
                    cardManual.mTvRightTopIcon,
                    iconfontStyle,
                    "smart_card_attention_IC4_N3"
                )
            }
            SceneStatusType.SCENE_STATE_HAS_REMOVED -> {
                cardManual.setActionNum(R.string.ty_scene_exception_tip_dev_remove)
                TYIconfontTextViewUtils.setIconfont(
                    cardManual.mTvRightTopIcon,
                    iconfontStyle,
                    "smart_card_attention_IC4_N3"
                )
            }
            else -> {
                TYIconfontTextViewUtils.setIconfont(
                    cardManual.mTvRightTopIcon,
                    iconfontStyle,
                    "card_edit_IC3_N3"
                )
                // The count comes from getCanExecuteActionNum on the scene's actions and goes into
                // the placeholder of the action count string. For example, 3 fills it with 3,
                // formatted for the device's default locale.
                val actionCount = String.format(
                    Locale.getDefault(),
                    cardManual.context.getString(R.string.ty_scene_action_count),
                    manualScene.actions.getCanExecuteActionNum()
                )
                cardManual.setActionNum(actionCount)
            }
        }
    }
}
