package com.tuya.smart.perosnal_about.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** The about page's rows, and the app update it may start. */
public interface IAboutModel {
    List<MenuBean> getAboutMenuList();

    void forceUpdateApk();

    void cancelUpdateApk();

    void onDestroy();
}
