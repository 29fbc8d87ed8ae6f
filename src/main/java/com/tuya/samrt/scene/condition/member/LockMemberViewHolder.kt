/*
 * Binds one lock member into a row and reports taps by user id. LockMemberDiff lets a list adapter
 * match rows by user id and redraw only the rows whose member changed.
 */
package com.tuya.samrt.scene.condition.member

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.FamilyMemberItemBinding
import com.tuya.smart.scene.model.condition.LockDeviceMember

/** A member row: the name and a check mark; a tap chooses the member. */
class LockMemberViewHolder(
    private val itemBinding: FamilyMemberItemBinding,
    private val checkMember: (Long) -> Unit
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun binding(member: LockDeviceMember) {
        // A null user name shows as an empty title.
        itemBinding.cellFamilyMember.setTitle(member.userName ?: "")
        itemBinding.cellFamilyMember.setInfoFunctionButtonImage(ContextCompat.getDrawable(itemView.context,
            if (member.isChecked) R.drawable.scene_ic_checkbox_checked else R.drawable.scene_ic_checkbox_uncheck))
        // The holder does not change the member. Whoever owns checkMember decides the new checked
        // state and rebinds.
        itemView.setOnClickListener { checkMember(member.userId) }
    }
}

object LockMemberDiff : DiffUtil.ItemCallback<LockDeviceMember>() {
    /**
     * Identity is by userId, so a member copied with a new checked flag is still the same row.
     */
    override fun areItemsTheSame(oldItem: LockDeviceMember, newItem: LockDeviceMember) = oldItem.userId == newItem.userId
    override fun areContentsTheSame(oldItem: LockDeviceMember, newItem: LockDeviceMember) = oldItem == newItem
}
