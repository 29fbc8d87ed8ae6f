// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing screens call.
// The radios are hardware: the devices "on the air" are the cloud data's devices in pairing mode.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.builder.TuyaAutoConfigActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** Pairing: the home's pairing token, the devices that announce themselves, and free-pass pairing. */
public final class ActivatorInstance {
    ActivatorInstance() {
    }

    public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
        StubCloud.call(c -> c.activatorToken(homeId), callback::onSuccess, callback::onFailure);
    }

    /** The devices in pairing mode that a search of the local network and Bluetooth hears now. */
    public List<DeviceBean> searchAnnouncingDevices() {
        return StubCloud.get().announcingDevices();
    }

    /** Pairs the builder's devices into the home that issued its token, each reported on its own. */
    public ITuyaActivator newAutoConfigDevActivator(TuyaAutoConfigActivatorBuilder builder) {
        return new ITuyaActivator() {
            private boolean stopped;

            @Override
            public void start() {
                for (String devId : builder.getDevIds()) {
                    StubCloud.call(c -> c.activate(builder.getToken(), devId), device -> {
                        if (!stopped) builder.getListener().onActiveSuccess(device);
                    }, (code, error) -> {
                        if (!stopped) builder.getListener().onError(code, error);
                    });
                }
            }

            @Override
            public void stop() {
                stopped = true;
            }
        };
    }

    /** Pairs the builder's devices through the home's router gateway: to the cloud the same binding as free-pass. */
    public ITuyaActivator newGatewayRouterDevActivator(TuyaAutoConfigActivatorBuilder builder) {
        return newAutoConfigDevActivator(builder);
    }

    /**
     * The gateway of the builder lets the Zigbee sub-devices in pairing mode in: each joins the gateway's home and is
     * reported on its own; an offline gateway is an error. With none waiting, it keeps listening until stopped.
     */
    public ITuyaActivator newGwSubDevActivator(com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder builder) {
        return new ITuyaActivator() {
            private boolean stopped;

            @Override
            public void start() {
                StubCloud.call(c -> c.activateSub(builder.getDevId()), devices -> {
                    for (DeviceBean device : devices) {
                        if (!stopped) builder.getListener().onActiveSuccess(device);
                    }
                }, (code, error) -> {
                    if (!stopped) builder.getListener().onError(code, error);
                });
            }

            @Override
            public void stop() {
                stopped = true;
            }
        };
    }

    /** A device heard over Bluetooth is handed the token over the air and binds itself: to the cloud the same binding as free-pass. */
    public ITuyaActivator newBleDevActivator(TuyaAutoConfigActivatorBuilder builder) {
        return newAutoConfigDevActivator(builder);
    }

    /** A camera pairs by reading the QR code that the builder makes; the camera is hardware, so none reads it here. */
    public com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder newCameraDevActivator(
            com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder builder) {
        return builder;
    }

    // ---- EZ and AP pairing

    /**
     * Hands the network to the devices waiting in Wi-Fi pairing mode: each is found and bound at once and
     * joins the token's home; a wrong password is refused by the network. With none waiting, the run ends
     * with a timeout after the builder's seconds.
     */
    public ITuyaActivator newWifiActivator(com.tuya.smart.home.sdk.builder.TuyaWifiActivatorBuilder builder) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        Object run = new Object();
        return new ITuyaActivator() {
            private boolean stopped;

            @Override
            public void start() {
                StubCloud.call(c -> c.joinWifi(builder.token, builder.mode, builder.ssid, builder.password), devices -> {
                    if (stopped) return;
                    if (devices.isEmpty()) {
                        main.postAtTime(() -> builder.listener.onError("TIMEOUT", "未发现设备"), run,
                                android.os.SystemClock.uptimeMillis() + builder.timeOut * 1000);
                        return;
                    }
                    for (DeviceBean device : devices) {
                        builder.listener.onStep(com.tuya.smart.home.sdk.builder.TuyaWifiActivatorBuilder.STEP_FOUND, device);
                        builder.listener.onStep(com.tuya.smart.home.sdk.builder.TuyaWifiActivatorBuilder.STEP_BOUND, device);
                        builder.listener.onActiveSuccess(device);
                    }
                }, (code, error) -> {
                    if (!stopped) builder.listener.onError(code, error);
                });
            }

            @Override
            public void stop() {
                stopped = true;
                main.removeCallbacksAndMessages(run);
            }
        };
    }

    // ---- Lightning pairing through a gateway of the home, and gateways on the local network

    /** Whether the device is a gateway that leads lightning pairing (the cloud data's lightning list names it). */
    public boolean isLightningGateway(String devId) {
        return StubCloud.get().lightningHeard(devId) != null;
    }

    /** The devices in lightning pairing mode that the given gateways hear now. */
    public List<com.tuya.smart.home.sdk.bean.LightningSearchBean> searchLightningDevices(List<String> gwIds) {
        List<com.tuya.smart.home.sdk.bean.LightningSearchBean> list = new java.util.ArrayList<>();
        for (String gwId : gwIds) {
            List<com.tuya.smart.home.sdk.bean.LightningSearchBean> heard = StubCloud.get().lightningHeard(gwId);
            if (heard != null) list.addAll(heard);
        }
        return list;
    }

    /** Pairs the builder's heard devices into the home that issued its token, each reported on its own. */
    public com.tuya.smart.home.sdk.api.ITuyaLightningActivator newLightningActivator() {
        return new com.tuya.smart.home.sdk.api.ITuyaLightningActivator() {
            private boolean stopped;

            @Override
            public void startActive(com.tuya.smart.home.sdk.builder.TuyaLightningDevActivatorBuilder builder) {
                for (com.tuya.smart.home.sdk.bean.LightningSearchBean bean : builder.getLightningSearchBeanList()) {
                    StubCloud.call(c -> c.activateLightning(builder.getToken(), bean.uuid), device -> {
                        if (!stopped) builder.getListener().onActiveSuccess(device);
                    }, (code, error) -> {
                        if (!stopped) builder.getListener().onError(code, error);
                    });
                }
            }

            @Override
            public void stopActive() {
                stopped = true;
            }
        };
    }

    /** The gateways that answer a search of the phone's local network (the cloud data's lanGateways). */
    public List<com.tuya.smart.android.hardware.bean.HgwBean> searchLocalGateways() {
        return StubCloud.get().lanGateways();
    }
}
