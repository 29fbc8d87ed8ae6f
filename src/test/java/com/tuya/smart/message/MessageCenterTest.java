package com.tuya.smart.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.android.network.ApiCloud;
import com.tuya.smart.message.base.activity.MessageCenterActivity;
import com.tuya.smart.message.base.activity.MessageSettingActivity;
import com.tuya.smart.message.base.activity.NodisturbActivity;
import com.tuya.smart.message.base.utils.PushStatusUtils;
import com.tuya.smart.sdk.bean.message.MessageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Message centre and its push and do-not-disturb settings, run as the XNY app on the cloud stand-in after the app's log-in (SmartHomeEntry). */
@RunWith(HostRunner.class)
public class MessageCenterTest {

    /**
     * Runs before every test, so each screen is built in a logged-in session and can load its
     * data.
     */
    @Before
    public void logIn() {
        SmartHomeEntry.open();
    }

    @Test
    public void tabsListAlarmsFirstAndOpeningATabReadsIt() {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // Drains the callbacks the activity posted while loading, so the tab strip and the list
        // are filled before they are read.
        idle();

        LinearLayout tabs = activity.findViewById(R.id.ll_message_tabs);
        // Three tabs are expected; the first two are checked by text, and the third is only
        // clicked further down.
        assertEquals(3, tabs.getChildCount());
        assertEquals("告警", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("家庭", ((TextView) tabs.getChildAt(1)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_message_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("门磁 检测到门被打开", content(list, 0));
        // the home tab still shows its unread dot; the alarm tab was read when opened
        assertTrue(((TextView) tabs.getChildAt(1)).getCompoundDrawables()[3] != null);
        assertTrue(((TextView) tabs.getChildAt(0)).getCompoundDrawables()[3] == null);

        // Clicking the third tab reloads the list with that tab's messages; idle lets the reload
        // finish before the count is read.
        tabs.getChildAt(2).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // startsWith, not equals, so the check still holds if the row shows more text after this
        // sentence.
        assertTrue(content(list, 0).startsWith("服务升级说明见 https://example.com/notice 查看详情"));
    }

    @Test
    public void deletingCheckedMessagesRemovesThemFromListAndCloud() {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.rv_message_list);

        // Delete pressed before edit mode does nothing visible, and the delete action stays
        // hidden.
        activity.findViewById(R.id.tv_message_delete).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_message_delete).getVisibility());
        activity.findViewById(R.id.tv_message_edit).performClick();
        // In edit mode with no row checked, delete is refused with a toast.
        activity.findViewById(R.id.tv_message_delete).performClick();
        assertEquals("请先选择消息", ShadowToast.getTextOfLatestToast());

        // In edit mode a tap on row 0 checks it, so the following delete removes the first
        // message.
        row(list, 0).performClick();
        activity.findViewById(R.id.tv_message_delete).performClick();
        idle();

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("门磁 电量低，请及时更换电池", content(list, 0));
        // A successful delete also ends edit mode and hides delete again, which is why edit is
        // tapped once more before the second delete.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_message_delete).getVisibility());
        assertEquals(List.of("m2"), ids(ApiCloud.get().messages(1, null, 0, 10)));

        // the last one deleted leaves the empty hint
        activity.findViewById(R.id.tv_message_edit).performClick();
        row(list, 0).performClick();
        activity.findViewById(R.id.tv_message_delete).performClick();
        idle();
        // Deleting the last message leaves an empty adapter.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_message_empty).getVisibility());
    }

    @Test
    public void pushSwitchesReachTheCloudAndHideTheKindsWhenPushIsOff() {
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        idle();
        RecyclerView kinds = activity.findViewById(R.id.rv_message_setting);
        // Four kind rows. In row 1 the second child is the status text, and in row 3 the third
        // child is that kind's switch.
        assertEquals(4, kinds.getAdapter().getItemCount());
        assertEquals("已开启 >", ((TextView) ((ViewGroup) row(kinds, 1)).getChildAt(1)).getText().toString());

        ((CompoundButton) ((ViewGroup) row(kinds, 3)).getChildAt(2)).setChecked(false);
        idle();
        // Turning one kind's switch off is written to the cloud for that kind alone.
        assertFalse(ApiCloud.get().pushEnabled("PUSH_NOTIFY"));

        ((CompoundButton) activity.findViewById(R.id.sw_message_push)).setChecked(false);
        idle();
        // The master switch turns push off on the cloud and in the local status (0), and it
        // empties the kinds list rather than only disabling its rows.
        assertFalse(ApiCloud.get().pushEnabled());
        assertEquals(0, PushStatusUtils.getLocalPushStatus());
        assertEquals(0, kinds.getAdapter().getItemCount());
    }

    @Test
    public void doNotDisturbAddsAPeriodForCheckedDevicesAndRefusesABadTime() {
        NodisturbActivity activity = Robolectric.buildActivity(NodisturbActivity.class).setup().get();
        idle();
        LinearLayout periods = activity.findViewById(R.id.ll_nodisturb_periods);
        assertEquals("22:00 - 07:00 每天", ((TextView) periods.getChildAt(0)).getText().toString());
        assertTrue(((CompoundButton) activity.findViewById(R.id.sw_nodisturb)).isChecked());

        ((EditText) activity.findViewById(R.id.et_nodisturb_start)).setText("12");
        ((EditText) activity.findViewById(R.id.et_nodisturb_end)).setText("14:00");
        activity.findViewById(R.id.tv_nodisturb_add).performClick();
        idle();
        // A start time with no minutes part is refused with a toast, and no period is added.
        assertEquals("时间或重复格式错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, periods.getChildCount());

        android.widget.ExpandableListView devices = activity.findViewById(R.id.elv_nodisturb_devices);
        // getChildView builds the first device of group 0 directly, so no layout pass is needed.
        // Clicking its row checks that device.
        View light = devices.getExpandableListAdapter().getChildView(0, 0, false, null, devices);
        light.findViewById(R.id.rl_nodisturb_device).performClick();
        ((EditText) activity.findViewById(R.id.et_nodisturb_start)).setText("12:00");
        activity.findViewById(R.id.tv_nodisturb_add).performClick();
        idle();

        assertEquals(2, periods.getChildCount());
        // The new period is second in the cloud's list and carries the checked device's id.
        assertEquals("light1", ApiCloud.get().dndList().get(1).getDevIds());
        // Clicking a period row removes it. Here the pre-existing first period is clicked, and the
        // count drops back to one.
        periods.getChildAt(0).performClick();
        idle();
        assertEquals(1, periods.getChildCount());
    }

    /**
     * Collects message ids in list order so the cloud's contents can be compared with a single
     * list equality.
     */
    private static List<String> ids(List<MessageBean> messages) {
        List<String> ids = new ArrayList<>();
        for (MessageBean m : messages) ids.add(m.getId());
        return ids;
    }

    /**
     * RecyclerView only creates row views during layout, so a 1080×1920 measure and layout is
     * forced first. A position that falls outside that area gives null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Reads the tv_content text of a laid-out row; it throws NullPointerException if that row did
     * not fit on screen.
     */
    private static String content(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_content)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
