package com.brirador.core.ui.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 轮播图容器，BannerDelegate 向其中放入 ViewPager 与指示器
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
