/*
 * Shows a bottom-anchored dialog that offers two configuration modes, EZ and AP, each with a title
 * and an icon, and reports which one the user taps. The Builder collects optional titles and icon
 * URLs, inflates the layout and binds the views into the dialog's fields. It then styles the
 * window for tablet or phone, and only after that pushes the stored values into the views and
 * wires the tap listener. Blank titles leave the layout's own text in place, and blank icon URLs
 * fall back to bundled drawables loaded through Fresco.
 */
package com.tuya.smart.activator.ui.body.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.tuya.smart.activator.guide.api.constant.ConfigModeEnum
import com.tuya.smart.activator.ui.body.R
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.theme.config.util.ColorUtil
import com.tuya.smart.utils.DensityUtil
import com.tuya.smart.widget.TYSimpleDraweeView
import com.tuyasmart.stencil.utils.PadUtil

class SwitchActivatorWayDialog constructor(context: Activity) : Dialog(context) {
    /**
     * 选择ez模式的点击区域
     */
    private var ezContentView: View? = null

    /**
     * 选择ap模式的点击区域
     */
    private var apContentView: View? = null
    private var tvEzTitle: TextView? = null
    private var imgEzIcon: TYSimpleDraweeView? = null
    private var tvApTitle: TextView? = null
    private var imgApIcon: TYSimpleDraweeView? = null

    /**
     * 选择ap标题
     */
    private fun setApTitle(apTitle: String?) {
        // A null or blank title keeps whatever text the layout already holds.
        if (apTitle.isNullOrBlank()) return
        tvApTitle?.text = apTitle
    }

    /**
     * 选择ap图标
     */
    private fun setApIcon(apIcon: String?) {
        // Falls back to the bundled AP drawable when apIcon is null or blank.
        setImgURI(imgApIcon, apIcon, R.drawable.ty_activator_select_ap_mode)
    }

    /**
     * 选择ez标题
     */
    private fun setExTitle(ezTitle: String?) {
        if (ezTitle.isNullOrBlank()) return
        tvEzTitle?.text = ezTitle
    }

    /**
     * 选择ez图标
     */
    private fun setEzIcon(ezIcon: String?) {
        setImgURI(imgEzIcon, ezIcon, R.drawable.ty_activator_select_ez_mode)
    }

    /**
     * Builds a Fresco controller for the given URL or, when url is null or blank, for a resource
     * URI of defaultResId. Passing the old controller lets Fresco reuse it, and animated images
     * start on their own.
     */
    private fun setImgURI(img: TYSimpleDraweeView?, url: String?, @DrawableRes defaultResId: Int) {
        val defaultUri: Uri = UriUtil.getUriForResourceId(defaultResId)
        val uri = if (url.isNullOrBlank()) defaultUri else Uri.parse(url)
        val draweeController = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setOldController(img?.controller)
            .setAutoPlayAnimations(true)
            .build()
        // The controller is built even when the view was never bound, but it is only attached if
        // the view exists.
        img?.controller = draweeController
    }


    /**
     * 选择模式的监听
     */
    fun setSelectClickListener(dialog: Dialog, l: SelectClickListener?) {
        // Each area reports its own mode to the listener. A tap does not dismiss the dialog, so it
        // stays open unless the listener closes the dialog it is handed.
        ezContentView?.setOnClickListener {
            l?.onSelectClickListener(dialog, ConfigModeEnum.EZ)
        }
        apContentView?.setOnClickListener {
            l?.onSelectClickListener(dialog, ConfigModeEnum.AP)
        }
    }

    /**
     * Values set here are only stored and reach the views in createDialog; each setter returns
     * this for chaining.
     */
    class Builder(val context: Activity) {
        private var ezStatusTitle: String? = null
        private var ezStatusIconUrl: String? = null
        private var apStatusTitle: String? = null
        private var apStatusIconUrl: String? = null
        private var switchClickListener: SelectClickListener? = null

