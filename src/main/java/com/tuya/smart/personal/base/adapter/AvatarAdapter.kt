/*
 * Binds a list of default avatars to rows, each showing the last path segment of its picture's
 * address. updateList swaps in a new list and redraws everything. Each bind marks its row selected
 * when the position equals currentSelectIndex, and gives the row a new AvatarItemClickListener
 * holding this adapter and the holder.
 */
package com.tuya.smart.personal.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.personal.R
import com.tuya.smart.personal.base.bean.AvaterBeanResult

/** The default avatars, each by its picture's name; one may be selected (currentSelectIndex, -1 for none). */
class AvatarAdapter(private val context: Context) : RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder>() {
    var currentSelectIndex = -1
    /**
     * updateList stores the caller's list itself, not a copy.
     */
    var list: MutableList<AvaterBeanResult.AvatarBean> = ArrayList()

    fun updateList(data: MutableList<AvaterBeanResult.AvatarBean>) {
        list = data
        notifyDataSetChanged()
    }

    class AvatarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_avatar_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        return AvatarViewHolder(LayoutInflater.from(context).inflate(R.layout.personal_item_avatar, parent, false))
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        // substringAfterLast('/') turns "a/b/c.png" into "c.png" and returns the whole string when
        // there is no slash; a null uri leaves the text null.
        holder.name.text = list[position].getUri()?.substringAfterLast('/')
        // Rows are recycled, so the selected state is set on every bind, both on and off.
        holder.itemView.isSelected = position == currentSelectIndex
        holder.itemView.setOnClickListener(AvatarItemClickListener(this, holder))
    }

    override fun getItemCount(): Int = list.size
}
