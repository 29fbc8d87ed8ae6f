/*
 * Builds a fixed footer: one centred line of text in the color_99 color, with dp_40 margins above
 * and below, created only through Builder.build().
 */
package com.brirador.home.ui.block

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.brirador.home.R

class BottomBlock(context: Context) : LinearLayout(context) {

    private fun initView() {

        val tvBottom = AppCompatTextView(context)
        tvBottom.text = "- 我是有底线的 -"
        tvBottom.setTextColor(ContextCompat.getColor(tvBottom.context, R.color.color_99))
        tvBottom.gravity = Gravity.CENTER
        // getDimension already returns pixels, so the size is set in PX. With the default SP unit
        // it would be scaled a second time.
        tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_12))
        val layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = resources.getDimension(R.dimen.dp_40).toInt()
        layoutParams.bottomMargin = resources.getDimension(R.dimen.dp_40).toInt()
        tvBottom.layoutParams = layoutParams
        addView(tvBottom)
    }

    class Builder(private val context: Context) {

        fun build() = BottomBlock(context).apply {
            initView()
        }
    }
}
