/*
 * Hosts the Me fragment in a bare FragmentActivity, checks its menu rows, the third-party services
 * row and the message red dot, and then drives the account and Me use cases directly. Setup logs
 * in, commits the fragment at once and idles, so the menu is populated before each test. titles()
 * and row() read the menu as a LinearLayout whose text rows are TextViews and whose one other row
 * stands for the third-party services. Pages that get started are checked through the host's
 * next-started intent.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.com.personal_setting.activity.SettingActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.message.base.activity.MessageCenterActivity;
import com.tuya.smart.personal.base.activity.PersonalInfoActivity;
import com.tuya.smart.personal.base.fragment.PersonalCenterFragment;
import com.tuya.smart.personal.data.TuyaDefaultAccountUseCase;
import com.tuya.smart.personal.data.TuyaDefaultMyUseCase;
import com.tuya.smart.uicomponents.thirdpartymultib.TYThirdPartyMultiBView;
import com.tuyasmart.stencil.bean.MenuBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Me page hosted as its tab hosts it, and the personal SDK's Me and account use cases, as the XNY app on the cloud stand-in after the app's log-in (SmartHomeEntry). */
@RunWith(HostRunner.class)
public class PersonalCenterTest {
    /**
     * Placeholder title for the menu row that is not a TextView, so titles() gives every row a
     * string.
     */
    private static final String THIRD_PARTY = "third-party services";
    private FragmentActivity host;
    private LinearLayout menu;

    @Before
    public void open() {
        SmartHomeEntry.open();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment immediately, so its views exist when menu is looked up
        // below; a deferred commit would leave menu null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalCenterFragment()).commitNow();
        idle();
        menu = host.findViewById(R.id.personal_menu_list);
    }

    @Test
    public void theMenuShowsTheConfigsRowsAndATapOpensItsPage() {
        // The second row's title is empty, and the third entry is the placeholder, not real text.
        assertEquals(Arrays.asList("点击设置昵称", "", THIRD_PARTY, "家庭管理", "消息中心", "设置"), titles());

        row("设置").performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        row("点击设置昵称").performClick();
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theThirdPartyRowShowsTheCloudsFirstGroupOfServicesSideBySide() {
        // Finds the third-party row by its place in titles() rather than by a fixed index.
        View row = menu.getChildAt(titles().indexOf(THIRD_PARTY));
        LinearLayout cells = row.findViewById(R.id.ty_third_multipart);

        // The single-service layout is hidden and the two services fill the multipart cells side
        // by side.
        assertEquals(View.GONE, row.findViewById(R.id.ty_layout_single).getVisibility());
        assertEquals(2, cells.getChildCount());
        TYThirdPartyMultiBView speaker = (TYThirdPartyMultiBView) cells.getChildAt(0);
        TYThirdPartyMultiBView assistant = (TYThirdPartyMultiBView) cells.getChildAt(1);
        assertEquals("智能音箱", speaker.getItemNameViewAlexa().getText().toString());
        assertEquals("语音助手", assistant.getItemNameViewAlexa().getText().toString());
        // Child 2 of a cell is hidden for the first service and shown for the second.
        assertEquals(View.GONE, speaker.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, assistant.getChildAt(2).getVisibility());
    }

    @Test
    public void theMessageRowShowsARedDotUntilItIsOpened() {
        // Compound drawable index 2 is the right-hand drawable, where the red dot sits.
        assertNotNull(row("消息中心").getCompoundDrawables()[2]);
        assertNull(row("设置").getCompoundDrawables()[2]);

        row("消息中心").performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        // The click alone clears the dot, even though the message page is never actually built.
        assertNull(row("消息中心").getCompoundDrawables()[2]);
    }

    @Test
    public void theAccountUseCaseListsTheConfigsRowsAndRenamesOnTheCloud() {
        // idle drains whatever the constructor posted before the menu is read.
        TuyaDefaultAccountUseCase account = new TuyaDefaultAccountUseCase(host);
        idle();
        List<MenuBean> rows = account.getAccountMenuList();
        // Row 0 has no title. While no nickname is set, the nickname row's subtitle shows the
        // prompt.
        assertEquals(Arrays.asList(null, "昵称", "账号与安全", "温度单位", "时区"), titlesOf(rows));
        assertEquals("点击设置昵称", rows.get(1).getSubTitle());

        account.reNickName("小明", null);
        idle();

        assertEquals("小明", StubCloud.get().nickName());
        assertEquals("小明", account.getAccountMenuList().get(1).getSubTitle());
    }

    @Test
    public void theMyPageUseCaseOpensTheRowsPage() {
        TuyaDefaultMyUseCase my = new TuyaDefaultMyUseCase(host);
        List<MenuBean> rows = my.getMenuList();
        assertEquals(Arrays.asList(null, null, "家庭管理", "消息中心", "设置"), titlesOf(rows));

        // Row 4 is the settings row; executing it starts SettingActivity on the host.
        my.executeMenuBean(rows.get(4));

        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Rows that are not TextViews get the placeholder title, so indexes match menu's children one
     * for one.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            titles.add(row instanceof TextView ? ((TextView) row).getText().toString() : THIRD_PARTY);
        }
        return titles;
    }

    private static List<String> titlesOf(List<MenuBean> rows) {
        List<String> titles = new ArrayList<>();
        for (MenuBean row : rows) titles.add(row.getTitle());
        return titles;
    }

    /**
     * Exact title match on text rows only. The AssertionError lists every title so a failure shows
     * what the menu held.
     */
    private TextView row(String title) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (row instanceof TextView && title.contentEquals(((TextView) row).getText())) return (TextView) row;
        }
        throw new AssertionError("no row " + title + " in " + titles());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
