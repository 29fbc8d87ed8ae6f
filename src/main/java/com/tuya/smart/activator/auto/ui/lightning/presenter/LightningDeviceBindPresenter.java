/*
 * Turns a list of scanned devices into one lightning-mode activation through a new active manager,
 * with a 120-second timeout, and reports each outcome to the view as an ActiveResultUiBean.
 * Successful and limited results each add a row, update a counter and record their uuid. The first
 * error, or the local timer firing, adds one failure row for each scanned device whose uuid is not
 * yet recorded, and this happens only once. The local timer is cancelled when the successful and
 * limited results together reach the found count, or on stop or destroy. The view reads the rows
 * and counters through the getters.
 */
package com.tuya.smart.activator.auto.ui.lightning.presenter;

import android.content.Context;

import com.tuya.smart.activator.auto.ui.lightning.bean.ActiveResultUiBean;
import com.tuya.smart.activator.auto.ui.lightning.view.ILightningBindContract;
import com.tuya.smart.activator.core.api.TyDeviceActivator;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder;
import com.tuya.smart.activator.core.api.inter.ITyActiveManager;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.activator.ui.kit.utils.BindDeviceManager;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class LightningDeviceBindPresenter extends BasePresenter implements ILightningBindContract.Presenter {
    private ILightningBindContract.View mView;

    private List<ActiveResultUiBean> uiBeans;
    private List<DeviceScanConfigBean> scanList;
    private String configId;

    /**
     * Number of non-null scan beans sent for activation. It is the threshold that cancels the
     * timeout timer in showActiveResult.
     */
    private int fountCount;
    private int successCount;
    private int limitCount;
    private int failureCount;
    /**
     * Makes the failure fill-in run only once, while failureCount still goes up on every error or
     * timeout call.
     */
    private boolean hasShowFailure;
    /**
     * Holds the uuid of each reported result, successful or limited. showActiveFailure uses it to
     * skip devices that already have a row.
     */
    private List<String> successUuids;
    /**
     * Guards stopActive so that a call from the view followed by onDestroy stops the manager only
     * once.
     */
    private boolean hasStop;
    private MyRunnable myRunnable;
    private ITyActiveManager mITyActiveManager;
    /**
     * In seconds. It is passed to the builder as it is and multiplied by 1000 for the handler
     * delay.
     */
    private static final long CONFIG_TIME_OUT = 120L;

    public LightningDeviceBindPresenter(Context context, ILightningBindContract.View view) {
        super(context);
        mView = view;
        uiBeans = new ArrayList<>();
        successUuids = new ArrayList<>();
    }

    public String getConfigId() {
        return configId;
    }

    public int getFountCount() {
        return fountCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public List<ActiveResultUiBean> getUiBeans() {
        return uiBeans;
    }

    @Override
    public void startActive(List<DeviceScanConfigBean> list) {
        // scanList is kept whole for the failure fill-in, but null beans are skipped when building
        // the request. configId ends as the id of the last non-null bean. For example, beans A,
        // null, B give configId from B and fountCount 2.
        scanList = list;
        List<TyActivatorScanDeviceBean> scanDeviceBeans = new ArrayList<>();
        for (DeviceScanConfigBean bean : list) {
            if (bean != null){
                scanDeviceBeans.add(bean.getScanDeviceBean());
                configId = bean.getDeviceConfigId();
            }
        }
        fountCount = scanDeviceBeans.size();
        // An empty request starts no manager and schedules no timer, so the view gets no result
        // from this call.
        if (!scanDeviceBeans.isEmpty()) {
            mITyActiveManager = TyDeviceActivator.INSTANCE.newTyActiveManager();
            mITyActiveManager.startActive(
                new TyDeviceActiveBuilder()
                        .setLightningSearchBeans(scanDeviceBeans)
                        .setTimeOut(CONFIG_TIME_OUT)
                        .setActiveModel(TyDeviceActiveModeEnum.LIGHTNING)
                        .setListener(new ITyDeviceActiveListener() {
                            @Override
                            public void onActiveSuccess(DeviceBean deviceBean) {
                                // The device is recorded in BindDeviceManager before its row is
                                // added.
                                BindDeviceManager.getInstance().configDevSuccess(deviceBean);
                                ActiveResultUiBean active = new ActiveResultUiBean();
                                active.setDevId(deviceBean.getDevId());
                                active.setIcon(deviceBean.getIconUrl());
                                active.setName(deviceBean.getName());
                                active.setUuid(deviceBean.getUuid());
                                active.setSuccess(true);
                                showActiveResult(active);
                            }

                            @Override
                            public void onActiveError(TyDeviceActiveErrorBean errorBean) {
                                // Any error goes through the single fill-in, which gives every
                                // unresolved device a failure row carrying this code and message.
                                showActiveFailure(errorBean.getErrCode(), errorBean.getErrMsg());
                            }

                            @Override
                            public void onActiveLimited(TyDeviceActiveLimitBean deviceActiveLimitBean) {
                                BindDeviceManager.getInstance().configDevFailure(deviceActiveLimitBean);
                                ActiveResultUiBean active = new ActiveResultUiBean();
                                active.setDevId(deviceActiveLimitBean.getId());
                                active.setIcon(deviceActiveLimitBean.getIconUrl());
                                active.setName(deviceActiveLimitBean.getName());
                                active.setUuid(deviceActiveLimitBean.getUuid());
                                active.setErrorCode(deviceActiveLimitBean.getErrorCode());
                                active.setErrorMsg(deviceActiveLimitBean.getErrorMsg());
                                active.setSuccess(false);
                                showActiveResult(active);
                            }

                            @Override
                            public void onBind(String uuid) {
                            }

                            @Override
                            public void onFind(String uuid) {
                            }
                        })
            );
            myRunnable = new MyRunnable();
            // A local timer with the same 120-second length as the SDK timeout, so the view still
            // gets failure rows if no result arrives.
            mHandler.postDelayed(myRunnable, CONFIG_TIME_OUT *1000);
        }

    }

    /**
     * When the timeout fires, it is reported as a failure with an empty code and message.
     */
    private class MyRunnable implements Runnable {

        @Override
        public void run() {
            //timeout
            //取出配网列表与激活成功的进行对比
            showActiveFailure("","");
        }
    }

    private void showActiveFailure(String errorCode, String errorMsg) {
        failureCount++;
        if (!hasShowFailure) {
            hasShowFailure = true;
            // Matches each scanned device's unique id against the recorded uuids. For example,
            // with three scanned devices and one success on U1, two failure rows are added.
            for (DeviceScanConfigBean bean : scanList) {
                if (!successUuids.contains(bean.getScanDeviceBean().getUniqueId())) {
                    ActiveResultUiBean active = new ActiveResultUiBean();
                    active.setUuid(bean.getScanDeviceBean().getUniqueId());
                    active.setName(bean.getDeviceConfigName());
                    active.setIcon(bean.getDeviceConfigIcon());
                    active.setSuccess(false);
                    active.setErrorCode(errorCode);
                    active.setErrorMsg(errorMsg);
                    uiBeans.add(active);
                }
            }
            mView.onShowActiveResult();
        }
    }

    /**
     * Every result that is not a success, that is, each limited callback, is counted in
     * limitCount.
     */
    private void showActiveResult(ActiveResultUiBean active) {
        if (active.isSuccess()) {
            successCount++;
        } else {
            limitCount++;
        }
        uiBeans.add(active);
        mView.onShowActiveResult();
        successUuids.add(active.getUuid());
        // For example, with fountCount 2, one success and one limited result make 2, so the timer
        // is removed and no timeout rows follow.
        if (successCount + limitCount >= fountCount) {
            mHandler.removeCallbacks(myRunnable);
        }
    }

    @Override
    public void stopActive() {
        if (!hasStop) {
            hasStop = true;
            mHandler.removeCallbacks(myRunnable);
            if (mITyActiveManager != null) {
                mITyActiveManager.stopActive();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the timer even when stopActive has already run and returns early because of
        // hasStop.
        mHandler.removeCallbacks(myRunnable);
        stopActive();
    }
}
