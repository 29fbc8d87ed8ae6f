package com.tuya.com.personal_setting.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** The settings page as its presenter drives it: the rows, and whether the log-out button shows. */
public interface ISettingView {
    void updateItems(List<MenuBean> items);

    void updateBtnStatus(boolean show);
}
