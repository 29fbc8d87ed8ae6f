package com.brirador.home.flavour.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.home.HomeTestBase;
import com.brirador.home.R;
import com.brirador.main.ui.MainActivity;
import com.brirador.testing.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/** BJ build (com.brirador.bjwy): five tabs; open-door H5 and the not-yet tab. */
@RunWith(HostRunner.class)
public class BjTabsTest extends HomeTestBase {

    @Test
    public void openDoorOpensItsPageAndTheUnfinishedTabGoesBackHome() {
        logInOwner();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageNavigationView bar = main.findViewById(R.id.bottom_view);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        assertEquals(5, bar.getChildCount());
        // The home page shows the template (after the goods list call) with the server's service menu.
        await(() -> findText(main.findViewById(R.id.rv_content_view), "物业缴费") != null);

        bar.getChildAt(2).performClick();
        assertTrue(awaitStartedOf(BrowserActivity.class).getStringExtra(BrowserActivity.INTENT_KEY_IN_URL).contains("page.html?door"));
        // Under the door page the pager stays on home (its third page is the personal centre).
        assertEquals(0, pager.getCurrentItem());

        bar.getChildAt(3).performClick();
        await(() -> "功能待开发，敬请期待".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void homeEndsWithTheMallGoods() {
        logInOwner();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.rv_content_view);
        await(() -> {
            // The last row before the footer: the footer's bottom picture, once loaded, is as tall as the screen.
            home.scrollToPosition(home.getAdapter().getItemCount() - 2);
            return findText(home, "有机大米 5kg") != null;
        });
    }
}
