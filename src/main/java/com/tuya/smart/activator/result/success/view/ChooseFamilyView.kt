/*
 * Lays out a list of text entries as tappable chips that wrap onto new rows, and tracks a single
 * selected chip. setDataSource copies the entries and rebuilds one inflated TextView per entry
 * through initializeViews, styling the one at mSelectIndex as selected. onMeasure and onLayout
 * walk the children with the same row-wrapping rule, using PADDING_HOR between chips and
 * PADDING_VER between rows. A tap on a chip restyles the old and new selection, stores the new
 * index and reports it to the listener set through setOnClickListener.
 */
package com.tuya.smart.activator.result.success.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tuya.smart.activator.reslut.R
import kotlin.math.max

class ChooseFamilyView : ViewGroup, View.OnClickListener {

    companion object {
        /**
         * Raw pixel gaps, not converted from dp: the horizontal gap follows every chip, and the
         * vertical gap sits above the first row, between rows and below the last row.
         */
        private const val PADDING_HOR = 50
        private const val PADDING_VER = 30
    }

    private val mDataSource = mutableListOf<Entry>()

    /**
     * -1 means nothing is selected; any other value indexes both mDataSource and the child views,
     * which are built in the same order.
     */
    private var mSelectIndex = -1

    private var mListener: ((Int) -> Unit)? = null

    constructor(context: Context?) : super(context) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeViews()
    }

    /**
     * Rebuilds every child from scratch, so styling set by changeSelectedItem is replaced by the
     * style chosen here from mSelectIndex. When the constructors call it the list is still empty,
     * so it only clears the views.
     */
    private fun initializeViews() {
        removeAllViews()
        for (index in mDataSource.indices) {
            val entry = mDataSource[index]
            val itemView = View.inflate(context, R.layout.config_item_text_view, null) as TextView
            itemView.apply {
                text = entry.desc
                setOnClickListener(this@ChooseFamilyView)
                if (index == mSelectIndex) {
                    setBackgroundResource(R.drawable.config_text_view_shape2)
                    setTextColor(resources.getColor(R.color.ty_theme_color_m1_n1))
                } else {
                    setBackgroundResource(R.drawable.config_text_view_shape)
                    setTextColor(resources.getColor(R.color.ty_theme_color_b6_n3))
                }
            }
            addView(itemView)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = PADDING_VER
        var left = 0
        var bottom = 0
        for (index in mDataSource.indices) {
            val child = getChildAt(index)
            bottom = max(bottom, child.measuredHeight)
            // A chip wraps when it plus its trailing gap would reach the width. Example: width 300
            // with 100-wide chips; the first is placed at left 0, then the second sees
            // 150+100+50=300 >= 300 and starts a new row.
            if (left + child.measuredWidth + PADDING_HOR >= measuredWidth) {
                top = bottom + top + PADDING_VER
                left = 0
                bottom = 0
            }
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            left = left + child.measuredWidth + PADDING_HOR
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val count = childCount

        var top = PADDING_VER
        var left = 0
        var bottom = 0

        for (i in 0 until count) {
            val child = getChildAt(i)
            bottom = max(bottom, child.measuredHeight)
            if (left + child.measuredWidth + PADDING_HOR >= maxWidth) {
                top = bottom + top + PADDING_VER
                left = 0
                bottom = 0
            }
            left = left + child.measuredWidth + PADDING_HOR
            // After a wrap, bottom is 0, so it takes this chip's height so that the last row still
            // adds its height to the total.
            if (bottom == 0) {
                bottom = child.measuredHeight
            }
        }
        // Total height is the last row's top plus its height plus the bottom gap, raised to
        // minimumHeight if smaller; the width is always the full spec size.
        bottom = top + bottom + PADDING_VER
        if (bottom < minimumHeight) {
            setMeasuredDimension(maxWidth, minimumHeight)
        } else {
            setMeasuredDimension(maxWidth, bottom)
        }
    }

    override fun onClick(v: View) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child == v) {
                // Must run before mSelectIndex is updated, because it reads the old index to reset
                // that chip's style.
                changeSelectedItem(i)
                mSelectIndex = i
                mListener?.invoke(i)
                break
            }
        }
    }

    private fun changeSelectedItem(newPosition: Int) {
        // When nothing was selected (-1), there is no previous chip to reset.
        if (mSelectIndex != -1) {
            (getChildAt(mSelectIndex) as TextView).apply {
                setBackgroundResource(R.drawable.config_bind_text_view_shape)
            }
            (getChildAt(mSelectIndex) as TextView).apply {
                setTextColor(resources.getColor(R.color.ty_theme_color_b6_n3))
            }
        }
        (getChildAt(newPosition) as TextView).apply {
            setBackgroundResource(R.drawable.config_bind_text_view_shape2)
        }
        (getChildAt(newPosition) as TextView).apply {
            setTextColor(resources.getColor(R.color.ty_theme_color_m1_n1))
        }
    }

    fun setOnClickListener(listener: ((Int) -> Unit)?) {
        mListener = listener
    }

    /**
     * mSelectIndex is kept while it is still in range of the new list, so an earlier selection
     * index now refers to the new list; otherwise it is reset to -1.
     */
    fun setDataSource(newDataSource: List<Entry>) {
        mDataSource.clear()
        mDataSource.addAll(newDataSource)
        if (mSelectIndex >= mDataSource.size) {
            mSelectIndex = -1
        }
        initializeViews()
    }

    data class Entry(val desc: String, val isSelected: Boolean)
}
