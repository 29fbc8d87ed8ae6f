// Stand-in for the smart-home personal SDK's API, which is not served here (see README): only the members the personal module implements.
package com.tuya.smart.personalsdk.usecase;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/** The Me page's business as the personal SDK offers it to an app's own Me page. */
public interface ITuyaMyPageUseCase {
    void executeMenuBean(MenuBean menu);

    ArrayList<MenuBean> getMenuList();
}
