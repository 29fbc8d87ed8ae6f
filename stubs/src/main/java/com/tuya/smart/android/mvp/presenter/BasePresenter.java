// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.android.mvp.presenter;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

/** Base of the modules' presenters: models answer through mHandler, which hands each message to handleMessage. */
public class BasePresenter {
    protected final SafeHandler mHandler = new SafeHandler(this::handleMessage);

    public BasePresenter() {
    }

    public BasePresenter(Context context) {
    }

    public boolean handleMessage(Message msg) {
        return false;
    }

    public void onDestroy() {
        mHandler.destroy();
    }
}
