package com.tuya.smart.group.mvp.contract.view;

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean;

import java.util.List;

/** A group page as its presenter sees it: the devices in the group and those that may join. */
public interface IGroupListView {
    void setGroupTitle(String title);

    void loadStart();

    void loadFinish();

    void updateAddDeviceList(List<GroupDeviceDetailBean> added, List<GroupDeviceDetailBean> unAdded);

    /** The devices the user has in the group now. */
    List<GroupDeviceDetailBean> getAddedDeviceList();

    void finishActivity();
}
