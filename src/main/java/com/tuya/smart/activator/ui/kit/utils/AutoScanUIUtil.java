package com.tuya.smart.activator.ui.kit.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tuya.smart.activator.activation.ui.activity.DeviceActivationActivity;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.ui.kit.R;
import com.tuya.smart.activator.ui.kit.bean.DeviceGatewayBean;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuya.smart.activator.ui.kit.data.dataFetch.DataFetchManager;
import com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel;
import com.tuya.smart.activator.ui.kit.dialog.BottomChooseGatewayDialog;

import java.util.ArrayList;
import java.util.List;

public final class AutoScanUIUtil {
    private static final AutoScanUIUtil INSTANCE = new AutoScanUIUtil();

    public static AutoScanUIUtil getInstance() {
        return INSTANCE;
    }

    /** Opens this app's page of the system settings, where its permissions are granted. */
    public void openSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public void openWifiSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /** The user config's help link on pairing, as a web page; nothing opens when the cloud has none. */
    public void openWebHelpPage(final Activity activity) {
        DataFetchManager.getWebHelpUrl((code, msg, url) -> {
            if ("0".equals(code)) {
                UrlUtil.gotoHelpUrl(activity, url, "");
            }
        });
    }

    /**
     * Hands the devices the panel found to the activation page; the view model's stop flag ends the searches while
     * they pair (the panel searches again when it is back in front).
     */
    public void jumpToConfigPage(Activity activity, AutoScanViewModel model, ArrayList<TyActivatorScanDeviceBean> list) {
        ActivatorContext.INSTANCE.getChosenDevices().clear();
        ActivatorContext.INSTANCE.getChosenDevices().addAll(list);
        model.getIsNeedStopScan().setValue(true);
        DeviceActivationActivity.start(activity);
    }

    /** The home's gateways to choose the one whose sub-devices the panel searches for. */
    public void showChooseGateWayDialog(Activity activity, final AutoScanViewModel model, List<DeviceGatewayBean> list,
                                        boolean cancelable, boolean skip,
                                        final BottomChooseGatewayDialog.GatewayChooseListener listener, boolean finish) {
        BottomChooseGatewayDialog dialog = new BottomChooseGatewayDialog(activity, list, cancelable);
        dialog.setGatewayChooseListener(new BottomChooseGatewayDialog.GatewayChooseListener() {
            @Override
            public void onGatewayChoose(String deviceId, String name) {
                model.getCurGateWayId().setValue(deviceId);
                if (listener != null) listener.onGatewayChoose(deviceId, name);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                if (listener != null) listener.onCancel();
            }

            @Override
            public void onSkip() {
                if (listener != null) listener.onSkip();
            }
        });
        dialog.show();
    }

    /** The only gateway takes no more sub-devices: said, and its sub-device search ends. */
    public void showGwSubOverLimitNoChoice(Activity activity, AutoScanViewModel model) {
        model.getIsGwSubOverLimit().setValue(false);
        model.getCurGateWayId().setValue("");
        new AlertDialog.Builder(activity).setMessage(R.string.current_sub_devices_over_the_limit)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** The chosen gateway takes no more sub-devices: said, with the other gateways to choose from. */
    public void showGwSubOverLimit(final Activity activity, final AutoScanViewModel model, final List<DeviceGatewayBean> list) {
        model.getIsGwSubOverLimit().setValue(false);
        model.getCurGateWayId().setValue("");
        new AlertDialog.Builder(activity).setMessage(R.string.current_sub_devices_over_the_limit)
                .setPositiveButton(R.string.ty_activator_choose_gateway_title,
                        (d, w) -> showChooseGateWayDialog(activity, model, list, true, false, null, false))
                .setNegativeButton(R.string.ty_cancel, null).show();
    }
}
