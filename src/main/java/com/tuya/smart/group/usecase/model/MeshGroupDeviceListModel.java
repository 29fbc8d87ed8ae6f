package com.tuya.smart.group.usecase.model;

import com.tuya.smart.group.usecase.callback.IMeshGetEnableGroupCallback;

/** The device list of a mesh group: each kind of mesh asks for a free local group id its own way. */
public abstract class MeshGroupDeviceListModel {
    public abstract void getEnableGroupId(String meshId, IMeshGetEnableGroupCallback callback);
}
