package com.tuya.smart.activator.config.api;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.activator.entrance.activity.ActivatorEntranceActivity;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.event.type.DevControlPanelEventModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The pairing module's entrance: opens the add-device pages for a home and hands paired devices on. */
public class TuyaDeviceActivatorImpl {
    private static final TuyaDeviceActivatorImpl INSTANCE = new TuyaDeviceActivatorImpl();

    private WeakReference<Activity> starter = new WeakReference<>(null);
    private final List<String> activatedDevIds = new ArrayList<>();

    private TuyaDeviceActivatorImpl() {
        TuyaSdk.getEventBus().register(this);
    }

    public static TuyaDeviceActivatorImpl getInstance() {
        return INSTANCE;
    }

    /** A pairing page asks, on the SDK's event bus, for a device's panel to open. */
    public void onEvent(DevControlPanelEventModel event) {
        openDevicePanel(event.getDevId());
    }

    public void startDeviceActiveAction(Activity activity, long homeId) {
        starter = new WeakReference<>(activity);
        ActivatorContext.INSTANCE.setHomeId(homeId);
        activity.startActivity(new Intent(activity, ActivatorEntranceActivity.class));
    }

    /** The devices paired by the last run, for the page that started it to show. */
    public void activeDeviceSuccess(List<String> devIds) {
        activatedDevIds.clear();
        activatedDevIds.addAll(devIds);
    }

    public List<String> getActivatedDevIds() {
        return activatedDevIds;
    }

    /** Opens the panel of a paired device from the page that started pairing. */
    public void openDevicePanel(String devId) {
        Activity activity = starter.get();
        AbsPanelCallerService service = MicroContext.findServiceByInterface(AbsPanelCallerService.class.getName());
        if (activity != null && service != null) {
            service.goPanelWithCheckAndTip(activity, devId);
        }
    }
}
