package com.tuya.smart.personal.data;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/** Where the personal SDK's account page gets its menu rows. */
public interface IAccountRepository {
    ArrayList<MenuBean> getMenuList();
}
