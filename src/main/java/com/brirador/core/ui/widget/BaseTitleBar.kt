/*
 * Shows a vertical title bar whose only child is the root of an inflated layout binding, sized to
 * the full width and to the dp_45 dimension in height. Every public setter writes straight into
 * one view of that binding and returns this, so calls can be chained in any order after
 * construction. Construction always goes through init(), and that first touch of the lazy binding
 * is what inflates and attaches the layout.
 */
package com.brirador.core.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.brirador.core.databinding.BaseTitleBarViewBinding
import dev.utils.app.ResourceUtils
import com.brirador.core.R

class BaseTitleBar : LinearLayout {

    /**
     * Inflated with no parent, so the root is not attached until init() adds it. Later reads reuse
     * the same instance.
     */
    val binding: BaseTitleBarViewBinding by lazy { BaseTitleBarViewBinding.inflate(LayoutInflater.from(context)) }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }


    /**
     * All four constructors call this exactly once, so the bar root is added once per instance.
     * The height comes from a dimension resource rather than from the inflated layout.
     */
    private fun init() {
        orientation = VERTICAL
        addView(binding.root, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ResourceUtils.getDimensionInt(R.dimen.dp_45)
        ))
    }

    /**
     * 设置标题
     */
    fun setTitle(title:String?): BaseTitleBar {
        binding.vidTitleTv.text = title
        return this
    }

    /**
     * 设置右侧文字标题
     */
    fun setRightText(title:String?): BaseTitleBar {
        binding.vidRightTv.text = title
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(resId: Int): BaseTitleBar {
        // Resolves the string resource, then goes through setTitle(String?), so both overloads set
        // the text the same way.
        return setTitle(ResourceUtils.getString(resId))
    }

    /**
     * 设置标题的颜色
     */
    fun setTitleColor(color: Int): BaseTitleBar {
        binding.vidTitleTv.setTextColor(color)
        return this
    }

    /**
     * 设置返回按钮监听
     */
    fun setBackListener(listener: OnClickListener): BaseTitleBar {
        // Each call replaces any earlier back listener.
        binding.vidBackIv.setOnClickListener(listener)
        return this
    }

    /**
     * 隐藏返回按钮
     */
    fun goneBackView(): BaseTitleBar {
        binding.vidBackIv.visibility = GONE
        return this
    }

    fun showRightView(): BaseTitleBar {
        binding.vidRightTv.visibility = VISIBLE
        return this
    }

    /**
     * GONE takes the right text out of layout as well as hiding it.
     */
    fun showRightViewGone(): BaseTitleBar {
        binding.vidRightTv.visibility = GONE
        return this
    }

    /**
     * 设置右边按钮监听
     */
    fun setRightListener(listener: OnClickListener): BaseTitleBar {
        // Clicks are bound to the right text view, so they only fire while it is shown.
        binding.vidRightTv.setOnClickListener(listener)
        return this
    }

    /**
     * 设置右边图标
     */
    fun setRightIcon(drawable: Drawable): BaseTitleBar {
        val imageView = AppCompatImageView(context)
        imageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // These padding values are raw pixels, not dp.
        imageView.setPadding(10, 10, 10, 10)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return this
    }

    /**
     * A view cannot be added while it still has a parent, so it is detached first. The cast
     * requires an existing ViewGroup parent and throws on a null one.
     */
    private fun addRightView(view: View) {
        val parent = view.parent as ViewGroup
        parent.removeView(view)
        addView(binding.vidRightLl, view, -1)
    }

    /**
     * Index -1 appends the view after the existing children of viewGroup.
     */
    private fun addView(viewGroup:ViewGroup, view: View, index: Int) {
        val parent = view.parent as ViewGroup
        parent.removeView(view)
        viewGroup.addView(view, index)
    }
}
