/*
 * Runs MainActivity in the XNY build, whose bar has three tabs. The mall tab starts
 * BrowserActivity on a page.html?mall address and leaves the pager on home, while the third tab
 * switches the pager to page 2. The second test recreates the activity while holding the shared
 * server's lock and taps the mall tab before the new bottom components arrive. It then counts the
 * component answers and the BrowserActivity starts, expecting exactly one mall page.
 */
package com.brirador.home.flavour.xny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.home.HomeTestBase;
import com.brirador.home.R;
import com.brirador.home.ui.fragment.HomeFragment;
import com.brirador.main.domain.request.MainRequester;
import com.brirador.main.ui.MainActivity;
import com.brirador.testing.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/** XNY build (com.brirador.xinnengyuan): home, mall H5, me (other flavours). */
@RunWith(HostRunner.class)
public class XnyTabsTest extends HomeTestBase {

    @Test
    public void mallTabOpensTheMallPageAndReturnsToHome() {
        logInOwner();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageNavigationView bar = main.findViewById(R.id.bottom_view);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        assertEquals(3, bar.getChildCount());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        // The home page lists the template's service menu with the server's entries.
        await(() -> findText(main.findViewById(R.id.rv_content_view), "物业缴费") != null);

        bar.getChildAt(1).performClick();

        Intent mall = awaitStartedOf(BrowserActivity.class);
        assertTrue(mall.getStringExtra(BrowserActivity.INTENT_KEY_IN_URL).contains("page.html?mall"));
        // The mall opens as a separate screen, so the pager stays at 0 instead of following the
        // tab.
        assertEquals(0, pager.getCurrentItem());
        bar.getChildAt(2).performClick();
        // The third tab switches the pager itself, and that change is awaited rather than checked
        // at once.
        await(() -> pager.getCurrentItem() == 2);
    }

    /** A turn of the phone asks for the tabs' components again; one mall tap before they come opens one mall page. */
    @Test
    public void oneMallTapWhileTheTurnedScreenReloadsOpensOnePage() {
        logInOwner();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The bottom components' LiveData comes from the ViewModel, which outlives the recreate;
        // its first value is awaited before the turn.
        LiveData<java.util.List<com.brirador.common.bean.main.ComponentBean>> components = new ViewModelProvider(controller.get()).get(MainRequester.class).getComponentBottom();
        await(() -> components.getValue() != null);
        // The server answers only after the tap, as on a slow network.
        synchronized (server) {
            // Both the recreate and the click run inside the block, so the tap reaches the new
            // activity's bar before the lock is released.
            controller.recreate();
            ((PageNavigationView) controller.get().findViewById(R.id.bottom_view)).getChildAt(1).performClick();
        }
        // A one-element array lets the lambda count. observeForever delivers the value already
        // held, so 2 means the value from before the turn plus the answer that the recreate asked
        // for.
        int[] answers = {0};
        components.observeForever(value -> answers[0]++);
        await(() -> answers[0] == 2);

        int malls = 0;
        // Every recorded start is drained, but only intents whose component is BrowserActivity are
        // counted.
        for (Intent i; (i = nextStarted()) != null; ) {
            if (i.getComponent() != null && BrowserActivity.class.getName().equals(i.getComponent().getClassName())) malls++;
        }
        assertEquals(1, malls);
    }
}
