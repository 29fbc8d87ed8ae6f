/*
 * Drives the personal-info page under Robolectric after SmartHomeEntry.open(). It clicks the
 * page's menu rows and the dialogs and chooser screens they open, then checks both the row
 * subtitles and what StubCloud holds. Screens that the page starts are not run on their own. Each
 * test takes the next started intent, builds that activity itself, and hands its result back with
 * receiveResult. The row and subTitle helpers lay out the menu before reading it, and idle drains
 * the main looper after each step so that posted callbacks have run before an assert.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.personal.base.activity.ChooseTimeZoneActivity;
import com.tuya.smart.personal.base.activity.PersonalIconChooseActivity;
import com.tuya.smart.personal.base.activity.PersonalInfoActivity;
import com.tuyasmart.stencil.adapter.MenuList2Adapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Personal information, started from its manifest entry as the XNY app, on the cloud stand-in, after the app's log-in (SmartHomeEntry). */
@RunWith(HostRunner.class)
public class PersonalInfoTest {
    private PersonalInfoActivity activity;
    private RecyclerView menu;

    @Before
    public void open() {
        SmartHomeEntry.open();
        // setup() takes the activity through create, start and resume. The idle after it lets work
        // posted on the main looper finish before the menu is looked up.
        activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        idle();
        menu = activity.findViewById(R.id.rv_info_menu);
    }

    @Test
    public void aNewNicknameIsSavedOnTheCloudAndShown() {
        // Before any edit the nickname row shows its prompt text, with any trailing " >" already
        // cut by subTitle.
        assertEquals("点击设置昵称", subTitle("昵称"));

        editNickname("小明");

        assertEquals("小明", StubCloud.get().nickName());
        assertEquals("小明", subTitle("昵称"));
    }

    @Test
    public void anEmptyNicknameIsRefusedByTheCloud() {
        // A single space is the empty input here. The page must toast the refusal and keep the
        // prompt text in the row.
        editNickname(" ");

        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("点击设置昵称", subTitle("昵称"));
    }

    @Test
    public void aTimeZoneChosenFromTheListBecomesTheUsers() {
        assertEquals("未设置", subTitle("时区"));
        row("时区").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        ChooseTimeZoneActivity chooser = Robolectric.buildActivity(ChooseTimeZoneActivity.class, next).setup().get();
        idle();

        ListView zones = chooser.findViewById(R.id.lv_time_zone);
        // The list is laid out at a fixed 1080x1920 so that its rows exist. performItemClick(1)
        // picks the second of the four zones, which the asserts below expect to be Asia/Tokyo.
        zones.measure(1080, 1920);
        zones.layout(0, 0, 1080, 1920);
        assertEquals(4, zones.getAdapter().getCount());
        shadowOf(zones).performItemClick(1);
        idle();
        // Only the chooser's result code is delivered, with null data. The asserts therefore rest
        // on what reached StubCloud and on the row the page redraws.
        shadowOf(activity).receiveResult(next, shadowOf(chooser).getResultCode(), null);
        idle();

        assertEquals("Asia/Tokyo", StubCloud.get().timezoneId());
        assertEquals("日本标准时间 (GMT+09:00)", subTitle("时区"));
    }

    @Test
    public void aDefaultAvatarChosenFromTheCloudsBecomesTheUsers() {
        row("头像").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.choose_default_icon).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        PersonalIconChooseActivity chooser = Robolectric.buildActivity(PersonalIconChooseActivity.class, next).setup().get();
        idle();
        RecyclerView icons = chooser.findViewById(R.id.rvList);
        icons.measure(1080, 1920);
        icons.layout(0, 0, 1080, 1920);
        assertEquals(3, icons.getAdapter().getItemCount());

        // After layout, position 1 is the second of the three icons. Confirming sets the
        // "person_icon_url" extra, and that intent is handed back to the page with RESULT_OK.
        icons.getLayoutManager().findViewByPosition(1).performClick();
        chooser.findViewById(R.id.tvConfirm).performClick();
        assertEquals("dog.png", shadowOf(chooser).getResultIntent().getStringExtra("person_icon_url"));
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        idle();

        assertEquals("dog.png", StubCloud.get().avatar());
    }

    private void editNickname(String name) {
        row("昵称").performClick();
        // getView() is the view the dialog was given, and the cast requires that view to be the
        // EditText itself.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Scans every adapter item for a title equal to title, so the last match wins and no match
     * leaves position at -1. The menu is measured and laid out at 1080x1920 first because the
     * layout manager only holds views for rows it has laid out.
     */
    private ViewGroup row(String title) {
        MenuList2Adapter adapter = (MenuList2Adapter) menu.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (title.equals(adapter.getItem(i).getTitle())) position = i;
        }
        menu.measure(1080, 1920);
        menu.layout(0, 0, 1080, 1920);
        return (ViewGroup) menu.getLayoutManager().findViewByPosition(position);
    }

    private String subTitle(String title) {
        // Child 1 of a row is its subtitle, and a trailing " >" is cut. For example, "未设置 >" has
        // length 5, so substring(0, 3) gives "未设置".
        String text = ((TextView) row(title).getChildAt(1)).getText().toString();
        return text.endsWith(" >") ? text.substring(0, text.length() - 2) : text;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so callbacks posted by the page or by
        // StubCloud have run before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
