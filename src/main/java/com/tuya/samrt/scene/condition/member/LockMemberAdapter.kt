/*
 * Shows LockDeviceMember rows, with changes diffed by LockMemberDiff. Each row is a
 * LockMemberViewHolder that is given the checkMember callback to report a member's Long id.
 */
package com.tuya.samrt.scene.condition.member

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.FamilyMemberItemBinding
import com.tuya.smart.scene.model.condition.LockDeviceMember

class LockMemberAdapter(private val checkMember: (Long) -> Unit) :
    ListAdapter<LockDeviceMember, RecyclerView.ViewHolder>(LockMemberDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LockMemberViewHolder(
            FamilyMemberItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            checkMember
        )

    /**
     * The cast holds because onCreateViewHolder creates only LockMemberViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LockMemberViewHolder).binding(getItem(position))
    }

}
