/*
 * Configures a two-tab custom bottom bar on the given PageNavigationView, with home and "mine"
 * tabs built as SpecialTab views, and supplies the two pages reached through ARouter. The init
 * block builds the NavigationController, makes the bar transparent and 68 dp tall, then attaches
 * the caller's listener. getFragments returns pages in the same order as the tabs.
 */
package com.brirador.main.ui

import android.graphics.Color

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.brirador.common.widget.SpecialTab
import com.brirador.common.widget.SpecialTabRound
import com.brirador.core.app.AppContext
import com.brirador.main.R

import dev.utils.app.ResourceUtils
import dev.utils.app.SizeUtils

import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener

/**
 * Description:    Tab配置
 */
class BTBottomTab(
        val view: PageNavigationView,
        listener: SimpleTabItemSelectedListener) : IBottomTab {

    private var mNavigationController: NavigationController
    init {
        // Icons come from mipmap resources; each newItem call yields a tab with gray text that
        // turns to the common main color when checked.
        mNavigationController = view.custom()
                .addItem(newItem(R.mipmap.main_nav_home_off_ic, R.mipmap.main_nav_home_on_ic, "首页"))
                .addItem(newItem(R.mipmap.main_nav_me_off_ic, R.mipmap.main_nav_me_on_ic, "我的"))
                .build()

        view.setBackgroundColor(ResourceUtils.getColor(com.brirador.core.R.color.transparent))
        // Converted to pixels for the screen density, e.g. 68 dp becomes 136 px at density 2.0;
        // the view must already have layout params.
        view.layoutParams.height = SizeUtils.dipConvertPx(68f)
        mNavigationController.addSimpleTabItemSelectedListener(listener)
    }

    /**
     * Returns new fragment instances each time; an ARouter path that gives null or a non-Fragment
     * makes the cast throw.
     */
    override fun getFragments(): MutableList<Fragment> {
        val fragments = mutableListOf<Fragment>()
        val homeFragment = ARouter.getInstance().build("/home/Home").navigation() as Fragment
        val mineFragment = ARouter.getInstance().build("/user/PersonalCenter").navigation() as Fragment
        fragments.add(homeFragment)
        fragments.add(mineFragment)
        return fragments
    }

    override fun getNavigationController(): NavigationController {
        return mNavigationController
    }

    private fun newItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        val normalItemView = SpecialTab(AppContext.context())
        normalItemView.initialize(drawable, checkedDrawable, text)
        normalItemView.setTextDefaultColor(Color.GRAY)
        normalItemView.setTextCheckedColor(ResourceUtils.getColor(R.color.common_main_color))
        return normalItemView
    }

    private fun newRoundItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        val tab = SpecialTabRound(AppContext.context())
        tab.initialize(drawable, checkedDrawable, text)
        tab.setTextDefaultColor(Color.GRAY)
        tab.setTextCheckedColor(ResourceUtils.getColor(R.color.common_main_color))
        return tab
    }
}
