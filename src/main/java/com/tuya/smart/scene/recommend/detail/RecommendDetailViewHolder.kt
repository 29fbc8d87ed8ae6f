/*
 * Fills a shared detail row from either a scene condition or a scene action and routes its taps to
 * OnRecommendClickListener. Each bind method sets the icon, title, caption and trailing arrow, and
 * then may hand off to showShoppingDevice. That method swaps the trailing area for a shopping view
 * and the caption for a warning when no device is found but a product id is known. Later steps
 * overwrite a caption set earlier, so the order of steps decides which text a row shows.
 */
package com.tuya.smart.scene.recommend.detail

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.business.extensions.subtitle
import com.tuya.smart.scene.business.extensions.title
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.getDeviceTypeActionArray
import com.tuya.smart.scene.model.constant.getDeviceTypeConditionArray
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.databinding.GoShoppingDeviceLayoutBinding
import com.tuya.smart.scene.recommend.databinding.RecommendDetailItemBinding
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.widget.util.TintDrawableUtil

class RecommendDetailViewHolder(
    private val binding: RecommendDetailItemBinding,
    private val onRecommendClickListener: OnRecommendClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindingCondition(sceneCondition: SceneCondition) {
        binding.cellRecommendItem.apply {
            setShowIcon(true)
            titleView?.maxLines = 1
            titleView?.ellipsize = TextUtils.TruncateAt.END
            // The info type is set to 3 on every bind, so a recycled row that showShoppingDevice
            // switched to type 4 starts from 3 again.
            setInfoType(3)
            iconView?.hierarchy?.setPlaceholderImage(R.drawable.scene_ic_device)

            ContextCompat.getDrawable(context, R.drawable.ty_common_cell_ic_arrow_24dp)
                ?.run {
                    // Conditions with entityType 99 get no trailing arrow, and all others get the
                    // arrow tinted with the theme color.
                    setInfoFunctionButtonImage(
                        if (sceneCondition.entityType == 99) null else TintDrawableUtil.tintDrawable(
                            this,
                            ContextCompat.getColor(
                                context,
                                R.color.ty_theme_color_b6_n6
                            )
                        )
                    )
                }
            setTitle(sceneCondition.title(context))
            setCaption(sceneCondition.subtitle(context))
            // A cloud icon is used when present, and otherwise the local icon is used.
            if (sceneCondition.getCloudIcon() != null) {
                setIcon(sceneCondition.getCloudIcon())
            } else {
                setIcon(sceneCondition.getLocalIcon())
            }

            // Runs after the title, caption and icon are set, so its shopping view and warning
            // caption replace what was set above.
            if (getDeviceTypeConditionArray().contains(sceneCondition.entityType)) {
                showShoppingDevice(sceneCondition.entityId, sceneCondition.productId)
            }

            // bindingAdapterPosition is read when the tap happens, so the reported index follows
            // later changes to the list.
            binding.root.setOnClickListener {
                onRecommendClickListener.onConditionClick(bindingAdapterPosition)
            }
        }
    }


    fun bindingAction(sceneAction: SceneAction) {
        binding.cellRecommendItem.apply {
            setShowIcon(true)
            setInfoType(3)
            // Clears any listener left from an earlier bind, since only the voice and SMS branch
            // below sets a real one.
            setOnInfoFunctionButtonClickListener { }
            titleView?.maxLines = 1
            titleView?.ellipsize = TextUtils.TruncateAt.END

            ContextCompat.getDrawable(context, R.drawable.ty_common_cell_ic_arrow_24dp)
                ?.run {
                    setInfoFunctionButtonImage(
                        TintDrawableUtil.tintDrawable(
                            this,
                            ContextCompat.getColor(context, R.color.ty_theme_color_b6_n6)
                        )
                    )
                }

            setTitle(sceneAction.title(context))
            setCaption(sceneAction.subtitle(context))
            if (sceneAction.getCloudIcon() != null) {
                setIcon(sceneAction.getCloudIcon())
            } else {
                setIcon(sceneAction.getLocalIcon())
            }

            // For mobileVoiceSend and smsSend actions, the trailing button becomes a shopping cart
            // that reports the executor.
            if (sceneAction.actionExecutor == "mobileVoiceSend" || sceneAction.actionExecutor == "smsSend") {
                setOnInfoFunctionButtonClickListener {
                    onRecommendClickListener.onShoppingService(sceneAction.actionExecutor)
                }
                setInfoFunctionButtonImage(R.drawable.scene_ic_shopping_cart)
                sceneAction.actionDisplayNew?.let {
                    // The package_has_expired entry is preferred over voice_package_has_expired,
                    // and only the first string of the list is shown.
                    val list = it["package_has_expired"] ?: it["voice_package_has_expired"]
                    list?.let { strings ->
                        val message = context.getString(R.string.scene_push_message_open)
                        val content = message + " " + strings[0]
                        val ss = SpannableString(content)
                        // The color span starts at message.length, so it covers the space and the
                        // appended text; for message "Open" and string "A", the content "Open A"
                        // is colored from index 4 to 6.
                        ss.setSpan(
                            ForegroundColorSpan(TyTheme.m2),
                            message.length,
                            content.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Replaces the caption that was set from subtitle above.
                        setCaption(ss)
                    }
                }
            }

            // Checked after the shopping-cart branch, so a missing device's warning replaces the
            // expired-package caption.
            if (getDeviceTypeActionArray().contains(sceneAction.actionExecutor)) {
                showShoppingDevice(sceneAction.entityId, sceneAction.productId)
            }

            binding.root.setOnClickListener {
                onRecommendClickListener.onActionClick(bindingAdapterPosition)
            }
        }
    }

    /**
     * Acts only when DeviceUtil.getDevice returns null for deviceId and productId is not blank;
     * otherwise the row keeps what the bind method set.
     */
    private fun showShoppingDevice(deviceId: String, productId: String?) {
        if (DeviceUtil.getDevice(deviceId) == null && !productId.isNullOrBlank()) {
            binding.cellRecommendItem.apply {
                setInfoType(4)
                // Inflated with no parent and then added to the row through setInfoCustomView.
                val goShoppingBinding = GoShoppingDeviceLayoutBinding.inflate(
                    LayoutInflater.from(context), null, false
                )

                goShoppingBinding.root.setOnClickListener {
                    if(productId != null){
                        onRecommendClickListener.onShoppingDevice(productId)
                    }
                }
                setInfoCustomView(goShoppingBinding.root)
                // The whole tip string, from index 0 to its length, is colored with color_FFA000.
                val content = context.getString(R.string.ty_no_device_tip)
                val spannableString = SpannableString(content)
                val foregroundColorSpan =
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FFA000))
                spannableString.setSpan(
                    foregroundColorSpan,
                    0,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setCaption(spannableString)
            }
        }
    }
}
