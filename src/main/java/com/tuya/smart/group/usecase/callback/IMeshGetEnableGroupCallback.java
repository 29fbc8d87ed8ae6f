package com.tuya.smart.group.usecase.callback;

/** A free local group id of a mesh (four hex digits), or the cloud's error. */
public interface IMeshGetEnableGroupCallback {
    void onSuccess(String groupId);

    void onFail(String code, String msg);
}
