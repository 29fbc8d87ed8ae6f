/*
 * Draws one NormalScene as a manual one-click card in its invalid state. The init block reads the
 * card's iconfont style once per holder. binding then calls setNormalLogic for the usual colour,
 * icon and title, and after that setInvalidLogic adds the invalid marker and tip. Last, binding
 * sets a click that passes the scene id to the shared listener.
 */
package com.tuya.smart.scene.home.invalid

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.InvalidManualItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.uibizcomponents.iconfonts.TYIconfontTextViewUtils
import com.tuya.smart.uibizcomponents.oneClickGo.bean.OneClickGoItemViewFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil

import java.util.Random

class InvalidManualViewHolder(private val binding: InvalidManualItemBinding,
                              private val onManualClickListener: OnInvalidManualClickListener
) :  RecyclerView.ViewHolder(binding.root) {
    /**
     * Fallback used when the card's feature has no non-empty iconfontStyle.
     */
    private var iconfontStyle = "default_iconfont"

    init {
        val card = binding.cardManual;
        if (card != null) {
            if (card.feature != null) {
                val fontStyle = card.feature.iconfontStyle
                if (fontStyle != null && fontStyle.isNotEmpty()) {
                    iconfontStyle = fontStyle
                }
            }
        }
    }

    fun binding(manualScene: NormalScene) {
        val card = binding.cardManual;
        setNormalLogic(manualScene)
        setInvalidLogic()
        // The listener is replaced on each bind, so a recycled card opens the scene it now shows.
        card.setOnClickListener {
            onManualClickListener.launchManualDetail(manualScene.id)
        }
    }

    private fun setInvalidLogic() {
        val card = binding.cardManual;
        val icon: TextView = card.mTvRightTopIcon
        // The attention glyph is looked up by name in the style read during init.
        TYIconfontTextViewUtils.setIconfont(icon, iconfontStyle, "smart_card_attention_IC4_N3")
        card.setActionNum(card.context.getString(R.string.ty_scene_invalid_tip))
    }

    /**
     * Picks the colour scheme from the sceneOneClick feature bean. When iconColorStyle is 1, the
     * scene colour tints the icon. Any other value, or a missing bean, fills the card background
     * with that colour and tints the icon white.
     */
    private fun setNormalLogic(manualScene: NormalScene) {
        val card = binding.cardManual;
        val featureBean: OneClickGoItemViewFeatureBean? = UIConfigUtil.getFeatureBean("sceneOneClick", OneClickGoItemViewFeatureBean::class.java)
        if (featureBean != null) {
            if (featureBean.iconColorStyle == 1) {
                // displayColor is stored without the leading '#', so 'AABBCC' is parsed as
                // '#AABBCC'. When it is empty, a colour is picked at random from indexes 0 to 11
                // of scene_bg, so the same scene may get a different colour on each bind.
                val color: Int = if (TextUtils.isEmpty(manualScene.displayColor)) {
                    Color.parseColor(card.getResources().getStringArray(R.array.scene_bg).get(Random().nextInt(12)))
                } else {
                    Color.parseColor("#" + manualScene.displayColor)
                }
                card.setSdvIcon(manualScene.coverIcon)
                // SRC_IN keeps the icon's shape and fills its pixels with the chosen colour.
                card.sdvIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            } else {
                if (TextUtils.isEmpty(manualScene.displayColor)) {
                    val bgColorTable: Array<String> = card.getResources().getStringArray(R.array.scene_bg)
                    card.setBackgroundColor(Color.parseColor(bgColorTable.get(Random().nextInt(12))))
                } else {
                    card.setBackgroundColor(Color.parseColor("#" + manualScene.displayColor))
                }
                // An empty coverIcon clears the icon a recycled card showed.
                card.setSdvIcon(manualScene.coverIcon)
                // The white tint keeps the icon visible over the coloured background.
                card.sdvIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        } else {
            if (TextUtils.isEmpty(manualScene.displayColor)) {
                val bgColorTable: Array<String> = card.getResources().getStringArray(R.array.scene_bg)
                card.setBackgroundColor(Color.parseColor(bgColorTable.get(Random().nextInt(12))))
            } else {
                card.setBackgroundColor(Color.parseColor("#" + manualScene.displayColor))
            }
            // An empty coverIcon clears the icon a recycled card showed.
            card.setSdvIcon(manualScene.coverIcon)
            // The white tint keeps the icon visible over the coloured background.
            card.sdvIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
        card.setTitle(manualScene.name)
    }

}
