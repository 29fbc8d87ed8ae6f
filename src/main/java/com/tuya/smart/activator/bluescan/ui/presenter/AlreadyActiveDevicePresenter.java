/*
 * Starts activation for each listed row that supports EZ, FREE_PASS, GW_ROUTER or SUB pairing,
 * with one activation manager per row, and marks the matching rows successful as results come
 * back. Rows are read from the view on each call, so the rows started and the rows matched on
 * success come from the same filter over the view's current data. The presenter is the listener
 * for every manager it starts. Only success is acted on; the find, bind, limited and error
 * callbacks do nothing.
 */
package com.tuya.smart.activator.bluescan.ui.presenter;

import android.text.TextUtils;

import com.tuya.smart.activator.bluescan.ui.bean.TyDisplayActiveBean;
import com.tuya.smart.activator.bluescan.ui.viewcallback.IBlueScanDeviceView;
import com.tuya.smart.activator.core.api.TyDeviceActivator;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.activator.scan.constant.ConfigInfoKt;
import com.tuya.smart.activator.ui.kit.utils.BindDeviceManager;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class AlreadyActiveDevicePresenter implements ITyDeviceActiveListener {

    /**
     * Timeout handed to every builder this presenter creates.
     */
    private final static int ACTIVATE_DEVICE_TIME_OUT = 120;

    private IBlueScanDeviceView mView;

    public AlreadyActiveDevicePresenter(IBlueScanDeviceView view) {
        mView = view;
    }

    /**
     * A row supporting several of the four modes is added once, and the view's order is kept.
     */
    private List<TyDisplayActiveBean> getAlreadyActiveDeviceList(){
        List<TyDisplayActiveBean> list = new ArrayList<>();
        for(TyDisplayActiveBean displayActiveBean : mView.getAllData()) {
            if(displayActiveBean.isSupport(TyDeviceActiveModeEnum.EZ) ||
                    displayActiveBean.isSupport(TyDeviceActiveModeEnum.FREE_PASS) ||
                    displayActiveBean.isSupport(TyDeviceActiveModeEnum.GW_ROUTER) ||
                    displayActiveBean.isSupport(TyDeviceActiveModeEnum.SUB)){
	            list.add(displayActiveBean);
            }
        }
        return list;
    }

    /**
     * Modes are tried in a fixed order: EZ, then FREE_PASS, then GW_ROUTER, then SUB. A null row,
     * or a row whose list holds none of them, falls back to EZ. For example, a row supporting SUB
     * and GW_ROUTER gets GW_ROUTER.
     */
    private TyDeviceActiveModeEnum getUsefulActiveMode(TyDisplayActiveBean displayActiveBean) {
        if (displayActiveBean == null) {
            return TyDeviceActiveModeEnum.EZ;
        }
        List<TyDeviceActiveModeEnum> activeModeEnums = displayActiveBean.getScanDeviceBean().getSupprotActivatorTypeList();
        if(activeModeEnums.contains(TyDeviceActiveModeEnum.EZ)) {
            return TyDeviceActiveModeEnum.EZ;
        } else if (activeModeEnums.contains(TyDeviceActiveModeEnum.FREE_PASS)) {
            return TyDeviceActiveModeEnum.FREE_PASS;
        } else if (activeModeEnums.contains(TyDeviceActiveModeEnum.GW_ROUTER)) {
            return TyDeviceActiveModeEnum.GW_ROUTER;
        } else if (activeModeEnums.contains(TyDeviceActiveModeEnum.SUB)) {
            return TyDeviceActiveModeEnum.SUB;
        } else  {
            return TyDeviceActiveModeEnum.EZ;
        }
    }

    public void startAllActivate() {
        List<TyDisplayActiveBean> activeBeans = new ArrayList<>();
        List<TyDisplayActiveBean> displayActiveBeans = getAlreadyActiveDeviceList();

        for(TyDisplayActiveBean displayActiveBean : displayActiveBeans){
            // Each row gets its own builder and manager, all reporting back to this presenter. The
            // managers are not kept, so nothing in this class stops them later.
            TyDeviceActiveBuilder builder =  new TyDeviceActiveBuilder()
                    .setTimeOut(ACTIVATE_DEVICE_TIME_OUT)
                    .setActivatorScanDeviceBean(displayActiveBean.getScanDeviceBean())
                    .setActiveModel(getUsefulActiveMode(displayActiveBean))
                    .setListener(this);
            TyDeviceActivator.INSTANCE.newTyActiveManager().startActive(builder);
            activeBeans.add(displayActiveBean);
        }

        // The view hears about the rows only after every manager has been started, in filter
        // order.
        mView.startDeviceActivate(activeBeans);
    }

    @Override
    public void onFind(String deviceId) {

    }

    @Override
    public void onBind(String deviceId) {

    }

    @Override
    public void onActiveLimited(TyDeviceActiveLimitBean bean) {

    }

    @Override
    public void onActiveError(TyDeviceActiveErrorBean bean) {

    }

    @Override
    public void onActiveSuccess(DeviceBean deviceBean) {
        // The device is recorded with BindDeviceManager before the row lookup, so it is recorded
        // even when no row matches.
        BindDeviceManager.getInstance().configDevSuccess(deviceBean);

        List<TyDisplayActiveBean> lightningDeviceBeanList = getAlreadyActiveDeviceList();
        for (TyDisplayActiveBean bean : lightningDeviceBeanList) {
            // Matching is by the row's unique id against the device uuid; TextUtils.equals
            // tolerates nulls. There is no break, so every matching row is reported.
            if(TextUtils.equals(bean.getUniqueId(),deviceBean.uuid)){
                ConfigInfoKt.logd("onActiveSuccess: " + deviceBean.getName(), "ui_");
                mView.activateSuccess(bean.getPositionInList());
            }
        }
    }
}
