/*
 * Loads the time-zone list and changes the user's zone through the model, which reports back by
 * posting messages to this presenter's handler. handleMessage sends list and update results to the
 * view, and shows an error tip for codes 1 and 3.
 */
package com.tuya.smart.personal.base.presenter;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.personal.base.model.ITimeZoneInter;
import com.tuya.smart.personal.base.model.TimeZoneModel;

public class TimeZonePresenter extends BasePresenter {
    private Context mContext;
    private ITimeZoneInter.ITimeZoneView iView;
    private ITimeZoneInter.ITimeZoneModel iModel;

    public TimeZonePresenter(Context context, ITimeZoneInter.ITimeZoneView iView) {
        this.mContext = context;
        this.iView = iView;
        this.iModel = new TimeZoneModel(context, mHandler);
    }

    public void requestTimeZone() {
        iModel.requestTimeZoneData();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 2 means the list is loaded and code 4 means the update succeeded; the data is read
        // back from the model, not from the message.
        switch (msg.what) {
            case 1:
            case 3:
                Result result = (Result) msg.obj;
                NetworkErrorHandler.showErrorTip(mContext, result.errorCode, result.error);
                break;
            case 4:
                iView.updateTimeZoneSuccess(iModel.getTimezone());
                break;

            case 2:
                iView.updateItemList(iModel.getTimeZoneList());
                break;
        }
        return super.handleMessage(msg);
    }

    public void updateTimeZone(String id) {
        iModel.updateTimeZone(id);
    }
}
