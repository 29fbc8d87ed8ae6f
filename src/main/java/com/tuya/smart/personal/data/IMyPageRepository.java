package com.tuya.smart.personal.data;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/** Where the personal SDK's Me page gets its menu rows. */
public interface IMyPageRepository {
    ArrayList<MenuBean> getMenuList();
}
