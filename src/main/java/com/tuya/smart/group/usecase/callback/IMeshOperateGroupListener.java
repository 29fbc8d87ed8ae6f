package com.tuya.smart.group.usecase.callback;

import com.tuya.group_usecase_api.bean.MeshGroupFailBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

/** Each device that joined (or left) a mesh group or failed to, counted from 1; then the ones that failed. */
public interface IMeshOperateGroupListener {
    void operateSuccess(DeviceBean bean, int index);

    void operateFail(DeviceBean bean, int index);

    void operateFinish(ArrayList<MeshGroupFailBean> failList);
}
