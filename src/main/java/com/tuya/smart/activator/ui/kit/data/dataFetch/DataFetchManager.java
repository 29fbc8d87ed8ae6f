/*
 * Static helpers that supply data to the configuration screens. Two of them read help URLs from
 * the common config service and report through IUrlResponse. Others build a gateway list from the
 * current relation's devices, sort it by online state and turn a gateway list or a scan result
 * into integer states. The rest read device id lists from the relation or pass a callback on to
 * the token request or the guide device service. The class holds no fields; data comes from the
 * kits' singletons or from the arguments.
 */
package com.tuya.smart.activator.ui.kit.data.dataFetch;

import android.text.TextUtils;

import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.extra.bean.CategoryLevelOneBean;
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.TyGuideDeviceService;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.activator.relation.api.bean.TyActivatorSubRelationBean;
import com.tuya.smart.activator.relation.api.callback.IDataCallBack;
import com.tuya.smart.activator.ui.kit.bean.DeviceGatewayBean;
import com.tuya.smart.activator.ui.kit.inter.IUrlResponse;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DataFetchManager {

    public static void getWebExplainUrl(final IUrlResponse iUrlResponse) {
        // The config fetch is asynchronous. Each branch makes one onResponse call: code "0" with
        // the router help URL, code "1" when the bean or the URL is missing, or the service's own
        // error code and message.
        TyActivatorDeviceCoreKit.INSTANCE.getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                if (commonConfigBean != null) {
                    String reposne = commonConfigBean.getRouter_help();
                    if (!TextUtils.isEmpty(reposne)){
                        // The return keeps control from falling through to the failure response
                        // below.
                        iUrlResponse.onResponse("0", "success", reposne);
                        return;
                    }else {
                        iUrlResponse.onResponse("1", "data null erroe", null);
                        return;
                    }

                }
                // Reached only when the config bean is null.
                iUrlResponse.onResponse("1", "data null erroe", null);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                iUrlResponse.onResponse(errorCode, errorMsg, null);
            }
        });
    }

    public static void getWebHelpUrl(final IUrlResponse iUrlResponse) {
        TyActivatorDeviceCoreKit.INSTANCE.getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                if (commonConfigBean != null) {
                    // Same flow as getWebExplainUrl, but it reads the method URL instead of the
                    // router help URL.
                    String reposne = commonConfigBean.getMethod_url();
                    if (!TextUtils.isEmpty(reposne)) {
                        iUrlResponse.onResponse("0", "success", reposne);
                        return;
                    } else {
                        iUrlResponse.onResponse("1", "data null erroe", null);
                        return;
                    }
                }
                iUrlResponse.onResponse("1", "data null erroe", null);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                iUrlResponse.onResponse(errorCode, errorMsg, null);
            }
        });
    }

    public static List<DeviceGatewayBean> getCurrentGatewayList() {
        List<DeviceBean> deviceBeanList = TyActivatorRelationKit.INSTANCE.getRelation().getDeviceList();
        List<DeviceGatewayBean> onlineList = new ArrayList<>();
        List<DeviceGatewayBean> offlineList = new ArrayList<>();
        // Only devices flagged by hasConfigZigbee become gateway entries; all other devices are
        // skipped.
        for (DeviceBean deviceBean : deviceBeanList) {
            if (deviceBean.hasConfigZigbee()) {
                TyActivatorSubRelationBean tyActivatorSubRelationBean = TyActivatorRelationKit.INSTANCE.getRelation().getDeviceSubRelationBean(deviceBean.getDevId());
                DeviceGatewayBean deviceGatewayBean = new DeviceGatewayBean();
                deviceGatewayBean.setDevId(deviceBean.getDevId());
                deviceGatewayBean.setOnline(deviceBean.getIsOnline());
                deviceGatewayBean.setDevIcon(deviceBean.getIconUrl());
                // Room id and name stay unset when the relation has no sub-relation for this
                // device.
                if (tyActivatorSubRelationBean != null) {
                    deviceGatewayBean.setRoomId(tyActivatorSubRelationBean.getId());
                    deviceGatewayBean.setRoomName(tyActivatorSubRelationBean.getName());
                }
                deviceGatewayBean.setDevName(deviceBean.getName());
                // Online and offline gateways are collected apart so the result lists every online
                // one first, then the offline ones, each group in relation order. Example: A
                // offline, B online, C offline gives B, A, C.
                if (deviceBean.getIsOnline()) {
                    onlineList.add(deviceGatewayBean);
                } else {
                    offlineList.add(deviceGatewayBean);
                }
            }
        }
        if (offlineList.size() > 0) {
            onlineList.addAll(offlineList);
        }

        // The online list, with the offline entries appended, is the result.
        return onlineList;
    }

    public static String getGateWayNameById(List<DeviceGatewayBean> deviceGatewayBeanList, String id){
        // A null or empty list gives an empty string, as do an empty id and an id that matches no
        // gateway.
        if (deviceGatewayBeanList == null || deviceGatewayBeanList.size() == 0){
            return "";
        }
        for (DeviceGatewayBean gateway: deviceGatewayBeanList){
            // If several gateways share an id, the first one in list order gives the name.
            if (!TextUtils.isEmpty(id) && id.equals(gateway.getDevId())){
                return gateway.getDevName();
            }
        }
        return "";
    }

    public static int getGatewayState(List<DeviceGatewayBean> deviceGatewayBeanList, String curGateWayId){
        // Worked cases: a null or empty list gives 0. A single gateway gives 3 if it is online and
        // 4 if not. Two or more give 1 when curGateWayId is empty and 2 otherwise, so online state
        // matters only for a single gateway.
        if (deviceGatewayBeanList == null || deviceGatewayBeanList.size() == 0 ){
            return 0;
        }
        if (deviceGatewayBeanList.size() == 1){
            if (deviceGatewayBeanList.get(0).isOnline()){
                return 3;
            }else {
                return 4;
            }
        }else{
            if (TextUtils.isEmpty(curGateWayId)){
                return 1;
            }else {
                return 2;
            }
        }
    }

    public static int getZigebeeState(final List<TyActivatorScanDeviceBean> zigbeeList) {
        // Counts ZIGBEE_SUB entries across every scanned device's supported-mode list, then
        // compares that count with the device count. Equal gives 2, at least one gives 1, and none
        // gives 0, as does a null or empty list. Example: three devices, two listing ZIGBEE_SUB
        // once, give a count of 2, so the result is 1.
        if (zigbeeList != null && zigbeeList.size() > 0) {
            int zigbeeCount = 0;
            for (TyActivatorScanDeviceBean tyActivatorScanDeviceBean : zigbeeList) {
                List<TyDeviceActiveModeEnum> tyDeviceActiveModeEnumList = tyActivatorScanDeviceBean.getSupprotActivatorTypeList();
                for (TyDeviceActiveModeEnum tdame : tyDeviceActiveModeEnumList) {
                    if (tdame == TyDeviceActiveModeEnum.ZIGBEE_SUB) {
                        zigbeeCount++;
                    }
                }
            }
            if (zigbeeCount == zigbeeList.size()) {
                return 2;
            } else if (zigbeeCount >= 1) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }

    }

    public static List<TyActivatorScanDeviceBean> getNoZigbeeBeans(final List<TyActivatorScanDeviceBean> zigbeeList) {
        List<TyActivatorScanDeviceBean> result = new ArrayList<>();
        if (zigbeeList != null && zigbeeList.size() > 0) {
            for (TyActivatorScanDeviceBean tyActivatorScanDeviceBean : zigbeeList) {
                // A device is kept only when its mode list has no ZIGBEE_SUB entry, and the inner
                // loop stops at the first one. Null or empty input yields an empty list, not null.
                boolean isAdd = true;
                List<TyDeviceActiveModeEnum> tyDeviceActiveModeEnumList = tyActivatorScanDeviceBean.getSupprotActivatorTypeList();
                for (TyDeviceActiveModeEnum tdame : tyDeviceActiveModeEnumList) {
                    if (tdame == TyDeviceActiveModeEnum.ZIGBEE_SUB) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd){
                    result.add(tyActivatorScanDeviceBean);
                }
            }
        }
        return result;
    }

    public static List<String> getLigthDevices(){
        return TyActivatorRelationKit.INSTANCE.getRelation().getLightningDeviceIds();
    }

    public static boolean hasLigthDevices(){
        // Both checks query the relation again; a null list or an empty one gives false.
        return getLigthDevices() != null && getLigthDevices().size() > 0;
    }

    public static List<String> getGatewayRouterDeviceIds(){
        return TyActivatorRelationKit.INSTANCE.getRelation().getGatewayRouterDeviceIds();
    }

    public static boolean hasGatewayRouterDevice(){
        // Same check as hasLigthDevices, applied to gateway router device ids.
        return getGatewayRouterDeviceIds() != null && getGatewayRouterDeviceIds().size() > 0;
    }

    public static List<String> getFreePsDeviceIds(){
        return TyActivatorRelationKit.INSTANCE.getRelation().getFreePWDDeviceIds();
    }

    public static boolean hasFreePsDevice(){
        // Same check, applied to free-password device ids.
        return getFreePsDeviceIds() != null && getFreePsDeviceIds().size() > 0;
    }

    public static void getToken(IDataCallBack responseListener){
        // The relation kit delivers the token result, or an error, through responseListener.
        TyActivatorRelationKit.INSTANCE.getRelation().getTokenByRelation(responseListener);

    }

    public static void getGateWayConfigData(final IDataCallBack iDataCallBack){
        // The guide service is found by its interface name. If none is registered, the callback
        // gets error "0" at once.
        final TyGuideDeviceService tyGuideDeviceServiceImpl = (TyGuideDeviceService) MicroServiceManager.getInstance().findServiceByInterface(TyGuideDeviceService.class.getName());
        if (tyGuideDeviceServiceImpl != null) {
            CategoryLevelThirdBean categoryLevelThirdBeanBle = tyGuideDeviceServiceImpl.getCacheCableGatewayData();
            CategoryLevelThirdBean categoryLevelThirdBeanHotspot = tyGuideDeviceServiceImpl.getCacheWifiGatewayData();
            // When neither the cable nor the Wi-Fi gateway category is cached, the first-level
            // category data is loaded first; otherwise the service is handed over straight away.
            if (categoryLevelThirdBeanBle == null && categoryLevelThirdBeanHotspot == null) {
                tyGuideDeviceServiceImpl.getDeviceLevelFirstData(new IResultResponse<List<CategoryLevelOneBean>>() {
                    @Override
                    public void onSuccess(List<CategoryLevelOneBean> categoryLevelOneBeanList) {
                        tyGuideDeviceServiceImpl.getCacheCableGatewayData();
                        tyGuideDeviceServiceImpl.getCacheWifiGatewayData();
                        // The callback receives the service itself rather than the category beans,
                        // so callers read the cached gateway data from it.
                        iDataCallBack.onSuccess(tyGuideDeviceServiceImpl);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // A load failure passes the service's own code and message to the
                        // callback.
                        iDataCallBack.onError(errorCode, errorMessage);
                    }
                });
            }else {
                iDataCallBack.onSuccess(tyGuideDeviceServiceImpl);
            }
        }else {
            iDataCallBack.onError("0", "get data null");
        }
    }

}
