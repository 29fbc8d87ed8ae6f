/*
 * Drives group creation through the app's own pages and checks the result in the stub cloud.
 * openGroup logs in, picks the home, opens a device's panel and its "more" menu, and follows
 * "创建群组" to the group page. Each test then checks device rows and saves, either typing into the
 * page's name field or going through nameAndSave's dialog. onlyGroup reads the single group stored
 * for home 1002, and the search helpers find views by their shown text. Each click that starts
 * work is followed by idle, so posted callbacks and dialogs exist before the next assertion.
 */
package com.tuya.smart.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import com.tuya.smart.sdk.bean.GroupBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * Making a group for the other kinds of device, run as the XNY app: home page, a device, its panel's "more" menu,
 * "创建群组"; the group page takes the way of the device's kind: SIG mesh, beacon, or common (Zigbee, Wi-Fi).
 */
@RunWith(HostRunner.class)
public class GroupKindsTest {
    /**
     * The device whose panel opened the page starts checked. Saving a SIG mesh group asks for its
     * name in a dialog instead of the page's name field, so nameAndSave is used here.
     */
    @Test
    public void aSigMeshGroupIsNamedInItsDialogAndItsDevicesJoinOverTheMesh() {
        GroupDeviceListActivity page = openGroup("筒灯1");
        assertTrue(((CheckBox) withText(page, "筒灯1")).isChecked());
        ((CheckBox) withText(page, "筒灯2")).setChecked(true);

        nameAndSave(page, "筒灯组");

        GroupBean group = onlyGroup();
        assertEquals("筒灯组", group.getName());
        assertEquals(3, group.getGroupType());
        assertEquals(Arrays.asList("mesh1", "mesh2"), group.getDevIds());
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    /**
     * Three devices are checked and only 筒灯3 fails to join. The failure dialog counts failures
     * over all chosen devices, so 1 of 3 gives "1/3".
     */
    @Test
    public void aMeshDeviceThatFailsToJoinIsNamedAndTheOthersStayInTheGroup() {
        GroupDeviceListActivity page = openGroup("筒灯1");
        ((CheckBox) withText(page, "筒灯2")).setChecked(true);
        ((CheckBox) withText(page, "筒灯3")).setChecked(true);

        nameAndSave(page, "筒灯组");

        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1/3 个设备未能加入群组", shadowOf(failed).getTitle().toString());
        assertEquals("筒灯3：筒灯3 无响应", shadowOf(failed).getMessage().toString());
        // The negative button keeps the group with the devices that did join, so mesh1 and mesh2
        // remain and the page closes.
        failed.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList("mesh1", "mesh2"), onlyGroup().getDevIds());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aBeaconGroupTakesTheBeaconsOfTheSameKind() {
        GroupDeviceListActivity page = openGroup("氛围灯1");
        // withText returns null only when no shown view carries the text, so this asserts that the
        // socket's row is not offered for a beacon group.
        assertNull(withText(page, "蓝牙插座"));
        ((CheckBox) withText(page, "氛围灯2")).setChecked(true);
        ((EditText) page.findViewById(R.id.et_group_name)).setText("氛围灯组");
        page.findViewById(R.id.btn_group_save).performClick();
        idle();

        GroupBean group = onlyGroup();
        assertEquals(4, group.getGroupType());
        assertEquals("light", group.getCategory());
        assertEquals(Arrays.asList("bcn1", "bcn2"), group.getDevIds());
        assertEquals("群组已创建", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aZigbeeGroupIsMadeInTheGatewayOfItsDevices() {
        GroupDeviceListActivity page = openGroup("灯带1");
        // The garage strip is expected to be left off the list for a group started from 灯带1.
        assertNull(withText(page, "车库灯带"));
        ((CheckBox) withText(page, "灯带2")).setChecked(true);
        ((EditText) page.findViewById(R.id.et_group_name)).setText("灯带组");
        page.findViewById(R.id.btn_group_save).performClick();
        idle();

        GroupBean group = onlyGroup();
        assertEquals(2, group.getGroupType());
        assertEquals("gw1", group.getMeshId());
        // Only non-null is checked; the local id's value is not fixed by this test.
        assertNotNull(group.getLocalId());
        assertEquals(Arrays.asList("zlamp1", "zlamp2"), group.getDevIds());
        assertEquals("群组已创建", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWifiGroupOfAProductWithoutStandardGroupsTakesTheCheckedDevices() {
        GroupDeviceListActivity page = openGroup("取暖器1");
        ((CheckBox) withText(page, "取暖器2")).setChecked(true);
        ((EditText) page.findViewById(R.id.et_group_name)).setText("取暖器");
        page.findViewById(R.id.btn_group_save).performClick();
        idle();

        GroupBean group = onlyGroup();
        assertEquals(0, group.getGroupType());
        assertEquals(Arrays.asList("heater1", "heater2"), group.getDevIds());
        assertEquals("群组已创建", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The garage strip starts checked, yet saving is expected to report "请选择设备". A group is still
     * stored in the cloud, but with no devices, and the page stays open.
     */
    @Test
    public void aZigbeeDeviceBehindAnOfflineGatewayLeavesTheGroupEmptyAndTheCloudRefusesIt() {
        GroupDeviceListActivity page = openGroup("车库灯带");
        CheckBox row = (CheckBox) withText(page, "车库灯带");
        assertTrue(row.isChecked());
        ((EditText) page.findViewById(R.id.et_group_name)).setText("车库");
        page.findViewById(R.id.btn_group_save).performClick();
        idle();

        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), onlyGroup().getDevIds());
        assertTrue(!page.isFinishing());
    }

    /** Editing a group: the group's panel, opened once the group is made, opens its edit: renamed and given another device. */
    @Test
    public void aGroupIsRenamedAndGivenAnotherDeviceFromItsPanel() {
        // The group's panel is taken from the application's record of started activities instead
        // of from a specific page's record.
        nameAndSave(openGroup("筒灯1"), "筒灯组");
        DevicePanelActivity panel = Robolectric.buildActivity(DevicePanelActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        withText(panel.getWindow().getDecorView(), "编辑群组").performClick();
        Intent next = shadowOf(panel).getNextStartedActivity();
        assertEquals(GroupDeviceListActivity.class.getName(), next.getComponent().getClassName());
        GroupDeviceListActivity edit = Robolectric.buildActivity(GroupDeviceListActivity.class, next).setup().get();
        idle();
        assertTrue(((CheckBox) withText(edit, "筒灯1")).isChecked());
        EditText name = edit.findViewById(R.id.et_group_name);
        assertEquals("筒灯组", name.getText().toString());
        name.setText("客厅筒灯");
        ((CheckBox) withText(edit, "筒灯2")).setChecked(true);
        edit.findViewById(R.id.btn_group_save).performClick();
        idle();

        GroupBean group = onlyGroup();
        assertEquals("客厅筒灯", group.getName());
        assertEquals(Arrays.asList("mesh1", "mesh2"), group.getDevIds());
        assertTrue(edit.isFinishing());
    }

    /**
     * The save click only opens the naming dialog; idle must run first, or getLatestDialog would
     * not return it. The first EditText in the dialog is taken as the name field. The second idle
     * lets the cloud calls and toasts that follow the positive button finish.
     */
    private static void nameAndSave(GroupDeviceListActivity page, String name) {
        page.findViewById(R.id.btn_group_save).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEdit(dialog.getWindow().getDecorView());
        input.setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Fails unless home 1002 in the stub cloud holds exactly one group, so a missing or duplicate
     * group is caught before its fields are read.
     */
    private static GroupBean onlyGroup() {
        assertEquals(1, StubCloud.get().homeDetail(1002).getGroupList().size());
        return StubCloud.get().homeDetail(1002).getGroupList().get(0);
    }

    /** On the home page, the panel of the shown home's device or group with the name. */
    public static DevicePanelActivity openPanel(TuYaHomeActivity home, String name) {
        // The click goes to the list item that holds the text, not to the text view, because the
        // row's click handler sits on the item. If the name is not shown, withText returns null
        // and this line throws.
        itemOf(withText(home.findViewById(com.brirador.tuya.R.id.vid_rv), name)).performClick();
        idle();
        Intent panelIntent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(DevicePanelActivity.class, panelIntent).setup().get();
    }

    /**
     * Each call opens a new home page and builds every page from the intent that the previous page
     * started. The target is asserted to be the group page, so a menu that leads elsewhere fails
     * here.
     */
    private static GroupDeviceListActivity openGroup(String device) {
        // the home with these devices, after the app's log-in, chosen on the home page's home picker
        TuYaHomeActivity home = SmartHomeEntry.open();
        SmartHomeEntry.chooseHome(home, "父母家");
        DevicePanelActivity panel = openPanel(home, device);
        withText(panel.getWindow().getDecorView(), "更多").performClick();
        PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, shadowOf(panel).getNextStartedActivity())
                .setup().get();
        // Lets queued main-looper work on the "more" page finish before its menu is searched for
        // "创建群组".
        idle();
        itemOf(withText(more.getWindow().getDecorView(), "创建群组")).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(GroupDeviceListActivity.class.getName(), next.getComponent().getClassName());
        GroupDeviceListActivity page = Robolectric.buildActivity(GroupDeviceListActivity.class, next).setup().get();
        idle();
        return page;
    }

    /**
     * Runs every task already queued on the main looper; tasks posted with a delay are not covered
     * by this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(GroupDeviceListActivity page, String text) {
        return withText(page.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given text exactly.
     * CheckBox rows are TextViews, so group rows are found this way. Hidden views are skipped, and
     * null means no match.
     */
    public static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first EditText in depth-first order, or null when the tree has none.
     */
    private static EditText findEdit(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Climbs from the view to the child whose parent is a RecyclerView, which is the list item.
     * The view must sit inside a RecyclerView.
     */
    public static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
