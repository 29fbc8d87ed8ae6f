/*
 * Tests adding devices starting from the app's home page, under Robolectric. openEntrance clicks
 * the home page's "+" menu and builds the pairing entrance from the intent this queues. From there
 * the tests tap rows, buttons and category grid items, and follow each started page with next() or
 * activateAndShowResult(), which build the next page from the intent the previous one queued. The
 * stub cloud supplies homes, devices and tokens, and tests read it back through deviceIds and
 * homeDetail to see what pairing changed. Controllers built by openEntrance and next are kept in
 * opened and torn down after each test, newest first. The static helpers here (layOut, idle, text,
 * withText, deviceIds) are also used by other test classes.
 */
package com.tuya.smart.activator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brirador.common.ui.activity.ScanActivity;
import com.brirador.tuya.R;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.activator.activation.ui.activity.DeviceActivationActivity;
import com.tuya.smart.activator.entrance.activity.ActivatorEntranceActivity;
import com.tuya.smart.activator.result.success.activity.DeviceConfigResultActivity;
import com.tuya.smart.activator.ui.body.ui.activity.DeviceActivatorActivity;
import com.tuya.smart.activator.ui.body.ui.activity.WifiAccessoryActivity;
import com.tuya.smart.activator.ui.body.ui.activity.WifiChooseActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a device, run as the XNY app: the home page's add action opens the
 * pairing module's entrance, whose auto-scan hears the cloud's devices in pairing mode; adding them
 * pairs them into the home and the result page tells how it went and puts them in a room.
 */
