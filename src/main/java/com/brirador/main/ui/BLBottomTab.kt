/*
 * Sets up a two-item material-style bottom bar on the given PageNavigationView and returns
 * matching home and personal-center pages created through ARouter. The controller is built once in
 * init, where the caller's listener is attached, and getNavigationController returns that
 * instance.
 */
package com.brirador.main.ui

import android.graphics.Color

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.brirador.main.R

import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener

/**
 * Description:      定制Tab
 */
class BLBottomTab(
        val view: PageNavigationView,
        listener: SimpleTabItemSelectedListener) : IBottomTab {

    private var mNavigationController: NavigationController

    init {
        // Material items take the icon pair, a label and a checked color; both tabs use the same
        // green parsed from hex.
        mNavigationController = view.material()
                .dontTintIcon()//设置Item的选中和未选中的图标不会被整体着色
                .addItem(R.drawable.main_nav_home_off_ic, R.drawable.main_nav_home_on_ic, "首页", Color.parseColor("#7dbd6c"))
                .addItem(R.drawable.main_nav_me_off_ic, R.drawable.main_nav_me_on_ic, "个人中心", Color.parseColor("#7dbd6c"))
                .build()

        mNavigationController.addSimpleTabItemSelectedListener(listener)
    }

    /**
     * Order matches the tab order, home first and personal center second; new fragments and a new
     * list are made on each call.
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
        return mNavigationController;
    }
}