        /**
         * ap模式标题
         */
        fun setApTitle(apTitle: String?): Builder {
            this.apStatusTitle = apTitle
            return this
        }

        /**
         * ap模式图标
         */
        fun setApIcon(apIcon: String?): Builder {
            this.apStatusIconUrl = apIcon
            return this
        }

        /**
         * ez模式标题
         */
        fun setEzTitle(ezTitle: String?): Builder {
            this.ezStatusTitle = ezTitle
            return this
        }

        /**
         * ez模式图标
         */
        fun setEzIcon(ezIcon: String?): Builder {
            this.ezStatusIconUrl = ezIcon
            return this
        }

        /**
         * 切换模式点击监听
         */
        fun setSelectClickListener(l: SelectClickListener?): Builder {
            switchClickListener = l
            return this
        }

        /**
         * 创建对话框
         */
        fun createDialog(): SwitchActivatorWayDialog {
            val resId = R.layout.activator_switch_way_dialog
            val view = LayoutInflater.from(context)
                .inflate(resId, null, false)
            val dialog = SwitchActivatorWayDialog(context)
            // Content must be set before dialog.findViewById below, which searches the dialog's
            // window rather than the inflated view.
            dialog.setContentView(view)
            dialog.tvEzTitle = view.findViewById(R.id.tv_ez_title)
            dialog.imgEzIcon = view.findViewById(R.id.img_ez_icon)
            dialog.tvApTitle = view.findViewById(R.id.tv_ap_title)
            dialog.imgApIcon = view.findViewById(R.id.img_ap_icon)
            dialog.ezContentView = view.findViewById(R.id.view_ez_content)
            dialog.apContentView = view.findViewById(R.id.view_ap_content)
            val clRoot = dialog.findViewById<ConstraintLayout>(R.id.cl_root)
            view.findViewById<ImageView>(R.id.img_close).setOnClickListener {
                dialog.dismiss()
            }
            val window = dialog.window
            if (window != null) {
                val attr = window.attributes
                if (PadUtil.isPad()) {
                    // On tablets the width is the first entry of the pad popup size spec, and with
                    // BOTTOM gravity the y of 34dp raises the window above the bottom edge.
                    attr.width = PadUtil.getPadPopupSizeSpec(dialog.context)[0]
                    attr.y = DensityUtil.dip2px(dialog.context, 34F)
                    clRoot.setBackgroundResource(R.drawable.popup_land_switch_activator_way_bg)
                } else {
                    attr.width = ViewGroup.LayoutParams.MATCH_PARENT
                    clRoot.setBackgroundResource(R.drawable.popup_switch_activator_way_bg)
                }
                attr.gravity = Gravity.BOTTOM
                attr.windowAnimations = R.style.TYCommonActionSheetAnimation
                // Dim strength is the theme n8 colour's alpha scaled to 0..1; an alpha of 255
                // gives a dim of 1.0.
                attr.dimAmount = ColorUtil.alpha(TyTheme.B1().n8) / 255f
                window.attributes = attr
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // These must run after the view lookups above, or the null-safe setters would drop the
            // titles and icons.
            dialog.setApTitle(apStatusTitle)
            dialog.setApIcon(apStatusIconUrl)
            dialog.setExTitle(ezStatusTitle)
            dialog.setEzIcon(ezStatusIconUrl)
            // A null listener still installs click handlers, and taps then do nothing.
            dialog.setSelectClickListener(dialog, switchClickListener)
            return dialog
        }
    }

    /**
     * Implemented by the caller to receive the tapped mode, EZ or AP, together with the dialog it
     * came from.
     */
    interface SelectClickListener {
        /**
         * 选中模式回调
         * @param dialog 当前的弹窗
         * @param mode 选中的模式 见ConfigModeEnum
         */
        fun onSelectClickListener(dialog: Dialog, mode: ConfigModeEnum)

    }
}
