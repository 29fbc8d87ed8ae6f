package com.tuya.smart.group.usecase.model;

import com.tuya.group_usecase_api.bean.MeshGroupFailBean;
import com.tuya.smart.group.usecase.callback.IMeshGetEnableGroupCallback;
import com.tuya.smart.group.usecase.callback.IMeshOperateGroupListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list of a mesh group: the devices join and leave the group one after another over the mesh.
 * Each kind of mesh asks for a free local group id its own way.
 */
public class MeshGroupDeviceListModel {
    public void getEnableGroupId(String meshId, IMeshGetEnableGroupCallback callback) {
        new SigMeshGroupDeviceListModel().getEnableGroupId(meshId, callback);
    }

    /** Adds then removes the devices, one at a time, telling the listener of each and then of those that failed. */
    public void operateDevice(TuyaHomeSdk.Group group, List<DeviceBean> addBeans, List<DeviceBean> removeBeans,
                              IMeshOperateGroupListener listener) {
        List<DeviceBean> all = new ArrayList<>(addBeans);
        all.addAll(removeBeans);
        next(group, all, addBeans.size(), 0, new ArrayList<>(), listener);
    }

    private void next(TuyaHomeSdk.Group group, List<DeviceBean> all, int adds, int index,
                      ArrayList<MeshGroupFailBean> fails, IMeshOperateGroupListener listener) {
        if (index == all.size()) {
            listener.operateFinish(fails);
            return;
        }
        DeviceBean bean = all.get(index);
        IResultCallback callback = new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                fails.add(new MeshGroupFailBean(bean, code, error));
                listener.operateFail(bean, index + 1);
                next(group, all, adds, index + 1, fails, listener);
            }

            @Override
            public void onSuccess() {
                listener.operateSuccess(bean, index + 1);
                next(group, all, adds, index + 1, fails, listener);
            }
        };
        if (index < adds) group.addDevice(bean.getDevId(), callback);
        else group.removeDevice(bean.getDevId(), callback);
    }
}
