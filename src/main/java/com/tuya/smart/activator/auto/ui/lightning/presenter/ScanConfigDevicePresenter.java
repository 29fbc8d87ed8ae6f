/*
 * Drives the find-device page. It keeps a copy of the scanned devices and opens the lightning bind
 * activity for selected lightning devices. It also gathers success and error lists, either from
 * the selected beans in startGatewaySubDevs or from BindDeviceManager in
 * onWifiLightningConfigResult. gotoConfigCompleteActivity passes both lists to the result manager,
 * opens the result page and registers a listener. When the result page finishes, that listener
 * builds an intent of device ids for the view. A failed lightning result shows a dialog whose
 * cancel action looks up and opens a FAQ page.
 */
package com.tuya.smart.activator.auto.ui.lightning.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.tuya.smart.activator.auto.ui.R;
import com.tuya.smart.activator.auto.ui.lightning.activity.LightningDeviceBindActivity;
import com.tuya.smart.activator.auto.ui.lightning.view.IScanFindConfigView;
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit;
import com.tuya.smart.activator.core.api.TyDeviceActivator;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.result.api.TyActivatorResultManager;
import com.tuya.smart.activator.result.api.interfaces.IResultListener;
import com.tuya.smart.activator.ui.kit.analysis.TyActivatorEventPointsUploadKit;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.activator.ui.kit.utils.BindDeviceManager;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanConfigDevicePresenter extends BasePresenter {


    public static final int BACK_FROM_DEVICE_BIND_WIFI_LIGHTNING = 0x802; // back from wifi lightning

    /**
     * Both result lists are cleared and refilled by startGatewaySubDevs and
     * onWifiLightningConfigResult. The listener registered in gotoConfigCompleteActivity reads
     * them only when it is called, so a later refill changes what it reports.
     */
    private List<DeviceBean> mSuccessBeans = new ArrayList<>();//配网成功的子设备
    protected List<TyDeviceActiveLimitBean> mConfigErrorDevs = new ArrayList<>();
    protected List<DeviceScanConfigBean> mScanedDevBeans = new ArrayList<>(); // scanned devs

    private IScanFindConfigView mView;
    protected Context mContext;

    public ScanConfigDevicePresenter(Context context,IScanFindConfigView view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }


    /**
     * Copies the elements into this presenter's own list, so later changes to the caller's list do
     * not affect mScanedDevBeans.
     */
    public void setScanedDevBeans(List<DeviceScanConfigBean> scanedDevBeans) {
        mScanedDevBeans.clear();
        mScanedDevBeans.addAll(scanedDevBeans);
    }

    public void startWifiLightningDeviceConfig(List<DeviceScanConfigBean> selectedDevs) {
        LightningDeviceBindActivity.openLightningBindAction(mContext,selectedDevs);
    }

    public void cancelWifiLightningDeviceStatus(List<TyActivatorScanDeviceBean> scanDeviceBeanList) {
        TyDeviceActivator.INSTANCE.canelLightningDeviceStatus(scanDeviceBeanList);
    }

    /**
     * A null or empty selection returns at once, leaves the previous lists untouched and opens no
     * result page.
     */
    public void startGatewaySubDevs(List<DeviceScanConfigBean> selectDevs) {
        if (null == selectDevs || selectDevs.size() == 0) return;

        mConfigErrorDevs.clear();
        mSuccessBeans.clear();

        // Null and unselected beans are skipped. An error bean takes precedence over a device
        // bean, and a bean with neither is dropped.
        for (DeviceScanConfigBean configBean : selectDevs) {
            if (null == configBean) continue;
            if (!configBean.isSelected()) continue;
            if (null != configBean.getErrorRespBean()) {
                mConfigErrorDevs.add(configBean.getErrorRespBean());
                continue;
            }

            if (null != configBean.getDeviceBean()) {
                mSuccessBeans.add(configBean.getDeviceBean());
            }
        }
        gotoConfigCompleteActivity(8, null);

    }

    public void resetDevice(List<String> deviceIdList, List<String> removeList) {
        TyDeviceActivator.INSTANCE.resetDevice(deviceIdList, removeList);
    }


    private void gotoConfigCompleteActivity(final int type, final String configId) {

        // The lists must be set on the result manager before the page starts. The listener is
        // registered after the page start call.
        TyActivatorResultManager.INSTANCE.setDeviceList(mSuccessBeans, mConfigErrorDevs);
        // The reported count is all devices handled. For example, three successes and one error
        // report 4.
        TyActivatorEventPointsUploadKit.getInstance().eventFinishBusinessFlow(mSuccessBeans.size() + mConfigErrorDevs.size(),0);
        // mContext must be an Activity, because it is cast here and again inside the listener.
        TyActivatorResultManager.INSTANCE.actionStartPage((Activity) mContext, 0,false);
        TyActivatorResultManager.INSTANCE.registerResultListener(new IResultListener() {
            @Override
            public void finishAndBackActivity(boolean resetFull, List<String> removeList) {
                // With no successful devices the listener does nothing, even when error devices
                // exist, so the view gets no intent.
                if (null == mSuccessBeans || mSuccessBeans.isEmpty()) return;
                BindDeviceManager.getInstance().onDestroy();

                Activity vis = (Activity) mContext;
                if (vis.isFinishing()) return;
                Intent intent = new Intent();
                intent.putExtra("isPanelOpen", resetFull);
                intent.putExtra("devType", type);
                intent.putExtra("configId", configId);
                // The mesh id is taken only from the first successful device, and only if it is a
                // ZigBee sub-device.
                DeviceBean bean = mSuccessBeans.get(0);
                if (bean != null && bean.isZigBeeSubDev()) {
                    intent.putExtra("meshId", bean.getMeshId());
                }
                // Ids of both successful and error devices go into the success id list, and empty
                // ids are skipped. For example, successes d1 and d2 plus error e1 give d1, d2, e1.
                ArrayList<String> deviceIdList = new ArrayList<>();
                for (DeviceBean deviceBean : mSuccessBeans) {
                    if (TextUtils.isEmpty(deviceBean.getDevId())) continue;
                    deviceIdList.add(deviceBean.getDevId());
                }
                for (TyDeviceActiveLimitBean errorBean : mConfigErrorDevs) {
                    if (TextUtils.isEmpty(errorBean.getId())) continue;
                    deviceIdList.add(errorBean.getId());
                }
                // The failure id list is added only when removeList has entries.
                if (null != removeList && !removeList.isEmpty()) {
                    intent.putStringArrayListExtra("config_failure_id_list", (ArrayList<String>) removeList);
                }
                intent.putStringArrayListExtra("config_success_id_list", deviceIdList);
                mView.onResultByBindDeviceSuccessPage(intent);
            }
        });

    }

    /**
     * Both lists are cleared first. On success they are refilled from BindDeviceManager, with null
     * lists treated as empty, and the result page opens with type 9. On failure only the tip
     * dialog is shown.
     */
    public void onWifiLightningConfigResult(String configId, boolean configSuccess) {
        mSuccessBeans.clear();
        mConfigErrorDevs.clear();
        if (configSuccess) {
            List<DeviceBean> successList = BindDeviceManager.getInstance().getDevList();
            if (null != successList) {
                mSuccessBeans.addAll(successList);
            }
            List<TyDeviceActiveLimitBean> failureList = BindDeviceManager.getInstance().getFailureList();
            if (null != failureList) {
                mConfigErrorDevs.addAll(failureList);
            }

            gotoConfigCompleteActivity(9, configId);

        } else {
            showFailureTip(9);
        }

    }


    /**
     * Looks up a domain for the given type and code and, when it is non-empty, opens it through
     * the tuyaweb route under the Uri key. Errors are ignored.
     */
    private void goHelpUrl(String type, String code) {
        TyActivatorDeviceCoreKit.INSTANCE.queryDomainByBizCodeAndKey(type, code, new IQurryDomainCallback() {
            @Override
            public void onSuccess(String domain) {
                if (!TextUtils.isEmpty(domain)) {
                    Bundle bundle = new Bundle();// 使用bundle携带数据
                    bundle.putString("Uri", domain);
                    UrlRouter.execute(UrlRouter.makeBuilder(mContext, "tuyaweb", bundle));
                }
            }

            @Override
            public void onError(String errorCode, String error) {
            }
        });
    }

    /**
     * onCancel opens the help page for faq and network, and onConfirm only returns true. Both
     * return true.
     */
    public void showFailureTip(final int type) {
        FamilyDialogUtils.showCustomConfirmAndCancleDialog((Activity) mContext,
                "", "",
                LayoutInflater.from(mContext).inflate(R.layout.config_failure_icon_layout, null),
                mContext.getString(R.string.ty_ez_help),
                mContext.getString(R.string.ty_ez_status_failed_know),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object o) {
                        goHelpUrl("faq", "network");
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object o) {
                        return true;
                    }
                });
    }

    /**
     * A null or empty list is a no-op. Ids missing from local device data, or with no device
     * instance, are skipped, and removal results are ignored.
     */
    public void removeDevList(List<String> removeDeviceIds) {
        if (null == removeDeviceIds || removeDeviceIds.size() == 0) return;
        for (String devId : removeDeviceIds) {
            DeviceBean bean = TyActivatorDeviceCoreKit.INSTANCE.getDataInstance().getDev(devId);
            if (null == bean) continue;
            ITuyaDevice device = TyActivatorDeviceCoreKit.INSTANCE.newDeviceInstance(devId);
            if (null == device) continue;
            device.removeDevice(new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                }
                @Override
                public void onSuccess() {
                }
            });
        }
    }

}
