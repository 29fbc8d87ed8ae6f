package com.tuya.smart.perosnal_about.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** The about page: shows the menu rows, and rebuilds them on request. */
public interface IAboutView {
    void updateViewWithAdapter(List<MenuBean> menuBeans);

    void updateMenuList();
}
