/*
 * Exercises the personal settings screen through its RecyclerView menu, after
 * SmartHomeEntry.open() prepares the logged-in app, with StubCloud holding the cloud state that
 * tests check. The row helper finds a menu entry by title in the MenuList2Adapter and lays the
 * list out at 1080x1920 so that entry has a view. It then scrolls to that entry, and subTitle
 * reads the second child of that view. Work that goes through the cloud, a dialog or a background
 * thread is settled by idling the main looper before any assertion.
 */
package com.tuya.com.personal_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.com.personal_setting.activity.DarkColorModeActivity;
import com.tuya.com.personal_setting.activity.SettingActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.personal.R;
import com.tuya.smart.theme.TyTheme;
import com.tuyasmart.stencil.adapter.MenuList2Adapter;
import com.tuyasmart.stencil.utils.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Settings, started from its manifest entry as the XNY app, on the cloud stand-in, after the app's log-in (SmartHomeEntry). */
@RunWith(HostRunner.class)
public class SettingTest {
    private SettingActivity activity;
    private RecyclerView menu;

    @Before
    public void open() {
        SmartHomeEntry.open();
        // setup() runs the activity through create, start and resume; the idle lets posted loading
        // finish before the menu is looked up.
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        menu = activity.findViewById(R.id.rv_setting_menu);
    }

    @Test
    public void choosingFahrenheitSavesItOnTheCloudAndShowsIt() {
        assertEquals("℃", subTitle("温度单位"));

        row("温度单位").performClick();
        // Item 1 of the unit picker is Fahrenheit; afterwards the cloud's tempUnit must read 2 and
        // the row must show ℉.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idle();

        assertEquals(2, StubCloud.get().tempUnit());
        assertEquals("℉", subTitle("温度单位"));
    }

    @Test
    public void aFailedUnitChangeShowsTheCloudsErrorAndKeepsTheUnit() {
        // With the cloud session ended first, the same change fails: the toast carries the cloud's
        // message "未登录" and the subtitle stays ℃.
        StubCloud.get().logout();

        row("温度单位").performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idle();

        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals("℃", subTitle("温度单位"));
    }

    @Test
    public void logOutAfterConfirmingEndsTheCloudSession() {
        assertTrue(activity.findViewById(R.id.btn_setting_logout).isShown());

        row("退出登录").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertNull(StubCloud.get().currentUid());
    }

    @Test
    public void clearingTheCacheDeletesItsFiles() throws Exception {
        // A 4096-byte file under the cache directory makes the shown size 4KB. The activity is
        // rebuilt because the one from open() measured the cache before this file existed.
        File file = new File(StorageUtil.getTuyaCacheDirectory() + "/h5/page.js");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        menu = activity.findViewById(R.id.rv_setting_menu);
        assertEquals("4KB", subTitle("清除缓存"));

        row("清除缓存").performClick();
        // Deletion runs off the main thread, so the file is polled for up to 50 × 100 ms = 5 s,
        // then the main looper is advanced by 1 s so the toast and subtitle updates run.
        for (int i = 0; i < 50 && file.exists(); i++) Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(file.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", subTitle("清除缓存"));
    }

    @Test
    public void darkModeRowOpensThePageWhereTheDarkLookIsChosen() {
        row("深色模式").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DarkColorModeActivity.class.getName(), next.getComponent().getClassName());

        DarkColorModeActivity page = Robolectric.buildActivity(DarkColorModeActivity.class, next).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_dark_mode);
        // findViewByPosition returns null until the list has been measured and laid out.
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Position 2 is the dark-mode row; its second child is the control that must set the app
        // UI mode to 1.
        ViewGroup dark = (ViewGroup) rows.getLayoutManager().findViewByPosition(2);
        assertEquals("深色模式", ((TextView) dark.getChildAt(0)).getText().toString());
        dark.getChildAt(1).performClick();

        assertEquals(1, TyTheme.getAppUiMode());
    }

    /**
     * Takes the last adapter position whose title matches; an unknown title leaves position at -1,
     * and the returned view is then null.
     */
    private ViewGroup row(String title) {
        MenuList2Adapter adapter = (MenuList2Adapter) menu.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (title.equals(adapter.getItem(i).getTitle())) position = i;
        }
        // scrollToPosition only takes effect on the next layout pass, so the list is laid out
        // before and again after it; without the second pass a row below the first screen would
        // have no view.
        menu.measure(1080, 1920);
        menu.layout(0, 0, 1080, 1920);
        menu.scrollToPosition(position);
        menu.measure(1080, 1920);
        menu.layout(0, 0, 1080, 1920);
        return (ViewGroup) menu.getLayoutManager().findViewByPosition(position);
    }

    private String subTitle(String title) {
        String text = ((TextView) row(title).getChildAt(1)).getText().toString();
        // Subtitles end in " >"; dropping those two characters turns "4KB >" into "4KB".
        return text.endsWith(" >") ? text.substring(0, text.length() - 2) : text;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
