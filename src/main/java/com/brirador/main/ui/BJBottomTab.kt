/*
 * Builds a five-item custom bottom navigation bar on the given PageNavigationView and supplies
 * pages for it, mostly created through ARouter paths. The init block creates every tab view with
 * newItem or newRoundItem, makes the bar transparent and sets its height, then registers the
 * caller's listener. The built NavigationController is kept for getNavigationController.
 * getFragments creates new page instances on each call.
 */
package com.brirador.main.ui

import android.graphics.Color

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.brirador.common.ui.fragment.BrowserFragment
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
class BJBottomTab(view: PageNavigationView, listener: SimpleTabItemSelectedListener) : IBottomTab {

    /**
     * Assigned once in init; every later caller gets this same controller through
     * getNavigationController.
     */
    private var mNavigationController: NavigationController

    init {
        mNavigationController = view.custom()
                .addItem(newItem(R.drawable.main_nav_home_off_ic, R.drawable.main_nav_home_on_ic, "悦居社区"))
                .addItem(newItem(R.drawable.main_nav_shop_off_ic, R.drawable.main_nav_shop_on_ic, "商城"))
                .addItem(newRoundItem(R.drawable.main_nav_open_door_on_ic, R.drawable.main_nav_open_door_on_ic, "一键开门"))
                .addItem(newItem(R.drawable.main_ic_daikaifa, R.drawable.main_ic_daikaifa, "待开发"))
                .addItem(newItem(R.drawable.main_nav_me_off_ic, R.drawable.main_nav_me_on_ic, "个人中心"))
                .build()

        view.setBackgroundColor(ResourceUtils.getColor(com.brirador.core.R.color.transparent))
        // dipConvertPx turns 68 dp into pixels for the screen density, e.g. 204 px at density 3.0;
        // view.layoutParams must already exist, so the view has to come from an inflated layout.
        view.layoutParams.height = SizeUtils.dipConvertPx(68f)
        mNavigationController.addSimpleTabItemSelectedListener(listener)
    }

    /**
     * Builds a new list on each call: home and personal-center pages come from ARouter and are
     * cast to Fragment, so a path that yields null or a non-Fragment throws here; the middle page
     * is a BrowserFragment.
     */
    override fun getFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        val homeFragment = ARouter.getInstance().build("/home/Home").navigation() as Fragment
        //web
        val securityFragment = BrowserFragment.newInstance("")
        val mineFragment = ARouter.getInstance().build("/user/PersonalCenter").navigation() as Fragment
        fragments.add(homeFragment)
        fragments.add(securityFragment)
        fragments.add(mineFragment)
        return fragments
    }

    override fun getNavigationController(): NavigationController {
        return mNavigationController
    }

    /**
     * Creates a SpecialTab from the application context with gray label text that switches to the
     * common main color when checked.
     */
    private fun newItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        val normalItemView = SpecialTab(AppContext.context())
        normalItemView.initialize(drawable, checkedDrawable, text)
        normalItemView.setTextDefaultColor(Color.GRAY)
        normalItemView.setTextCheckedColor(ResourceUtils.getColor(R.color.common_main_color))
        return normalItemView
    }

    /**
     * Same styling as newItem but builds a SpecialTabRound; only the third tab uses it.
     */
    private fun newRoundItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        val tab = SpecialTabRound(AppContext.context())
        tab.initialize(drawable, checkedDrawable, text)
        tab.setTextDefaultColor(Color.GRAY)
        tab.setTextCheckedColor(ResourceUtils.getColor(R.color.common_main_color))
        return tab
    }
}
