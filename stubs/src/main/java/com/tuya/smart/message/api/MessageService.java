// Stand-in for the message centre module's service, which is not served here (see README): only the members the
// personal modules call. It works the user's push switch through the SDK's push manager.
package com.tuya.smart.message.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;

public class MessageService extends MicroService {
    public void switchPushStatus(boolean open, ITuyaDataCallback<Boolean> callback) {
        TuyaHomeSdk.getPushInstance().setPushStatus(open, callback);
    }

    public void getPushStatusAsync(ITuyaDataCallback<PushStatusBean> callback) {
        TuyaHomeSdk.getPushInstance().getPushStatus(new ITuyaResultCallback<PushStatusBean>() {
            @Override
            public void onSuccess(PushStatusBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
}
