/*
 * Smart-home host screen: a ViewPager2 holds the three fragments and a bottom navigation bar picks
 * among them. Each tab selection calls onSelected, which moves the pager to that index.
 */
package com.brirador.tuya.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaActivityMainBinding
import com.brirador.tuya.ui.fragment.HomeFragment1
import com.brirador.tuya.ui.fragment.SceneFragment
import com.brirador.tuya.ui.fragment.UserFragment
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener

/**
 * 智能家居 (/tuya/TuYaHome): devices, scenes and me, switched by the bottom navigation.
 */
class TuYaHomeActivity : SmartLifeActivity(), SimpleTabItemSelectedListener {

    private lateinit var binding: TuyaActivityMainBinding

    /**
     * The order matches the bottom items, because tabs and pages are paired by index.
     */
    private val mFragmentList: List<Fragment> =
        listOf(HomeFragment1.newInstance(), SceneFragment.newInstance(), UserFragment.newInstance())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TuyaActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each page brings its own title bar.
        binding.tbMainTitle.visibility = View.GONE

        // Swiping is turned off, so only the bottom bar changes pages and the two stay in step.
        binding.cvContentView.isUserInputEnabled = false
        binding.cvContentView.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mFragmentList.size

            // Returns the prebuilt instance for the position rather than a new fragment.
            override fun createFragment(position: Int): Fragment = mFragmentList[position]
        }

        // One colour, given to all three items.
        val color = Color.parseColor("#7dbd6c")
        binding.bottomView.material()
            .dontTintIcon()
            .addItem(R.drawable.main_nav_home_off_ic, R.drawable.main_nav_home_on_ic, "首页", color)
            .addItem(R.drawable.tuya_nav_scene_off_ic, R.drawable.tuya_nav_scene_on_ic, "场景", color)
            .addItem(R.drawable.main_nav_me_off_ic, R.drawable.main_nav_me_on_ic, "我的", color)
            .build()
            .addSimpleTabItemSelectedListener(this)
    }

    override fun onSelected(index: Int, old: Int) {
        // false switches pages without the scroll animation, e.g. tapping 场景 (index 1) shows
        // SceneFragment at once.
        binding.cvContentView.setCurrentItem(index, false)
    }
}
