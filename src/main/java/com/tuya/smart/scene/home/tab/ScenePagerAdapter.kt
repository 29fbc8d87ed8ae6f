/*
 * Gives the scene tab's view pager its two pages, held by the hosting fragment's child fragment
 * manager. Only the page on screen is resumed; the other one stays started.
 */
package com.tuya.smart.scene.home.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.automation.AutomationListFragment
import com.tuya.smart.scene.home.manual.ManualListFragment

/** The scene tab's two pages: automations (0) and tap-to-run scenes (1). */
class ScenePagerAdapter(private val fragment: Fragment) :
    FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    /**
     * Any position other than 0 gives the tap-to-run list. The pager asks for a page only when it
     * holds no fragment for that position yet.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) AutomationListFragment.newInstance() else ManualListFragment()

    override fun getPageTitle(position: Int): CharSequence =
        fragment.getString(if (position == 0) R.string.ty_automatic else R.string.scene_ui_one_click_excute)
}
