package com.tuya.smart.personal.base.model;

import com.tuya.smart.personal.ui.base.bean.SingleServiceBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/** The Me page's data: its menu, the third-party services, the health centre and the red dots. */
public interface IPersonalCenterModel {
    ArrayList<MenuBean> getPersonalCenterMenuList();

    void requestThirdIntegration();

    void setThirdServiceFlag(boolean isOpen);

    boolean getThirdServiceFlag();

    List<SingleServiceBean> getThirdServiceList();

    void setHealthCenterFlag(boolean isOpen);

    boolean getHealthCenterFlag();

    void updateRedDot();

    String getNickName();

    String getUserName();

    void onDestroy();
}
