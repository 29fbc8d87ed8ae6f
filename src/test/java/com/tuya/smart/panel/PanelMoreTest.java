/*
 * Opens a device's more-menu through the same navigation a user takes, then checks sharing,
 * removal and group creation against the clipboard, toasts and StubCloud's home 1001. Under
 * Robolectric, startActivity only records an intent. So openMore walks from the home page to the
 * panel and then the menu by taking each next-started intent and building the activity it names,
 * and openGroup carries on the same way into the group page. withText and itemOf find rows by
 * their visible label and climb to the RecyclerView item, so no test depends on row positions.
 */
package com.tuya.smart.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.smart.group.activity.GroupDeviceListActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.panel.more.PanelMoreActivity;
import com.tuya.smart.panelcaller.api.DevicePanelActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * A device panel's "more" menu, run as the XNY app: home page, a device, its panel's
 * "more" button; the rows are the ones configList.json turns on.
 */
@RunWith(HostRunner.class)
public class PanelMoreTest {
    /**
     * Application context, used to reach the clipboard service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sharingADeviceByCopyPutsTheInvitationOnTheClipboard() {
        PanelMoreActivity more = openMore("客厅灯");

        // The share row opens a dialog of channels. The SMS entry is only checked to exist; the
        // copy entry is clicked.
        itemOf(withText(more.getWindow().getDecorView(), "共享设备")).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(dialog, "短信"));
        itemOf(withText(dialog, "复制")).performClick();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请你一起控制“客厅灯”，请在智能家居中接受共享", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void removingTheDeviceTakesItOutOfTheHome() {
        PanelMoreActivity more = openMore("插座");

        itemOf(withText(more.getWindow().getDecorView(), "移除设备")).performClick();
        idle();

        // No confirm dialog is answered here; after idle the plug's id is gone from home 1001 and
        // the menu activity is finishing.
        assertFalse(deviceIds().contains("plug1"));
        assertEquals(true, more.isFinishing());
    }

    @Test
    public void creatingAGroupPutsTheCheckedDevicesOfTheProductInIt() {
        GroupDeviceListActivity group = openGroup(openMore("客厅灯"));
        View page = group.getWindow().getDecorView();
        // The group page opens with the panel's own device already checked and lists only devices
        // of the same product, so the plug is absent.
        assertTrue(((CheckBox) withText(page, "客厅灯")).isChecked());
        assertNull(withText(page, "插座"));

        ((CheckBox) withText(page, "卧室灯")).setChecked(true);
        ((EditText) group.findViewById(com.tuya.smart.group.R.id.et_group_name)).setText("全部灯");
        group.findViewById(com.tuya.smart.group.R.id.btn_group_save).performClick();
        idle();

        // Index 0 is the new group only because home 1001 starts with no groups, which the next
        // test also asserts after a refused save.
        GroupBean created = StubCloud.get().homeDetail(1001).getGroupList().get(0);
        assertEquals("全部灯", created.getName());
        assertEquals(Arrays.asList("light1", "light2"), created.getDevIds());
        assertEquals("群组已创建", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGroupWithoutANameIsNotCreated() {
        GroupDeviceListActivity group = openGroup(openMore("客厅灯"));

        // Save is pressed with the name field left empty.
        group.findViewById(com.tuya.smart.group.R.id.btn_group_save).performClick();
        idle();

        assertEquals("请输入群组名称", ShadowToast.getTextOfLatestToast());
        assertTrue(StubCloud.get().homeDetail(1001).getGroupList().isEmpty());
    }

    @Test
    public void aDeviceThatCannotJoinGroupsOpensNoGroupPage() {
        PanelMoreActivity more = openMore("插座");

        itemOf(withText(more.getWindow().getDecorView(), "创建群组")).performClick();

        assertEquals("该设备不支持创建群组", ShadowToast.getTextOfLatestToast());
        // For the plug, the group row shows a toast and starts nothing, so no intent is queued.
        assertNull(shadowOf(more).getNextStartedActivity());
    }

    private GroupDeviceListActivity openGroup(PanelMoreActivity more) {
        itemOf(withText(more.getWindow().getDecorView(), "创建群组")).performClick();
        // The recorded intent is checked for its target and then reused to build the group page,
        // so that page receives the same extras.
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(GroupDeviceListActivity.class.getName(), next.getComponent().getClassName());
        GroupDeviceListActivity group = Robolectric.buildActivity(GroupDeviceListActivity.class, next).setup().get();
        idle();
        return group;
    }

    private PanelMoreActivity openMore(String device) {
        TuYaHomeActivity home = SmartHomeEntry.open();
        // vid_rv is the home page's device list; clicking the item holding the device name starts
        // the panel.
        itemOf(withText(home.findViewById(com.brirador.tuya.R.id.vid_rv), device)).performClick();
        idle();
        Intent panelIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(DevicePanelActivity.class.getName(), panelIntent.getComponent().getClassName());
        DevicePanelActivity panel = Robolectric.buildActivity(DevicePanelActivity.class, panelIntent).setup().get();
        // The panel's more button starts the menu; its intent is replayed in the same way.
        withText(panel.getWindow().getDecorView(), "更多").performClick();
        Intent moreIntent = shadowOf(panel).getNextStartedActivity();
        PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, moreIntent).setup().get();
        idle();
        RecyclerView rows = more.findViewById(R.id.rv_panel_more);
        // Every test goes through this count, so changing the configured menu rows breaks them all
        // here.
        assertEquals(3, rows.getAdapter().getItemCount());
        return more;
    }

    private static java.util.List<String> deviceIds() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (DeviceBean d : StubCloud.get().homeDetail(1001).getDeviceList()) ids.add(d.getDevId());
        return ids;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View root, String text) {
        // Depth-first search for the first shown TextView whose text equals the label. Hidden
        // views are skipped so GONE copies never match, and null means none was found.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