@RunWith(HostRunner.class)
public class PairingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The pages a test opened, closed after it as the system would. */
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();
    /** The home page that started adding devices. */
    private TuYaHomeActivity home;

    @After
    public void closePages() {
        // Walks backwards so pages close in the reverse of the order they were opened, each going
        // through pause, stop and destroy.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    @Test
    public void addDeviceFindsThePairingDeviceAndPairsItIntoTheHome() {
        // Bluetooth on and fine location granted are what the auto-scan needs to hear devices.
        // withoutLocationPermissionTheSearchHearsNothing shows that the search hears nothing
        // without location.
        radiosOn();
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        ActivatorEntranceActivity entrance = controller.get();

        // The names come from the auto-scan view model, and the result container holds one row for
        // each of the two devices.
        assertEquals(java.util.Arrays.asList("窗帘", "温湿度传感器"), foundNames(entrance));
        assertEquals(2, ((ViewGroup) entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.llconfigresult)).getChildCount());
        // Add starts the activation page for the found devices, and activateAndShowResult follows
        // that page to the result page.
        entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.btnAdd).performClick();

        DeviceConfigResultActivity result = activateAndShowResult(entrance);
        assertEquals("成功 1 个，失败 1 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        assertNotNull(withText(result.getWindow().getDecorView(), "添加成功"));
        // Choosing the "卧室" chip puts the curtain into the room at index 1 of home 1001, as the
        // stub's home detail shows.
        withText(result.getWindow().getDecorView(), "卧室").performClick();
        idle();
        assertTrue(StubCloud.get().homeDetail(1001).getRooms().get(1).getDevIds().contains("curtain1"));
        assertTrue(deviceIds(1001).contains("curtain1"));
        // After the run, the stub cloud's list of devices waiting in pairing mode is down to one.
        assertEquals(1, StubCloud.get().pairingDevices().size());
    }

    /** The auto-scan panel with Bluetooth off: its row asks for it; back on the page with it on, the row goes and the search hears the curtain. */
    @Test
    public void withBluetoothOffThePanelAsksForItAndSearchesOnceItIsOn() {
        // Location and the Bluetooth permissions are granted but the adapter stays off, so the
        // Bluetooth row is what holds the search back.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        ActivatorEntranceActivity entrance = controller.get();
        View bluetoothRow = entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.rlCheckBlooth);
        assertTrue(bluetoothRow.isShown());
        assertTrue(foundNames(entrance).isEmpty());
        bluetoothRow.performClick();
        // Tapping the row opens a dialog asking for Bluetooth to be switched on.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Pausing and resuming is how the page sees the adapter again, as when the user comes back
        // from turning Bluetooth on. The row and the dialog are then gone.
        controller.pause().resume();
        idle();
        assertTrue(!bluetoothRow.isShown());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(java.util.Arrays.asList("窗帘", "温湿度传感器"), foundNames(entrance));
    }

    /** The panel's Wi-Fi row: with Wi-Fi off it opens the system's Wi-Fi settings; on but without a known network, the kit's Wi-Fi page. */
    @SuppressWarnings("deprecation")
    @Test
    public void thePanelsWifiRowLeadsToTheSettingsOrToTheWifiPage() {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE);
        // Robolectric's Wi-Fi shadow honours this deprecated call, which is why the method
        // suppresses the deprecation warning.
        wifi.setWifiEnabled(false);
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        ActivatorEntranceActivity entrance = controller.get();
        assertEquals("打开 Wi-Fi，搜索 Wi-Fi 设备", text(entrance, com.tuya.smart.activator.auto.ui.R.id.tvCheckWifi));
        entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.rlCheckWifi).performClick();
        // With Wi-Fi off, the row starts the system's Wi-Fi settings screen by action rather than
        // a page of the kit.
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(entrance).getNextStartedActivity().getAction());

        wifi.setWifiEnabled(true);
        // Resuming makes the panel re-check Wi-Fi. With Wi-Fi on but no known network, the row's
        // text and target change to the kit's Wi-Fi page.
        controller.pause().resume();
        idle();
        assertEquals("输入 Wi-Fi 密码，搜索 Wi-Fi 设备", text(entrance, com.tuya.smart.activator.auto.ui.R.id.tvCheckWifi));
        entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.rlCheckWifi).performClick();
        assertEquals(com.tuya.smart.activator.ui.body.ui.activity.WifiChooseActivity.class.getName(),
                shadowOf(entrance).getNextStartedActivity().getComponent().getClassName());
    }

    /** A search that heard nothing ends with the panel's "nothing found", its help link (the cloud's) and its retry, which searches again. */
    @Test
    public void aSearchThatHeardNothingOffersToSearchAgain() {
        ActivatorEntranceActivity entrance = openEntrance().get();
        // Advances virtual time by two minutes with the radios off, so the search runs to its end
        // having heard nothing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2));
        View noResult = entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.rlSearchResultNo);
        assertTrue(noResult.isShown());
        assertTrue(!entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.llsearching).isShown());
        java.util.List<com.tuya.smart.api.router.UrlBuilder> routes = new java.util.ArrayList<>();
        ((com.tuya.smart.api.service.RedirectService) com.tuya.smart.api.MicroContext.getServiceManager().findServiceByInterface(
                com.tuya.smart.api.service.RedirectService.class.getName())).registerUrlInterceptor((url, next) -> routes.add(url));
        entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.tvtip2).performClick();
        idle();
        // The help link's address is passed under the "Uri" parameter of the routed URL.
        assertEquals("https://smart.example/help/pairing", routes.get(0).params.getString("Uri"));

        // The radios are switched on before the retry, so the second search hears the two waiting
        // devices.
        radiosOn();
        entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.btnRetry).performClick();
        idle();
        assertTrue(entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.llsearching).isShown());
        assertEquals(java.util.Arrays.asList("窗帘", "温湿度传感器"), foundNames(entrance));
        assertTrue(entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.rlSearchResult).isShown());
        assertTrue(!noResult.isShown());
    }

    /** The result list's added device is renamed from its row. */
    @Test
    public void anAddedDeviceIsRenamedFromTheResultList() {
        radiosOn();
        ActivatorEntranceActivity entrance = openEntrance().get();
        entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.btnAdd).performClick();
        DeviceConfigResultActivity result = activateAndShowResult(entrance);

        // Tapping the device's row opens a rename AlertDialog. Its custom view's first child is
        // the name field.
        result.findViewById(com.tuya.smart.activator.reslut.R.id.rl_devs_info).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        name.setText("书房窗帘");
        // The positive button saves the new name, which then shows in the row and in the stub
        // cloud's device.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("书房窗帘", text(result, com.tuya.smart.activator.reslut.R.id.tv_dev_name));
        assertEquals("书房窗帘", StubCloud.get().device("curtain1").getName());
    }

    @Test
    public void withoutLocationPermissionTheSearchHearsNothing() {
        // Bluetooth is on but location is not granted, so the page shows it is searching yet the
        // view model's list stays empty.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();

        assertTrue(controller.get().findViewById(com.tuya.smart.activator.auto.ui.R.id.llsearching).isShown());
        assertTrue(foundNames(controller.get()).isEmpty());
    }

    @Test
    public void aDeviceThatLeftPairingModeIsReportedAsFailed() {
        radiosOn();
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        ActivatorEntranceActivity entrance = controller.get();
        assertEquals(java.util.Arrays.asList("窗帘", "温湿度传感器"), foundNames(entrance));
        // This stub activation is called after the scan has heard both devices. The run then ends
        // with both devices failed, showing the not-in-pairing-mode text, and the curtain is not
        // added to home 1001.
        StubCloud.get().activate(1002);

        entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.btnAdd).performClick();

        DeviceConfigResultActivity result = activateAndShowResult(entrance);
        assertEquals("成功 0 个，失败 2 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        assertNotNull(withText(result.getWindow().getDecorView(), "设备未处于配网状态"));
        assertTrue(!deviceIds(1001).contains("curtain1"));
    }

    /** The cloud refuses a device still bound to another account; its failed row's feedback link opens the help page. */
    @Test
    public void aDeviceBoundToAnotherAccountFailsAndItsFeedbackLinkOpensTheHelpPage() {
        // Opens the home page directly so that the same page is handed to openEntrance(page).
        TuYaHomeActivity smartHome = SmartHomeEntry.open();
        radiosOn();
        ActivatorEntranceActivity entrance = openEntrance(smartHome).get();
        entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.btnAdd).performClick();

        DeviceConfigResultActivity result = activateAndShowResult(entrance);
        assertEquals("成功 1 个，失败 1 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        assertTrue(!deviceIds(1001).contains("sensor1"));
        // A null text makes allWithText return every shown TextView. The one whose status starts
        // with "设备已被其他账号绑定" is the failed row's feedback link.
        for (View status : allWithText(result.getWindow().getDecorView(), null)) {
            if (((TextView) status).getText().toString().startsWith("设备已被其他账号绑定")) status.performClick();
        }
        // next() asserts that the feedback link started the help-and-feedback page, and builds it.
        next(result, com.tuya.smart.feedback.activity.HelpAndFeedbackActivity.class);
    }

    /** The entrance's scan button opens the app's own scan screen (the scanned code's handling stays pending). */
    @Test
    public void theEntranceScanButtonOpensTheScanScreen() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        controller.get().findViewById(com.tuya.smart.activator.entrance.R.id.iv_scan).performClick();

        // The scan button starts the app's own scan screen.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A scanned code of a cellular device binds it into the home and the result page shows it. */
    @Test
    public void aScannedCellularDeviceCodeBindsTheDevice() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        // scan() returns the scan screen's answer to the entrance, which for this code binds the
        // cellular device and opens the result page.
        DeviceConfigResultActivity result = next(scan(controller.get(), "https://smart.example/qr/nb-meter"),
                DeviceConfigResultActivity.class);
        assertEquals("成功 1 个，失败 0 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        assertTrue(deviceIds(1001).contains("nbmeter1"));
    }

    @Test
    public void anUnknownCodeIsRefusedWithTheCloudsMessage() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        scan(controller.get(), "https://example.com/other");
        // An unknown code shows the cloud's message as a toast and starts nothing.
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** A code naming a kind of device asks to confirm it, then opens that kind's pairing (Wi-Fi first). */
    @Test
    public void aScannedKindOfDeviceCodeLeadsToItsPairing() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        scan(controller.get(), "https://smart.example/qr/lamp");
        // A code naming a kind of device shows a popup window with its name. Confirming it leads
        // to the Wi-Fi page.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("台灯", ((TextView) popup.findViewById(com.tuya.smart.activator.entrance.R.id.tv_device_name_view)).getText().toString());
        popup.findViewById(com.tuya.smart.activator.entrance.R.id.confirm_next).performClick();
        next(controller.get(), WifiChooseActivity.class);
    }

    /** EZ mode: the category list's kind of device, the home's Wi-Fi and its password pair the waiting lamp. */
    @Test
    public void aKindOfDeviceFromTheCategoryListPairsByWifi() {
        WifiChooseActivity wifi = chooseLamp();
        // The right network and password pair the waiting lamp into home 1001.
        DeviceConfigResultActivity result = next(enterWifi(wifi, "home-wifi", "12345678"), DeviceConfigResultActivity.class);
        assertEquals("成功 1 个，失败 0 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        assertTrue(deviceIds(1001).contains("lamp1"));
    }

    @Test
    public void aWrongWifiPasswordEndsTheRunAsFailed() {
        // A wrong password ends the run on the result page with one failure, and the lamp is not
        // added.
        DeviceConfigResultActivity result = next(enterWifi(chooseLamp(), "home-wifi", "wrong"), DeviceConfigResultActivity.class);
        assertEquals("成功 0 个，失败 1 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        assertTrue(!deviceIds(1001).contains("lamp1"));
    }

    @Test
    public void aKindOfDeviceNoLongerSoldShowsItsNoticeAndOpensNothing() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        // Opens the "照明" category so the discontinued kind shows in the second-level grid. Tapping
        // it shows the notice dialog and starts nothing.
        withText(controller.get().getWindow().getDecorView(), "照明").performClick();
        idle();
        clickGridItem(controller.get(), "吸顶灯");
        assertEquals("该产品已停售", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.tuya.smart.activator.device.list.R.id.tv_user_notice_content)).getText().toString());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** AP pairing told of a wrong password by the device: the Wi-Fi page again, saying so. */
    @Test
    public void aWrongPasswordInApModeAsksForItAgain() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        clickGridItem(controller.get(), "开关（Wi-Fi）");
        WifiChooseActivity wifi = next(controller.get(), WifiChooseActivity.class);
        @SuppressWarnings("unchecked")
        ActivityController<WifiChooseActivity> wifiPage = (ActivityController<WifiChooseActivity>) opened.get(opened.size() - 1);
        // With a wrong password the pairing page starts the Wi-Fi page again. That intent is
        // delivered to the existing page through newIntent, which then shows the error.
        Intent again = shadowOf(enterWifi(wifi, "home-wifi", "wrong")).getNextStartedActivity();
        assertEquals(WifiChooseActivity.class.getName(), again.getComponent().getClassName());
        wifiPage.newIntent(again);
        assertTrue(wifi.findViewById(com.tuya.smart.activator.ui.body.R.id.tv_wifi_error).isShown());
    }

    /** A virtual device's code adds one of its product to the home, closes the entrance and opens its panel. */
    @Test
    public void aScannedVirtualDeviceCodeAddsTheDevice() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        scan(controller.get(), "https://smart.example/qr/virtual-lamp");
        // The virtual device's code finishes the entrance at once. The panel is started from the
        // home page, not from the entrance.
        assertTrue(controller.get().isFinishing());
        // The activator singleton's list of activated ids is expected to hold exactly the one new
        // virtual device.
        java.util.List<String> added = com.tuya.smart.activator.config.api.TuyaDeviceActivatorImpl.getInstance().getActivatedDevIds();
        assertEquals(1, added.size());
        assertTrue(deviceIds(1001).contains(added.get(0)));
        Intent panel = shadowOf(home).getNextStartedActivity();
        assertEquals(com.tuya.smart.panelcaller.api.DevicePanelActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals(added.get(0), panel.getStringExtra("devId"));
    }

    /** A sub-device with no gateway in the home: the kinds of gateway to add first, each leading to its pairing. */
    @Test
    public void aZigbeeDeviceWithoutGatewayOffersToAddOneFirst() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        clickGridItem(controller.get(), "插座（Zigbee）");
        // With no gateway in the home, a list dialog offers the kinds of gateway to add first.
        // Choosing the first one leads to the Wi-Fi page.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("添加无线网关", dialog.getListView().getAdapter().getItem(0));
        shadowOf(dialog).clickOnItem(0);
        idle();
        next(controller.get(), WifiChooseActivity.class);
    }

    /** The accessories that joined the network in the phone's settings are heard, added and each put in a room. */
    @Test
    public void wifiAccessoriesThatJoinedTheNetworkAreAddedAndPutInRooms() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        clickGridItem(controller.get(), "开关（Wi-Fi 配件）");
        WifiAccessoryActivity page = next(controller.get(), WifiAccessoryActivity.class);
        // The accessory page finishes itself once it starts the activation page, so
        // activateAndShowResult reads the activation intent from it.
        assertTrue(page.isFinishing());

        DeviceConfigResultActivity result = activateAndShowResult(page);
        assertEquals("成功 2 个，失败 0 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        // Each added device has its own "卧室" chip. Clicking both puts the curtain and the switch
        // into the room at index 1.
        java.util.List<View> bedrooms = allWithText(result.getWindow().getDecorView(), "卧室");
        assertEquals(2, bedrooms.size());
        for (View chip : bedrooms) chip.performClick();
        idle();
        assertTrue(StubCloud.get().homeDetail(1001).getRooms().get(1).getDevIds().containsAll(java.util.Arrays.asList("curtain1", "switch1")));
    }

    /** Sub-device: in the home with gateways the Zigbee kind asks for the gateway, which lets the waiting socket in. */
    @Test
    public void aZigbeeDeviceJoinsThroughTheChosenGatewayAndIsPutInARoom() {
        // Chooses the home named "父母家", whose gateways let the Zigbee kind ask which gateway to
        // use. The assertions further down show it is home 1002.
        ActivityController<ActivatorEntranceActivity> controller = openEntrance("父母家");
        clickGridItem(controller.get(), "插座（Zigbee）");
        View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The chooser dialog's list makes no rows until it is laid out. GroupKindsTest.itemOf
        // finds the clickable item for the "网关" label.
        layOut(chooser);
        com.tuya.smart.group.GroupKindsTest.itemOf(withText(chooser, "网关")).performClick();
        idle();
        // The gateway choice starts the pairing page, which in turn starts the result page, so
        // next() is chained twice.
        DeviceConfigResultActivity result = next(next(controller.get(), DeviceActivatorActivity.class), DeviceConfigResultActivity.class);
        assertEquals("成功 1 个，失败 0 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        withText(result.getWindow().getDecorView(), "客厅").performClick();
        idle();
        // Joining through the chosen gateway sets the socket's mesh id to gw1. The "客厅" chip puts
        // it into the first room of home 1002.
        assertEquals("gw1", StubCloud.get().device("zsocket1").getMeshId());
        assertTrue(StubCloud.get().homeDetail(1002).getRooms().get(0).getDevIds().contains("zsocket1"));
    }

    /** When no accessory is heard the search ends with the help link, which reports the accessory as failed. */
    @Test
    public void aWifiAccessoryNeverHeardEndsWithHelpAndAFailure() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        // These three stub activations for home 1002 are made before the accessory page opens.
        // This test then expects the page to hear no accessory.
        StubCloud.get().activate(1002);
        StubCloud.get().activate(1002);
        StubCloud.get().activate(1002);
        clickGridItem(controller.get(), "开关（Wi-Fi 配件）");
        WifiAccessoryActivity page = next(controller.get(), WifiAccessoryActivity.class);
        TextView help = page.findViewById(com.tuya.smart.activator.ui.body.R.id.tv_help);
        assertTrue(!help.isShown());

        // Two minutes of virtual time take the search past its end, at which point the help text
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2));
        assertTrue(help.isShown());
        android.text.Spanned link = (android.text.Spanned) help.getText();
        // Calls the help text's first ClickableSpan directly, as a tap on the link would. This
        // reports the accessory as failed and opens the result page.
        link.getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(help);
        DeviceConfigResultActivity result = next(page, DeviceConfigResultActivity.class);
        assertEquals("成功 0 个，失败 1 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        assertNotNull(withText(result.getWindow().getDecorView(), "开关（Wi-Fi 配件）"));
    }

    /** Back from the phone's settings after the session was lost, the cloud refuses the token: the help link shows at once. */
    @Test
    public void aRefusedTokenEndsTheWifiAccessorySearchWithHelp() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        StubCloud.get().activate(1002);
        StubCloud.get().activate(1002);
        StubCloud.get().activate(1002);
        clickGridItem(controller.get(), "开关（Wi-Fi 配件）");
        WifiAccessoryActivity page = next(controller.get(), WifiAccessoryActivity.class);
        // next() added the accessory page last, so this is its controller. Pausing it, logging out
        // and resuming stands in for a return from the phone's settings with the session lost.
        ActivityController<?> pageController = opened.get(opened.size() - 1);
        pageController.pause();
        StubCloud.get().logout();
        pageController.resume();
        // Only due work is drained here, with no virtual time passed, so the help that shows comes
        // from the refused token, not from the search's time limit.
        idle();

        assertTrue(page.findViewById(com.tuya.smart.activator.ui.body.R.id.tv_help).isShown());
    }

    /** The entrance's category list: 照明 → 台灯 opens the Wi-Fi page. */
    private WifiChooseActivity chooseLamp() {
        ActivityController<ActivatorEntranceActivity> controller = openEntrance();
        // Checks that the category list has loaded its top level, with "电工" present, before "照明"
        // is tapped.
        assertNotNull(withText(controller.get().getWindow().getDecorView(), "电工"));
        withText(controller.get().getWindow().getDecorView(), "照明").performClick();
        idle();
        clickGridItem(controller.get(), "台灯");
        return next(controller.get(), WifiChooseActivity.class);
    }

    private static void clickGridItem(Activity activity, String name) {
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(com.tuya.smart.activator.device.list.R.id.rv_category_level2);
        // The grid is given an exact 720 by 1280 size and a layout pass so it binds its items.
        // Without this, withText would find no shown item.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        withText(grid, name).performClick();
        idle();
    }

    /** Enters the network and password and runs the pairing page; returns it. */
    private DeviceActivatorActivity enterWifi(WifiChooseActivity wifi, String ssid, String password) {
        ((EditText) wifi.findViewById(com.tuya.smart.activator.ui.body.R.id.et_ssid)).setText(ssid);
        ((EditText) wifi.findViewById(com.tuya.smart.activator.ui.body.R.id.et_password)).setText(password);
        // The next button starts the pairing page, which next() builds with the entered network
        // and password in its intent.
        wifi.findViewById(com.tuya.smart.activator.ui.body.R.id.btn_next).performClick();
        return next(wifi, DeviceActivatorActivity.class);
    }

    /** The scan button, then the scan screen's answer: the code read. */
    private static Activity scan(ActivatorEntranceActivity entrance, String code) {
        entrance.findViewById(com.tuya.smart.activator.entrance.R.id.iv_scan).performClick();
        Intent scan = shadowOf(entrance).getNextStartedActivity();
        // Answers the scan screen's request with RESULT_OK and the code under "result", as the
        // scan screen would.
        shadowOf(entrance).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", code));
        idle();
        return entrance;
    }

    /** The activity that from started next, of the given class, set up. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the intent from's page started next and fails the test if there is none or if it is
        // another class. The built page is kept in opened and laid out so its lists have rows.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        layOut(controller.get());
        return controller.get();
    }

    private void radiosOn() {
        // Turns the adapter on and grants fine location, the two things the auto-scan needs in
        // order to hear devices.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The home page's "+" menu, "添加设备", after the app's log-in: the entrance the app opens, started with the app's intent. */
    private ActivityController<ActivatorEntranceActivity> openEntrance() {
        // Each call opens the home page again through SmartHomeEntry, then goes through its "+"
        // menu.
        return openEntrance(SmartHomeEntry.open());
    }

    /** The entrance of the home with the name, chosen on the home page's home picker. */
    private ActivityController<ActivatorEntranceActivity> openEntrance(String homeName) {
        TuYaHomeActivity page = SmartHomeEntry.open();
        // Switches the home page to the named home first, so the entrance adds devices to that
        // home.
        SmartHomeEntry.chooseHome(page, homeName);
        return openEntrance(page);
    }

    /** The entrance that the home page's "+" menu, "添加设备", opens. */
    private ActivityController<ActivatorEntranceActivity> openEntrance(TuYaHomeActivity page) {
        // Kept so aScannedVirtualDeviceCodeAddsTheDevice can read the panel intent started from
        // this page.
        home = page;
        home.findViewById(R.id.vid_add_iv).performClick();
        // The latest dialog is the "+" menu; its "添加设备" entry starts the entrance.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加设备").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivatorEntranceActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ActivatorEntranceActivity> controller = Robolectric.buildActivity(ActivatorEntranceActivity.class, next).setup();
        opened.add(controller);
        idle();
        return controller;
    }

    /**
     * The activation and result pages built here are not added to opened, so closePages does not
     * tear them down.
     */
    private DeviceConfigResultActivity activateAndShowResult(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The activation page starts the result page from its own setup, and idle() lets that
        // happen before the result intent is read.
        assertEquals(DeviceActivationActivity.class.getName(), next.getComponent().getClassName());
        DeviceActivationActivity activation = Robolectric.buildActivity(DeviceActivationActivity.class, next).setup().get();
        idle();
        Intent result = shadowOf(activation).getNextStartedActivity();
        assertEquals(DeviceConfigResultActivity.class.getName(), result.getComponent().getClassName());
        DeviceConfigResultActivity page = Robolectric.buildActivity(DeviceConfigResultActivity.class, result).setup().get();
        idle();
        layOut(page);
        return page;
    }

    /** Lays the page out on a phone-sized screen, so that its lists make their rows. */
    static void layOut(Activity page) {
        layOut(page.getWindow().getDecorView());
    }

    static void layOut(View root) {
        // An exact 720 by 1280 phone-sized measure, then a layout over the same box, is enough for
        // RecyclerViews to create and bind their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    static java.util.List<String> deviceIds(long homeId) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        // Reads the stub cloud's current home detail on every call, so the ids reflect any pairing
        // done since the last call.
        for (DeviceBean d : StubCloud.get().homeDetail(homeId).getDeviceList()) ids.add(d.getDevId());
        return ids;
    }

    /** The names of the devices that the entrance's auto-scan panel holds (its view model's list). */
    static java.util.List<String> foundNames(androidx.fragment.app.FragmentActivity entrance) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // ViewModelProvider on the entrance returns the AutoScanViewModel the page itself uses,
        // because it is scoped to that activity. A null list value gives an empty result.
        java.util.List<com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean> found = new androidx.lifecycle.ViewModelProvider(entrance)
                .get(com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel.class).getScanDevList().getValue();
        if (found != null) for (com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean bean : found) names.add(bean.getName());
        return names;
    }

    static String text(android.app.Activity activity, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs only the tasks that are due now. Delayed work such as search timeouts needs idleFor
        // with a duration instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static java.util.List<View> allWithText(View root, String text) {
        java.util.List<View> found = new java.util.ArrayList<>();
        // Only shown TextViews match, and a null text matches every one of them. Matches come back
        // in depth-first order, a parent before its children.
        if (root instanceof TextView && root.isShown() && (text == null || text.contentEquals(((TextView) root).getText()))) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(allWithText(((ViewGroup) root).getChildAt(i), text));
        }
        return found;
    }

    static View withText(View root, String text) {
        // Here text must not be null. The first shown TextView in depth-first order with equal
        // text wins, and null comes back if none matches.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
