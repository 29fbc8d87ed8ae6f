/*
 * A Dialog whose content is an inflated layout, set up through Builder. The builder records texts,
 * click listeners, corner, width, gravity, animation and cancel settings, and build applies them
 * in one pass to a new dialog. getView finds child views by id and caches them, and it only works
 * after build has set the content view.
 */
package com.brirador.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.brirador.core.dialog.listener.OnDialogClickListener

/**
 * 自定义布局的对话框，由 Builder 创建
 */
class AlertDialog private constructor(context: Context) : Dialog(context) {

    private lateinit var mContentView: View

    private val mViews = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        // Each id is looked up once, and later calls come from the cache. A missing id is stored
        // as null, so it is searched again the next time.
        var view = mViews.get(viewId)
        if (view == null) {
            view = mContentView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        return view as T
    }

    class Builder(private val context: Context) {
        private var layoutId = 0
        /**
         * These are ordered lists, so every call for an id is applied in turn and the last text
         * wins.
         */
        private val texts = mutableListOf<Pair<Int, CharSequence?>>()
        private val clickListeners = mutableListOf<Pair<Int, OnDialogClickListener>>()
        private var corner = 0
        private var widthPercent = 0f
        private var fullScreen = false
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private var animation = 0
        private var gravity = Gravity.CENTER
        private var dismissListener: DialogInterface.OnDismissListener? = null

        fun setContentView(layoutId: Int) = apply { this.layoutId = layoutId }

        fun setText(viewId: Int, text: CharSequence?) = apply { texts.add(viewId to text) }

        fun setOnClickListener(viewId: Int, listener: OnDialogClickListener) =
            apply { clickListeners.add(viewId to listener) }

        /**
         * 圆角半径（px），背景为白色
         */
        fun setCorner(corner: Int) = apply { this.corner = corner }

        /**
         * 宽度占屏幕宽度的比例
         */
        fun setWidthPercent(percent: Float) = apply { widthPercent = percent }

        fun setFullScreen() = apply { fullScreen = true }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

        fun setAnimation(styleId: Int) = apply { animation = styleId }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener) = apply { dismissListener = listener }

        fun build(): AlertDialog {
            val dialog = AlertDialog(context)
            // Window features must be requested before setContentView, so this call comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.mContentView = LayoutInflater.from(dialog.context).inflate(layoutId, null, false)
            dialog.setContentView(dialog.mContentView)
            texts.forEach { (id, text) -> dialog.getView<TextView>(id).text = text }
            // Each view click is passed to the listener together with the dialog, so the listener
            // can dismiss it.
            clickListeners.forEach { (id, listener) ->
                dialog.getView<View>(id).setOnClickListener { v -> listener.onClick(dialog, v) }
            }
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dismissListener?.let { dialog.setOnDismissListener(it) }
            // This background replaces the theme's: white with the chosen corner radius, or
            // transparent in full-screen mode so the layout draws its own.
            dialog.window?.let { window ->
                window.setBackgroundDrawable(GradientDrawable().apply {
                    setColor(if (fullScreen) Color.TRANSPARENT else Color.WHITE)
                    cornerRadius = corner.toFloat()
                })
                window.setGravity(gravity)
                if (animation != 0) window.setWindowAnimations(animation)
                val params = window.attributes
                // Full screen takes precedence over widthPercent, and with neither set the window
                // keeps its theme width. For example, a screen 1080 px wide with widthPercent 0.8
                // gives a width of 864 px.
                when {
                    fullScreen -> {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    widthPercent > 0 -> params.width =
                        (context.resources.displayMetrics.widthPixels * widthPercent).toInt()
                }
                // Writing the attributes back applies the size changes to the window.
                window.attributes = params
            }
            return dialog
        }
    }
}
