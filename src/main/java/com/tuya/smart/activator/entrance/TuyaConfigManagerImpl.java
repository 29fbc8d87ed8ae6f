/*
 * Routes scanned codes and device-activation requests to the matching binding, guide or result
 * flow. parseScannedData turns a JSON payload into a ScanActionDataBean and picks a branch by
 * action name, while parseScanResult first has ConfigBusiness resolve a raw code. Bind callbacks
 * query the bound device and end in notifyRefreshHome, which closes pages and opens the device
 * panel, or in dealActivatorResult, which opens the result page. One shared instance holds the
 * guide service looked up once at construction, and every path that uses it checks it for null.
 */
package com.tuya.smart.activator.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorImpl;
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit;
import com.tuya.smart.activator.device.list.business.ConfigBusiness;
import com.tuya.smart.activator.device.list.contract.presenter.DeviceTypePresenter;
import com.tuya.smart.activator.entrance.activity.ActivatorEntranceActivity;
import com.tuya.smart.activator.entrance.bean.ScanActionDataBean;
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.extra.bean.LinkModeBean;
import com.tuya.smart.activator.guide.api.TyGuideDeviceService;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;
import com.tuya.smart.activator.guide.api.constant.ConfigModeEnum;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.activator.result.api.TyActivatorResultManager;
import com.tuya.smart.activator.ui.body.api.TyActivatorUiBodyManager;
import com.tuya.smart.activator.ui.kit.eventbus.sender.TuyaConfigEventSender;
import com.tuya.smart.activator.ui.kit.utils.ViewUtilKt;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.ProgressUtil;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.bean.scan.ScanBean;
import com.tuyasmart.stencil.event.type.DevControlPanelEventModel;
import com.tuyasmart.stencil.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class TuyaConfigManagerImpl {
    /**
     * The three source markers are compared against sourceFrom in startQRCodeDeviceBind and
     * startNBConfig to decide whether to bind directly, only post a scan event, or do nothing.
     */
    public static final String SOURCE_FROM_DEVICE_NB = "nb_iot";
    public static final String SOURCE_FROM_DEVICE_GPRS = "gprs";
    public static final String SOURCE_FROM_DEVICE_QRCODE = "qrcode";

    /**
     * Bundle key for a ConfigModeEnum value, set only on the Bluetooth QR-code branch of
     * parseScannedData.
     */
    public static final String QRCODE_BUNDLE_CONFIG_MODE = "config_mode";

    /**
     * Bundle key for the device uuid; startQRCodeDeviceBind acts only when this key holds a
     * non-empty value.
     */
    public static final String QRCODE_BUNDLE_CONFIG_UUID = "extra_device_qrcode_uuid";
    /**
     * Compared with the configInfo bundle string in addVirtualDev; only the exact text "true"
     * marks a virtual device as a universal panel.
     */
    private static final String IS_UNIVERSAL_PANEL = "true";

    private static TuyaConfigManagerImpl mTuyaConfigManagerImpl;

    private final String TAG = "TuyaEntrance";

    /**
     * Creates the instance on first call and returns the same one afterwards, so the guide service
     * lookup in the constructor runs once.
     */
    public static TuyaConfigManagerImpl getInstance() {
        if (mTuyaConfigManagerImpl == null) {
            mTuyaConfigManagerImpl = new TuyaConfigManagerImpl();
        }
        return mTuyaConfigManagerImpl;
    }

    /**
     * May be null if no implementation is registered; parseDeviceCategoryData and
     * checkPidActiveGuideInfo skip their service calls in that case.
     */
    private TyGuideDeviceService tyGuideDeviceServiceImpl;

    private TuyaConfigManagerImpl() {
        tyGuideDeviceServiceImpl = (TyGuideDeviceService) MicroServiceManager.getInstance().findServiceByInterface(TyGuideDeviceService.class.getName());
    }

    /**
     * Unknown action names and payloads that parse to null do nothing. Every branch except
     * device_net_conn and the virtual one casts context to Activity, so callers must pass an
     * Activity for those actions.
     */
    public void parseScannedData(Context context, String actionName, String dataString, String sourceFrom) {
        ScanActionDataBean actionDataBean = JSONObject.parseObject(dataString, ScanActionDataBean.class);
        if (actionDataBean == null) {
            return;
        }
        if (TextUtils.equals(actionName, "device_net_conn")) {
            // The category branch keeps the activity open; the popup it shows finishes the
            // activity only when closed.
            parseDeviceCategoryData(context, actionDataBean);
        } else if (TextUtils.equals(actionName, "device_net_conn_multi_ver")) {
            String uuid = actionDataBean.getUuid();
            // Finishing right after starting the bind is safe because the next page or event is
            // already dispatched synchronously.
            startQRCodeDeviceBind((Activity) context, uuid, sourceFrom);
            ((Activity) context).finish();
        } else if (TextUtils.equals(actionName, "device_net_conn_bind_nb")) {
            String token = actionDataBean.getId();
            startNBConfig((Activity) context, token, sourceFrom);
            ((Activity) context).finish();
        } else if (TextUtils.equals(actionName, "device_net_conn_virtual")) {
            // The virtual branch reads token and productId into the bundle keys that addVirtualDev
            // expects; addVirtualDev finishes the activity itself.
            String token = actionDataBean.getToken();
            String productId = actionDataBean.getProductId();
            Bundle bundle = new Bundle();
            bundle.putString("productId", productId);
            bundle.putString("token", token);
            addVirtualDev(context, bundle);
        } else if (TextUtils.equals(actionName, "device_net_conn_bind_blue")) {
            String uuid = actionDataBean.getUuid();
            Bundle bundle = new Bundle();
            // The Bluetooth branch builds the bundle directly and adds the BT_QRCODE mode, so the
            // uuid-only overload, which sets no mode, is bypassed.
            bundle.putString(QRCODE_BUNDLE_CONFIG_UUID, uuid);
            bundle.putSerializable(QRCODE_BUNDLE_CONFIG_MODE, ConfigModeEnum.BT_QRCODE);
            startQRCodeDeviceBind((Activity) context, sourceFrom, bundle);
            ((Activity) context).finish();
        }
    }

    /**
     * An empty uuid leaves the bundle null, which makes the three-argument overload do nothing.
     */
    private void startQRCodeDeviceBind(Activity activity, String uuid, String sourceFrom) {
        Bundle bundle = null;
        if (!TextUtils.isEmpty(uuid)) {
            bundle = new Bundle();
            bundle.putString(QRCODE_BUNDLE_CONFIG_UUID, uuid);
        }
        startQRCodeDeviceBind(activity, sourceFrom, bundle);
    }

    private void startQRCodeDeviceBind(Activity activity, String sourceFrom, Bundle bundle) {
        // Acts only when a uuid is present and the source is neither gprs nor nb; for example,
        // uuid "abc" with source "gprs" is silently ignored.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString(QRCODE_BUNDLE_CONFIG_UUID)) &&
                !TextUtils.equals(sourceFrom, SOURCE_FROM_DEVICE_GPRS) &&
                !TextUtils.equals(sourceFrom, SOURCE_FROM_DEVICE_NB)) {
            if (TextUtils.equals(sourceFrom, SOURCE_FROM_DEVICE_QRCODE)) {
                // When the scan came from the QR-code source, the uuid is posted as an event for
                // an already open page instead of opening a new one.
                TuyaConfigEventSender.sendQRCodeScanConfigEvent(
                        bundle.getString(QRCODE_BUNDLE_CONFIG_UUID));
            } else {
                TyActivatorUiBodyManager.INSTANCE.openQRCodeActivatorPage(activity, bundle);
            }
        }
    }

    /**
     * Reads productId, token and the optional configInfo from the bundle and asks the relation kit
     * to bind a virtual device. The same bundle is later passed to notifyRefreshHome, so the
     * device panel is opened through an event that carries it.
     */
    public void addVirtualDev(final Context context, final Bundle bundle) {
        String productId = bundle.getString("productId");
        String token = bundle.getString("token");
        final String configInfo = bundle.getString("configInfo");
        TyActivatorRelationKit.INSTANCE.getRelation().bindVirtualDevice(productId, token, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String data, String errorInfo) {
                // Toasts use the application context because the calling activity is finished
                // before this callback can run.
                ToastUtil.shortToast(TuyaSdk.getApplication(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String data, String errorInfo) {
                final String devId = data;
                boolean isUniversalPanel = TextUtils.equals(configInfo, IS_UNIVERSAL_PANEL);
                // Stores the universal-panel flag per device, keyed by the returned device id
                // appended to the prefix, before the device is queried.
                PreferencesUtil.set("tyrct_universal_panel" + devId, isUniversalPanel);
                TyActivatorDeviceCoreKit.INSTANCE.getDataInstance().queryDev(devId, new ITuyaDataCallback<DeviceBean>() {
                    @Override
                    public void onSuccess(DeviceBean result) {
                        // Passing the non-null bundle makes notifyRefreshHome post a
                        // DevControlPanelEventModel rather than open the panel directly.
                        notifyRefreshHome(result.getDevId(), bundle);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ToastUtil.shortToast(TuyaSdk.getApplication(), errorMessage);
                    }
                });
            }
        });
        // The activity is finished as soon as the request is sent, without waiting for the bind
        // result.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * A missing product scheme ends the flow without showing anything.
     */
    private void parseDeviceCategoryData(Context context, ScanActionDataBean actionDataBean) {
        if (actionDataBean == null) {
            return;
        }
        CategoryLevelThirdBean levelThirdBean = actionDataBean.getProductSchemeData();
        if (levelThirdBean == null) {
            return;
        }
        List<CategoryLevelThirdBean> relationPidList = actionDataBean.getWgList();
        CategoryLevelThirdBean cableGateway = null;
        CategoryLevelThirdBean wifiGateway = null;
        // When no gateway list is sent, the cached gateway data in the guide service is left
        // unchanged.
        if (relationPidList != null) {
            for (CategoryLevelThirdBean relationBean : actionDataBean.getWgList()) {
                // Only the first link mode of each gateway decides its kind; if several gateways
                // share a kind, the later entry in the list replaces the earlier one.
                LinkModeBean linkModeBean = (LinkModeBean) relationBean.getLinkModes().get(0);
                if (linkModeBean.getLinkMode() == com.tuya.smart.activator.device.list.constant.ConfigModeEnum.WN.getType()) {
                    cableGateway = relationBean;
                } else {
                    wifiGateway = relationBean;
                }
            }
            // Both values are cached even when null, so an absent kind clears what was cached for
            // it.
            if (tyGuideDeviceServiceImpl != null) {
                tyGuideDeviceServiceImpl.setCacheCableGatewayData(cableGateway);
                tyGuideDeviceServiceImpl.setCacheWifiGatewayData(wifiGateway);
            }
        }
        showConfirmPopWindow(context, levelThirdBean, cableGateway, wifiGateway);
    }

    /**
     * Shows a centered confirmation popup over the activity with the device name and icon, dimming
     * the window behind it. Close finishes the activity, while Next opens the tip page with both
     * gateways.
     */
    private void showConfirmPopWindow(final Context context, final CategoryLevelThirdBean levelThirdBean,
                                      final CategoryLevelThirdBean cableGateway,
                                      final CategoryLevelThirdBean wifiGateway) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width is taken from the default display; setWidth later overrides the MATCH_PARENT width
        // with this value minus 60 pixels.
        int width = manager.getDefaultDisplay().getWidth();
        View contentView = LayoutInflater.from(context).inflate(R.layout.config_prepare_confirm_layout, null);
        final PopupWindow popWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setContentView(contentView);
        popWindow.setWidth(width - 60);
        popWindow.setTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setAnimationStyle(R.style.style_pop_animation);
        final Window window = ((Activity) context).getWindow();
        // Without a window there is nothing to anchor the popup to, so the activity is finished
        // instead of staying blank.
        if (window == null) {
            ((Activity) context).finish();
            return;
        }
        popWindow.showAtLocation(window.getDecorView(), Gravity.CENTER, 0, 0);
        // The dim is applied to the decor view and removed in the dismiss listener, so every
        // dismissal path, including the two buttons, restores the window.
        ViewUtilKt.applyDim((ViewGroup) window.getDecorView(), 0.5f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtilKt.clearDim((ViewGroup) window.getDecorView());
            }
        });

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes touches on the content while the popup is visible, so they are not
                // handled further.
                return popWindow.isShowing();
            }
        });

        TextView name = contentView.findViewById(R.id.tv_device_name_view);
        name.setText(levelThirdBean.getName());
        SimpleDraweeView deviceIcon = contentView.findViewById(R.id.device_icon_view);
        deviceIcon.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // An empty icon leaves the image view without a URI rather than parsing an empty string.
        if (!TextUtils.isEmpty(levelThirdBean.getIcon())) {
            deviceIcon.setImageURI(Uri.parse(levelThirdBean.getIcon()));
        }
        contentView.findViewById(R.id.iv_prepare_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                ((Activity) context).finish();
            }
        });
        contentView.findViewById(R.id.confirm_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                // The activity is not finished here; the null argument means no gateway device id
                // is passed.
                DeviceTypePresenter.gotoTipActivity(context, levelThirdBean,
                        cableGateway, wifiGateway, null, true);
            }
        });
    }


    /**
     * For the gprs or qrcode sources nothing happens; for the nb source the token is only posted
     * as a scan event. Any other source, including null from parseScanResult, binds the NB device
     * directly and shows the result page on success.
     */
    private void startNBConfig(final Activity activity, String token, String sourceFrom) {
        if (TextUtils.equals(sourceFrom, SOURCE_FROM_DEVICE_GPRS) ||
                TextUtils.equals(sourceFrom, SOURCE_FROM_DEVICE_QRCODE)) {
            // nothing to do for these sources
        } else if (TextUtils.equals(sourceFrom, SOURCE_FROM_DEVICE_NB)) {
            if (!TextUtils.isEmpty(token)) {
                TuyaConfigEventSender.sendQRCodeScanConfigEvent(token);
            }
        } else {
            TyActivatorRelationKit.INSTANCE.getRelation().
                    bindNBDevice(token, new Business.ResultListener<DeviceBean>() {
                        @Override
                        public void onFailure(BusinessResponse bizResponse, DeviceBean data, String errorInfo) {
                            ToastUtil.shortToast(activity, bizResponse.getErrorMsg());
                        }

                        @Override
                        public void onSuccess(BusinessResponse bizResponse, DeviceBean data, String errorInfo) {
                            dealActivatorResult(activity, data.getDevId());
                        }
                    });
        }
    }

    /**
     * Queries the bound device, stores it as the only entry of the result list with an empty
     * second list, then opens the result page.
     */
    private void dealActivatorResult(final Activity activity, String devId) {
        TyActivatorDeviceCoreKit.INSTANCE.getDataInstance().queryDev(devId, new ITuyaDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(final DeviceBean result) {
                List<DeviceBean> deviceBeans = new ArrayList<>();
                deviceBeans.add(result);
                TyActivatorResultManager.INSTANCE.setDeviceList(deviceBeans, new ArrayList<>());
                TyActivatorResultManager.INSTANCE.actionStartPage(activity, 0, false);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.shortToast(TuyaSdk.getApplication(), errorMessage);
            }
        });
    }

    /**
     * Sends the raw code to the server for parsing; only the device_net_conn_bind_nb action is
     * handled here, and every other action is ignored.
     */
    public void parseScanResult(final Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        ConfigBusiness tuyaConfigBusiness = new ConfigBusiness();
        tuyaConfigBusiness.parseScanResult(code, new Business.ResultListener<ScanBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ScanBean data, String errorInfo) {
                ToastUtil.shortToast(context, bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ScanBean data, String errorInfo) {
                if (data == null || TextUtils.isEmpty(data.getActionName())) {
                    return;
                }

                try {
                    if (data.getActionName().equals("device_net_conn_bind_nb")) {
                        // The action data is serialized back to JSON and parsed again to convert
                        // its generic form into a ScanActionDataBean.
                        ScanActionDataBean actionDataBean = JSONObject.parseObject(JSONObject.toJSONString(data.getActionData()), ScanActionDataBean.class);
                        if (actionDataBean != null && context instanceof Activity) {
                            // A null source makes startNBConfig take its direct-bind branch.
                            startNBConfig((Activity) context, actionDataBean.getId(), null);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Looks up the category by product id and launches the activator with the first returned
     * category and the given gateway id. An empty product id returns before the loading indicator
     * is shown.
     */
    public void gotoGatewaySubConfigActivity(final Context context, String pId, final String gwId) {
        if (TextUtils.isEmpty(pId)) {
            return;
        }
        ProgressUtil.showLoading(context, R.string.loading);
        ConfigBusiness tuyaConfigBusiness = new ConfigBusiness();
        tuyaConfigBusiness.requestCategoryLevel1ByPid(pId, new Business.ResultListener<ArrayList<CategoryLevelThirdBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CategoryLevelThirdBean> list, String errorInfo) {
                // The loading indicator is hidden on both outcomes, and only if it is still
                // showing.
                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }
                ToastUtil.shortToast(context, bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CategoryLevelThirdBean> list, String errorInfo) {
                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }
                // An empty list or a null first entry ends quietly, with the loading indicator
                // already hidden.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    return;
                }
                CategoryLevelThirdBean levelThirdBean = list.get(0);
                TyActivatorUiBodyManager.INSTANCE.launch(context, levelThirdBean, gwId, false, -1);
            }
        });
    }

    /**
     * Binds a GPRS device, using the uuid as device id when devId is empty; for example, uuid "u1"
     * with devId "" sends "u1" twice.
     */
    public void addDevice(final Context context, String uuid, String devId) {
        if (TextUtils.isEmpty(devId)) {
            devId = uuid;
        }
        TyActivatorRelationKit.INSTANCE.getRelation().bindGprsDevice(uuid, devId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String data, String errorInfo) {
                ToastUtil.shortToast(TuyaSdk.getApplication(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String data, String errorInfo) {
                String devId = data;
                TyActivatorDeviceCoreKit.INSTANCE.getDataInstance().queryDev(devId, new ITuyaDataCallback<DeviceBean>() {
                    @Override
                    public void onSuccess(DeviceBean result) {
                        // A null bundle makes notifyRefreshHome open the panel directly rather
                        // than posting an event.
                        notifyRefreshHome(result.getDevId(), null);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ToastUtil.shortToast(TuyaSdk.getApplication(), errorMessage);
                    }
                });
            }
        });
        // As in addVirtualDev, the activity finishes immediately and the callbacks report through
        // application-context toasts.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Closes all pages, reports the single device as activated, then opens its panel: by posting
     * an event carrying the bundle when one is given, otherwise by a direct call.
     */
    private void notifyRefreshHome(String devId, Bundle bundle) {
        List<String> devIds = new ArrayList<>();
        devIds.add(devId);
        TuyaConfigEventSender.sentCloseAllPageEvent("close_all");
        TuyaDeviceActivatorImpl.getInstance().activeDeviceSuccess(devIds);
        if (bundle != null) {
            DevControlPanelEventModel devControlPanelEventModel = new DevControlPanelEventModel(devId);
            devControlPanelEventModel.setExtraInfo(bundle);
            TuyaSmartSdk.getEventBus().post(devControlPanelEventModel);
        } else {
            TuyaDeviceActivatorImpl.getInstance().openDevicePanel(devId);
        }
    }

    /**
     * Posts the uuid as a scan event only when it is non-empty.
     */
    public void notifyGprsConfigUuid(String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            TuyaConfigEventSender.sendQRCodeScanConfigEvent(uuid);
        }
    }

    /**
     * Uses locally cached device data only; an unknown devId is logged and ignored.
     */
    public void startDeviceReActiveGuide(Context context, String devId) {
        DeviceBean deviceBean = TyActivatorDeviceCoreKit.INSTANCE.getDataInstance().getDev(devId);
        if (deviceBean == null) {
            L.e(TAG, "startDeviceReActiveGuide checkPidActiveGuideInfo deviceBean null====");
            return;
        }
        String productId = deviceBean.getProductId();
        DeviceBean gwBean;
        // Zigbee and 433 sub-devices find their gateway through the mesh id; other devices use the
        // parent id when it is set.
        if (deviceBean.isZigBeeSubDev() || deviceBean.is433SubDev()) {
            gwBean = TyActivatorDeviceCoreKit.INSTANCE.getDataInstance().getDev(deviceBean.getMeshId());
        } else if (!TextUtils.isEmpty(deviceBean.getParentId())) {
            gwBean = TyActivatorDeviceCoreKit.INSTANCE.getDataInstance().getDev(deviceBean.getParentId());
        } else {
            L.e(TAG, "startDeviceReActiveGuide checkPidActiveGuideInfo deviceBean 2222====");
            // Devices with neither kind of gateway go straight to the guide with no gateway id.
            checkPidActiveGuideInfo(context, productId, null);
            return;
        }
        // A missing or offline gateway falls back to the generic activator entrance instead of the
        // guide.
        if (gwBean == null || !gwBean.getIsOnline()) {
            L.e(TAG, "gwBean null ===");
            Intent intent = new Intent(context, ActivatorEntranceActivity.class);
            context.startActivity(intent);
        } else {
            L.e(TAG, "checkPidActiveGuideInfo====");
            checkPidActiveGuideInfo(context, productId, gwBean.getDevId());
        }
    }

    /**
     * Fetches guide detail for the product and opens the tip page tied to the gateway; if the
     * service is null nothing happens at all.
     */
    private void checkPidActiveGuideInfo(final Context context, String pid, final String gwId) {
        if (tyGuideDeviceServiceImpl != null) {
            tyGuideDeviceServiceImpl.getDeviceLevelThirdDetailData(1, pid, new IResultResponse<CategoryLevelThirdBean>() {
                @Override
                public void onSuccess(CategoryLevelThirdBean data) {
                    // A successful but null result opens nothing, while an error falls back to the
                    // entrance activity.
                    if (data != null) {
                        DeviceTypePresenter.gotoTipActivity(context, data, null, null, gwId, true);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    L.e(TAG, "checkPidActiveGuideInfo null" + errorCode);
                    Intent intent = new Intent(context, ActivatorEntranceActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }
}
