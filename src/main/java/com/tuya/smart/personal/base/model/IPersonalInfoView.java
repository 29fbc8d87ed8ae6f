package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** The profile page as its presenter drives it: the rows, and the nickname editor. */
public interface IPersonalInfoView {
    void updateItemList(List<MenuBean> items);

    void reNickName(String nickName);
}
