/*
 * Tests the lightning bind page with the same input its callers give it. openEntrance walks from
 * the logged-in home page, switched to the second home, into the add-device entrance, and its scan
 * fills TyDeviceDiscoverManager. openBindPage turns each heard device into a DeviceScanConfigBean
 * and lets openLightningBindAction start the page for a result from the entrance. Every built
 * controller goes into opened, which closePages destroys newest first.
 */
package com.tuya.smart.activator;

import static com.tuya.smart.activator.PairingTest.deviceIds;
import static com.tuya.smart.activator.PairingTest.text;
import static com.tuya.smart.activator.PairingTest.idle;
import static com.tuya.smart.activator.PairingTest.withText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.brirador.tuya.R;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.smart.activator.auto.ui.discover.presenter.TyDeviceDiscoverManager;
import com.tuya.smart.activator.auto.ui.lightning.activity.LightningDeviceBindActivity;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.entrance.activity.ActivatorEntranceActivity;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.home.sdk.StubCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The lightning bind page, opened the way its callers open it, for the devices a gateway of the
 * second home heard: the fan hears the downlight in lightning pairing mode.
 */
@RunWith(HostRunner.class)
public class LightningBindTest {
    /**
     * Every controller a test built, in creation order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closePages() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    @Test
    public void theHeardDeviceIsAddedAndTheCallerGetsTheResult() {
        LightningDeviceBindActivity page = openBindPage();

        // Opening the page alone pairs the heard device: one found, one added, and ln-downlight1
        // then listed in deviceIds(1002).
        assertEquals("发现 1 个设备，已添加 1 个", text(page, com.tuya.smart.activator.auto.ui.R.id.tv_add_tip));
        RecyclerView list = page.findViewById(com.tuya.smart.activator.auto.ui.R.id.list_add_device);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(deviceIds(1002).contains("ln-downlight1"));

        assertEquals("完成", text(page, com.tuya.smart.activator.auto.ui.R.id.btn_complete));
        page.findViewById(com.tuya.smart.activator.auto.ui.R.id.btn_complete).performClick();
        // Complete returns RESULT_OK to the caller, with the device id under "config_id", and
        // finishes the page.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("ln-downlight1", shadowOf(page).getResultIntent().getStringExtra("config_id"));
        assertTrue(page.isFinishing());
    }

    /** A device that left pairing mode is listed as failed; with nothing added the page closes without a result. */
    @Test
    public void aDeviceNoLongerHeardFailsAndThePageClosesWithoutAResult() {
        ActivatorEntranceActivity entrance = openEntrance(opened);
        // The downlight is activated through the cloud with the home's activator token before the
        // page opens, so the page's own attempt fails and it counts 1 found, 0 added.
        StubCloud.get().activateLightning(StubCloud.get().activatorToken(1002), "ln-downlight1");
        LightningDeviceBindActivity page = openBindPage(entrance);

        assertEquals("发现 1 个设备，已添加 0 个", text(page, com.tuya.smart.activator.auto.ui.R.id.tv_add_tip));
        assertEquals("完成", text(page, com.tuya.smart.activator.auto.ui.R.id.btn_complete));
        page.findViewById(com.tuya.smart.activator.auto.ui.R.id.btn_complete).performClick();
        assertTrue(page.isFinishing());
        // With nothing added, complete finishes the page with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    private LightningDeviceBindActivity openBindPage() {
        return openBindPage(openEntrance(opened));
    }

    /** The heard devices handed on as the lightning search's model does (id, name, icon and what was heard). */
    private LightningDeviceBindActivity openBindPage(Activity from) {
        // The beans come from the discover manager's current data, which the entrance's scan
        // filled; exactly one heard device is required.
        List<DeviceScanConfigBean> beans = new ArrayList<>();
        for (TyActivatorScanDeviceBean heard : TyDeviceDiscoverManager.getInstance().getCurrentData()) {
            DeviceScanConfigBean bean = new DeviceScanConfigBean();
            bean.setDeviceConfigId(heard.getUniqueId());
            bean.setDeviceConfigName(heard.getName());
            bean.setDeviceConfigIcon(heard.getIcon());
            bean.setScanDeviceBean(heard);
            beans.add(bean);
        }
        assertEquals(1, beans.size());
        // The static opener only records a start for a result on from; the intent is taken back
        // from the shadow and the page is built from it.
        LightningDeviceBindActivity.openLightningBindAction(from, beans);
        Intent next = shadowOf(from).getNextStartedActivityForResult().intent;
        ActivityController<LightningDeviceBindActivity> page = Robolectric.buildActivity(LightningDeviceBindActivity.class, next).setup();
        opened.add(page);
        idle();
        return page.get();
    }

    /** The home page's "添加设备" in the second home (after the app's log-in, chosen on its home picker): its auto-scan hears the downlight. */
    static ActivatorEntranceActivity openEntrance(List<ActivityController<?>> opened) {
        // Takes the caller's list so the entrance is destroyed along with the caller's other
        // pages.
        TuYaHomeActivity homePage = SmartHomeEntry.open();
        SmartHomeEntry.chooseHome(homePage, "父母家");
        homePage.findViewById(R.id.vid_add_iv).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加设备").performClick();
        Intent next = shadowOf(homePage).getNextStartedActivity();
        ActivityController<ActivatorEntranceActivity> entrance = Robolectric.buildActivity(ActivatorEntranceActivity.class, next).setup();
        opened.add(entrance);
        // The idle lets the entrance's auto-scan deliver what it heard before
        // TyDeviceDiscoverManager is read.
        idle();
        return entrance.get();
    }
}
