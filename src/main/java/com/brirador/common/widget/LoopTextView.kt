/*
 * A ViewFlipper that rotates through pages of text, each page stacking up to mShowLines rows taken
 * in order from the data list. Callers set it up through the chainable setters and then call play.
 * play removes every child view, rebuilds the pages from the current data and starts flipping, so
 * interval and line-count changes apply only on the next play. Row TextViews are collected in data
 * order, so a click can report the index of its data item to the listener.
 */
package com.brirador.common.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.brirador.common.R

/**
 * 自己编写的跑马灯控件
 */
class LoopTextView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ViewFlipper(context, attrs) {
    //数据list
    private val mDataList = ArrayList<T>()

    //线性布局 list
    private val mLinearLayoutList = ArrayList<LinearLayout>()
    /**
     * Filled in data order while pages are built, so a TextView's index here equals the index of
     * its item in mDataList.
     */
    private val mTextViewList = ArrayList<TextView>()

    //是否允许自动播放
    private var mAutoPlay = true

    //翻页切换的时间间隔
    private var mInterval = 3000
    private var mListener: OnItemClickListener? = null
    private var mShowLines = 1
    /**
     * Non-positive values are ignored and the previous interval is kept.
     */
    fun setInterval(interval: Int): LoopTextView<T> {
        if (interval > 0) {
            mInterval = interval
        }
        return this
    }

    /**
     * Must stay positive because play divides the item count by it; non-positive values are
     * ignored.
     */
    fun setShowLines(showLines: Int): LoopTextView<T> {
        if (showLines > 0) {
            mShowLines = showLines
        }
        return this
    }

    fun setDataList(dataList: List<T>): LoopTextView<T> {
        mDataList.clear()
        mDataList.addAll(dataList)
        return this
    }

    fun setListener(listener: OnItemClickListener): LoopTextView<T> {
        mListener = listener
        return this
    }

    private fun setTextViewListener() {
        val size = mTextViewList.size
        for (i in 0 until size) {
            // The lambda reads mListener at click time, so a listener set after play is still
            // used; i is the data index.
            mTextViewList[i].setOnClickListener { mListener?.onItemClick(i) }
        }
    }

    fun play() {
        startAutoPlay()
    }

    private fun createTextView(context: Context, text: T): TextView {
        val textView = TextView(context)
        if (text is SpannableStringBuilder) {
            textView.text = text
        } else {
            textView.text = text.toString()
        }
        textView.textSize = 20f
        // Full width and wrapped height, with weight 1 so the rows on a page share the page height
        // equally.
        val params = LinearLayout.LayoutParams(-1, -2)
        params.weight = 1f
        textView.layoutParams = params
        textView.gravity = Gravity.CENTER_VERTICAL
        return textView
    }

    private fun createLinearLayout(context: Context): LinearLayout {
        val linearLayout = LinearLayout(context)
        val params = LinearLayout.LayoutParams(-1, -1)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.layoutParams = params
        return linearLayout
    }

    private fun createLinearLayout(context: Context, index: Int): LinearLayout {
        val linearLayout = createLinearLayout(context)
        for (i in 0 until mShowLines) {
            val temp = index + i
            // Skips positions past the end, so the last page may hold fewer rows than mShowLines.
            if (temp < mDataList.size) {
                val textView = createTextView(context, mDataList[temp])
                linearLayout.addView(textView)
                mTextViewList.add(textView)
            }
        }
        return linearLayout
    }

    private fun createLinearLayoutList(context: Context) {
        mLinearLayoutList.clear()
        // Number of full pages: for example, 5 items at 2 lines gives 2 pages (items 0–1 and 2–3),
        // and the remainder check below adds a third page holding item 4; an empty list builds no
        // pages.
        val size = mDataList.size / mShowLines
        for (i in 0 until size) {
            val linearLayout = createLinearLayout(context, i * mShowLines)
            mLinearLayoutList.add(linearLayout)
            addView(linearLayout)
        }
        if (mDataList.size % mShowLines != 0) {
            val linearLayout = createLinearLayout(context, size * mShowLines)
            mLinearLayoutList.add(linearLayout)
            addView(linearLayout)
        }
    }

    private fun clearLinearLayoutList() {
        mTextViewList.clear()
        mLinearLayoutList.clear()
        this.removeAllViews()
    }

    /**
     * 开始自动播放，由于setDataList可以用来刷新数据，
     * 所以有刷新数据的话，就需要重置视图
     */
    private fun startAutoPlay() {
        if (mAutoPlay) {
            // Clearing first keeps a later play, after setDataList, from appending duplicate
            // pages.
            clearLinearLayoutList()
            val context = context
            createLinearLayoutList(context)
            startFlipping()
            setInAnimation(context, R.anim.common_anim_up_in)
            setOutAnimation(context, R.anim.common_anim_up_out)
            isAutoStart = mAutoPlay
            flipInterval = mInterval
            setTextViewListener()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
