/*
 * Calls the pairing core's API directly, with no pages. Each pairing test builds a
 * TyDeviceActiveBuilder for one mode, starts it on a fresh active manager, drains the main looper,
 * and then checks what the listener wrote into paired and errors and what the stub cloud lists for
 * the home. The Bluetooth-audio tests call doBTConnect on the config singleton and record either
 * "success" or the error message. setUp opens the app's home page and sets home 1001 as the one
 * devices are added to. JUnit builds a new instance for each test, so both lists start out empty
 * every time.
 */
package com.tuya.smart.activator;

import static com.tuya.smart.activator.PairingTest.deviceIds;
import static com.tuya.smart.activator.PairingTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.annotation.NonNull;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.activator.core.api.TyActivatorBtConfig;
import com.tuya.smart.activator.core.api.TyDeviceActivator;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder;
import com.tuya.smart.activator.core.api.callback.IbtConnectListener;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pairing by gateway router and by cellular bind and bonding a paired device's Bluetooth audio
 * side, through the pairing module's own entry points, run as the XNY app after its home page has started.
 */
@RunWith(HostRunner.class)
public class PairingModesTest {
    /** What a pairing run reported: paired device ids and error codes. */
    private final List<String> paired = new ArrayList<>();
    /**
     * Error codes from onActiveError, in the order the runs reported them. Each run is drained
     * before the next one starts.
     */
    private final List<String> errors = new ArrayList<>();

    @Before
    public void setUp() {
        // The pairing calls are made only after the home page has started, as the class comment
        // says the app runs them.
        SmartHomeEntry.open();
        // the home devices are added to, as the add-device entrance sets it
        ActivatorContext.INSTANCE.setHomeId(1001);
    }

    @Test
    public void aDeviceHeardByTheRouterGatewayPairsIntoTheTokensHome() {
        // Router-gateway mode is given both a token for home 1001 and the device list. The
        // aRouterGatewayRunWithoutDevicesOrTokenIsRefused test below shows that leaving out either
        // one is refused.
        run(builder(TyDeviceActiveModeEnum.GW_ROUTER).setToken(StubCloud.get().activatorToken(1001))
                .setDevList(Collections.singletonList("curtain1")));
        assertEquals(Collections.singletonList("curtain1"), paired);
        assertTrue(deviceIds(1001).contains("curtain1"));
    }

    @Test
    public void aRouterGatewayRunWithoutDevicesOrTokenIsRefused() {
        // The first run has a token but no devices, and the second has devices but no token. Each
        // ends with INVALID_PARAMETER and pairs nothing.
        run(builder(TyDeviceActiveModeEnum.GW_ROUTER).setToken(StubCloud.get().activatorToken(1001)));
        run(builder(TyDeviceActiveModeEnum.GW_ROUTER).setDevList(Collections.singletonList("curtain1")));
        assertEquals(List.of("INVALID_PARAMETER", "INVALID_PARAMETER"), errors);
        assertTrue(paired.isEmpty());
    }

    /** A sub-device pairs only through a gateway that answers: one offline, or none named, is refused. */
    @Test
    public void aSubDeviceBehindAnOfflineGatewayOrWithoutOneIsRefused() {
        // gw2 is a gateway that does not answer, giving GATEWAY_OFFLINE. The ZIGBEE_SUB run names
        // no gateway at all, giving INVALID_PARAMETER.
        run(builder(TyDeviceActiveModeEnum.SUB).setGwId("gw2"));
        run(builder(TyDeviceActiveModeEnum.ZIGBEE_SUB));
        assertEquals(List.of("GATEWAY_OFFLINE", "INVALID_PARAMETER"), errors);
        assertTrue(!deviceIds(1002).contains("zsocket1"));
    }

    @Test
    public void aCellularDeviceIsBoundByItsUuid() {
        // Cellular mode binds by UUID. In the stub, the UUID doubles as the id of the resulting
        // device.
        run(builder(TyDeviceActiveModeEnum.GPRS).setUuid("nbmeter1"));
        assertEquals(Collections.singletonList("nbmeter1"), paired);
        assertTrue(deviceIds(1001).contains("nbmeter1"));
    }

    @Test
    public void aCellularDeviceTheCloudDoesNotKnowFailsWithItsError() {
        // A UUID the stub cloud does not know fails with DEVICE_NOT_FOUND and pairs nothing.
        run(builder(TyDeviceActiveModeEnum.GPRS).setUuid("nosuchmeter"));
        assertEquals(Collections.singletonList("DEVICE_NOT_FOUND"), errors);
    }

    @Test
    public void aDeviceWithBluetoothAudioBondsOnceThenIsAlreadyPaired() {
        List<String> results = new ArrayList<>();
        DeviceBean lamp = StubCloud.get().device("light2");
        // The same bean is connected twice. The first call bonds it, and the second reports "Bt is
        // already pair" through error() instead of bonding again.
        TyActivatorBtConfig.getInstance().doBTConnect(lamp, listener(results));
        idle();
        TyActivatorBtConfig.getInstance().doBTConnect(lamp, listener(results));
        idle();
        assertEquals(List.of("success", "Bt is already pair"), results);
    }

    @Test
    public void aDeviceWithoutBluetoothAudioIsNotBonded() {
        List<String> results = new ArrayList<>();
        TyActivatorBtConfig.getInstance().doBTConnect(StubCloud.get().device("light1"), listener(results));
        // A null device is accepted by the call and reported through the listener's error with a
        // message, not thrown.
        TyActivatorBtConfig.getInstance().doBTConnect(null, listener(results));
        idle();
        assertEquals(List.of("isBTCApabilitySupport false", "doBTConnect deviceBean null"), results);
    }

    /**
     * Records the message rather than the code, because the messages are what these tests compare.
     */
    private static IbtConnectListener listener(List<String> results) {
        return new IbtConnectListener() {
            @Override
            public void success() {
                results.add("success");
            }

            @Override
            public void error(String code, String msg) {
                results.add(msg);
            }
        };
    }

    private TyDeviceActiveBuilder builder(TyDeviceActiveModeEnum mode) {
        // Every run uses a timeout of 120 and a listener that records only successful device ids
        // and error codes. The find, bind and limit callbacks are ignored.
        return new TyDeviceActiveBuilder().setActiveModel(mode).setTimeOut(120).setListener(new ITyDeviceActiveListener() {
            @Override
            public void onFind(@NonNull String devId) {
            }

            @Override
            public void onBind(@NonNull String devId) {
            }

            @Override
            public void onActiveSuccess(@NonNull DeviceBean deviceBean) {
                paired.add(deviceBean.getDevId());
            }

            @Override
            public void onActiveError(@NonNull TyDeviceActiveErrorBean errorBean) {
                errors.add(errorBean.getErrCode());
            }

            @Override
            public void onActiveLimited(@NonNull TyDeviceActiveLimitBean limitBean) {
            }
        });
    }

    private static void run(TyDeviceActiveBuilder builder) {
        // A new manager for each run keeps one run's state out of the next. idle() lets its
        // callbacks arrive before the caller asserts.
        TyDeviceActivator.INSTANCE.newTyActiveManager().startActive(builder);
        idle();
    }
}
