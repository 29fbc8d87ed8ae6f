package com.brirador.main.ui;

import androidx.fragment.app.Fragment;

import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;

/**
 * A flavour's bottom tabs: the pages in tab order and the controller of the tab bar.
 */
public interface IBottomTab {
    List<Fragment> getFragments();

    NavigationController getNavigationController();
}
