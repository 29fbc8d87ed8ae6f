package com.tuya.com.personal_setting.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** The settings' data and actions; results come back to the presenter's handler. */
public interface ISettingModel {
    void getBtnStatus();

    void requestData();

    List<MenuBean> getItemDataList();

    void switchPushStatus(boolean isOpen);

    void switchPadMode(boolean isOpen);

    void logout();

    void clearCache();

    String getCacheSize();

    String[] getLangs();

    int getLangIndex();

    void setLangIndex(int langIndex);
}
