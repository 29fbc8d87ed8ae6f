// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.android.mvp.model;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;

/**
 * Base of the modules' models: a result goes to the presenter's handler as a message whose what is the
 * result code and whose obj is a Result: the data on success, the error code and message on failure.
 */
public abstract class BaseModel {
    protected final Context mContext;
    protected final SafeHandler mHandler;

    public BaseModel(Context ctx, SafeHandler handler) {
        mContext = ctx;
        mHandler = handler;
    }

    /** A model that reports to no presenter. */
    public BaseModel(Context ctx) {
        this(ctx, null);
    }

    protected void resultSuccess(int what, Object data) {
        if (mHandler != null) mHandler.sendMessage(Message.obtain(mHandler, what, new Result(data)));
    }

    protected void resultError(int what, String errorCode, String errorMsg) {
        if (mHandler != null) mHandler.sendMessage(Message.obtain(mHandler, what, new Result(errorCode, errorMsg)));
    }

    public abstract void onDestroy();
}
