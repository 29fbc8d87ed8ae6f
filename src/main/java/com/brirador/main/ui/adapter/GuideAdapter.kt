/*
 * Banner adapter whose pages each load one image, given as a string, into iv_image of
 * main_item_guide through loadImageOriginal.
 */
package com.brirador.main.ui.adapter

import android.widget.ImageView
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.main.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 引导页：每页一张图片
 */
class GuideAdapter : BaseBannerAdapter<String>() {

    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        CommonBindingAdapters.loadImageOriginal(holder.findViewById<ImageView>(R.id.iv_image), data)
    }

    /**
     * Every view type uses the same layout.
     */
    override fun getLayoutId(viewType: Int) = R.layout.main_item_guide
}
