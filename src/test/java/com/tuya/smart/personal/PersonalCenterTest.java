package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brirador.testing.HostRunner;
import com.tuya.com.personal_setting.activity.SettingActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.message.base.activity.MessageCenterActivity;
import com.tuya.smart.personal.base.activity.PersonalInfoActivity;
import com.tuya.smart.personal.base.fragment.PersonalCenterFragment;
import com.tuya.smart.personal.data.TuyaDefaultAccountUseCase;
import com.tuya.smart.personal.data.TuyaDefaultMyUseCase;
import com.tuyasmart.stencil.bean.MenuBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Me page (U1) hosted as its tab hosts it, and the personal SDK's Me and account use cases, as the XNY app on the cloud stand-in. */
@RunWith(HostRunner.class)
public class PersonalCenterTest {
    private FragmentActivity host;
    private LinearLayout menu;

    @Before
    public void open() {
        StubCloud.get().loginOrRegister("13800000001", "YOUR_PASSWORD", false);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalCenterFragment()).commitNow();
        idle();
        menu = host.findViewById(R.id.personal_menu_list);
    }

    @Test
    public void theMenuShowsTheConfigsRowsAndATapOpensItsPage() {
        assertEquals(Arrays.asList("点击设置昵称", "", "家庭管理", "消息中心", "设置"), titles());

        row("设置").performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        row("点击设置昵称").performClick();
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMessageRowShowsARedDotUntilItIsOpened() {
        assertNotNull(row("消息中心").getCompoundDrawables()[2]);
        assertNull(row("设置").getCompoundDrawables()[2]);

        row("消息中心").performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        assertNull(row("消息中心").getCompoundDrawables()[2]);
    }

    @Test
    public void theAccountUseCaseListsTheConfigsRowsAndRenamesOnTheCloud() {
        TuyaDefaultAccountUseCase account = new TuyaDefaultAccountUseCase(host);
        idle();
        List<MenuBean> rows = account.getAccountMenuList();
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
        assertEquals(Arrays.asList(null, "家庭管理", "消息中心", "设置"), titlesOf(rows));

        my.executeMenuBean(rows.get(3));

        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) titles.add(((TextView) menu.getChildAt(i)).getText().toString());
        return titles;
    }

    private static List<String> titlesOf(List<MenuBean> rows) {
        List<String> titles = new ArrayList<>();
        for (MenuBean row : rows) titles.add(row.getTitle());
        return titles;
    }

    private TextView row(String title) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView row = (TextView) menu.getChildAt(i);
            if (title.contentEquals(row.getText())) return row;
        }
        throw new AssertionError("no row " + title + " in " + titles());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
