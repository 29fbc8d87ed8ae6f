/*
 * Callbacks an adapter implements to react to item drags. ItemDragTouchHelperCallback calls
 * onItemMove, onItemSelect and onItemClear with the affected view holders.
 */
package com.brirador.core.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * 拖动、移除、添加条目的回调，由 ItemDragTouchHelperCallback 调用
 */
interface ItemTouchHelperAdapter {
    fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)

    fun onItemDissmiss(source: RecyclerView.ViewHolder)

    fun onItemAdd(source: RecyclerView.ViewHolder)

    fun onItemSelect(source: RecyclerView.ViewHolder)

    fun onItemClear(source: RecyclerView.ViewHolder)
}
