package com.tuya.smart.personal.base.adapter

import android.view.View

/**
 * Toggles the selection of the clicked avatar: clicking the selected item clears the selection.
 */
internal class AvatarItemClickListener(
    private val adapter: AvatarAdapter,
    private val holder: AvatarAdapter.AvatarViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {

        // Clicking the selected item sets the index to -1, which clears the selection.
        if (holder.layoutPosition == adapter.currentSelectIndex) {
            adapter.currentSelectIndex = -1
        } else {
            adapter.currentSelectIndex = holder.layoutPosition
        }
        // The same list is handed back so the views redraw with the new index.
        adapter.updateList(adapter.list)
    }

}
