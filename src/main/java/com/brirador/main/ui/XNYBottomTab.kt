/*
 * Sets up a three-tab bottom navigation and supplies the fragments for those tabs. The controller
 * is built once, when the class is constructed, with the caller's selection listener already
 * attached. getFragments returns pages in the same order as the tab items, so a tab's index maps
 * directly to its fragment.
 */
package com.brirador.main.ui

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.brirador.common.ui.fragment.BrowserFragment
import com.brirador.main.R
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener

/**
 * 底部导航：首页、商城、个人中心
 */
class XNYBottomTab(view: PageNavigationView, listener: SimpleTabItemSelectedListener) : IBottomTab {

    /**
     * Icons are left untinted, so the on and off drawables show as they are. All three tabs share
     * one selected color.
     */
    private var mNavigationController: NavigationController = view.material()
        .dontTintIcon()
        .addItem(R.drawable.main_nav_home_off_ic, R.drawable.main_nav_home_on_ic, "首页", Color.parseColor("#7dbd6c"))
        .addItem(R.drawable.main_nav_shop_off_ic, R.drawable.main_nav_shop_on_ic, "商城", Color.parseColor("#7dbd6c"))
        .addItem(R.drawable.main_nav_me_off_ic, R.drawable.main_nav_me_on_ic, "个人中心", Color.parseColor("#7dbd6c"))
        .build()
        .apply {
            addSimpleTabItemSelectedListener(listener)
        }

    /**
     * Creates new fragment instances on each call. The order of home, shop (a browser with an
     * empty URL) and personal center must stay in line with the addItem order above.
     */
    override fun getFragments(): MutableList<Fragment> {
        return mutableListOf<Fragment>().apply {
            add(ARouter.getInstance().build("/home/Home").navigation() as Fragment)
            add(BrowserFragment.newInstance(""))
            add(ARouter.getInstance().build("/user/PersonalCenter").navigation() as Fragment)
        }
    }

    override fun getNavigationController(): NavigationController = mNavigationController

}
