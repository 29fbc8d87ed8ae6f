/*
 * Supplies the guide's pages from a map keyed by position.
 */
package com.tuya.smart.scene.construct.guide

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ConstructPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    /**
     * Each page fragment is created only when its position is requested.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { ConstructConditionFragment() },
        1 to { ConstructExecuteFragment() }
    )

    override fun createFragment(position: Int): Fragment =
        tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()

    /**
     * Reports one page, so ViewPager2 only asks for position 0.
     */
    override fun getItemCount(): Int = 1

}
