package com.tuya.smart.scene.business.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/** Told of each item of a list that comes into view (at least half of it shown). */
interface OnItemExposeListener {
    fun onItemViewVisible(isVisible: Boolean, position: Int)
}

/**
 * Watches a list for items coming into view, after each layout and each scroll that comes to rest. An item is
 * reported once while it stays in view, and again after it has left and come back.
 */
class ExposeUtil {
    private val shown = mutableSetOf<Int>()

    fun setRecyclerItemExposeListener(recyclerView: RecyclerView, listener: OnItemExposeListener) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) report(recyclerView, listener)
            }
        })
        val onLayout = ViewTreeObserver.OnGlobalLayoutListener { report(recyclerView, listener) }
        val onAttach = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(onLayout)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(onLayout)
            }
        }
        if (recyclerView.isAttachedToWindow) recyclerView.viewTreeObserver.addOnGlobalLayoutListener(onLayout)
        recyclerView.addOnAttachStateChangeListener(onAttach)
    }

    private fun report(recyclerView: RecyclerView, listener: OnItemExposeListener) {
        val visible = mutableSetOf<Int>()
        val rect = Rect()
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && child.getLocalVisibleRect(rect)
                && rect.height() * 2 >= child.height && rect.width() * 2 >= child.width) {
                visible.add(position)
            }
        }
        shown.retainAll(visible)
        for (position in visible.sorted()) {
            if (shown.add(position)) listener.onItemViewVisible(true, position)
        }
    }
}
