/*
 * A RecyclerView that wraps any adapter it is given so that inflated footer views follow the real
 * items. The footer list is shared with the wrapper, and data changes in the real adapter are
 * forwarded at the same positions. Each footer gets its own view type, counted down from a large
 * negative base.
 */
package com.brirador.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 可加尾部视图的 RecyclerView：设置的 Adapter 被包一层，尾部视图排在数据之后
 */
class WrapRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val footers = ArrayList<View>()
    private var wrapAdapter: WrapAdapter? = null

    override fun setAdapter(adapter: Adapter<*>?) {
        @Suppress("UNCHECKED_CAST")
        wrapAdapter = (adapter as Adapter<ViewHolder>?)?.let { WrapAdapter(it, footers) }
        super.setAdapter(wrapAdapter)
    }

    /**
     * 加入布局为 layoutId 的尾部视图并返回它
     */
    fun addFooterView(layoutId: Int): View {
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        footers.add(view)
        wrapAdapter?.notifyDataSetChanged()
        return view
    }

    private class WrapAdapter(val real: Adapter<ViewHolder>, val footers: List<View>) : Adapter<ViewHolder>() {

        init {
            real.registerAdapterDataObserver(object : AdapterDataObserver() {
                override fun onChanged() = notifyDataSetChanged()
                // Real items come first, so their positions are identical in the wrapper and are
                // forwarded unchanged.
                override fun onItemRangeChanged(start: Int, count: Int) = notifyItemRangeChanged(start, count)
                override fun onItemRangeInserted(start: Int, count: Int) = notifyItemRangeInserted(start, count)
                override fun onItemRangeRemoved(start: Int, count: Int) = notifyItemRangeRemoved(start, count)
                // The adapter's notifyItemMoved reports a count of one, so from and to are enough.
                override fun onItemRangeMoved(from: Int, to: Int, count: Int) = notifyItemMoved(from, to)
            })
        }

        override fun getItemCount() = real.itemCount + footers.size

        /**
         * With 3 real items, position 4 is footer 1 and gets type FOOTER_TYPE - 1, which
         * onCreateViewHolder turns back into index 1. Real view types must stay above FOOTER_TYPE.
         */
        override fun getItemViewType(position: Int): Int =
            if (position < real.itemCount) real.getItemViewType(position) else FOOTER_TYPE - (position - real.itemCount)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            if (viewType <= FOOTER_TYPE) object : ViewHolder(footers[FOOTER_TYPE - viewType]) {}
            else real.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Footers are not bound; they show as inflated.
            if (position < real.itemCount) real.onBindViewHolder(holder, position)
        }

        companion object {
            const val FOOTER_TYPE = Int.MIN_VALUE / 2
        }
    }
}
