/*
 * Drives MainActivity in the BT tab layout and checks its two-tab shell. Logged in, the pager and
 * the bottom bar each hold two entries, the first fragment is NewHomeFragment, and tapping the
 * second tab moves the pager to page 1 and adds a UserFragment. As a guest, the same tap starts
 * BTLoginActivity instead, leaves the pager on page 0 and sets LocalManager's show-back flag. The
 * last test reads MainRequester's house list, expects two entries, then posts an
 * EVENT_SWITCH_PRECINCT event and waits for a new list object.
 */
package com.brirador.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.brirador.common.eventbus.HomeEventBus;
import com.brirador.common.global.LocalManager;
import com.brirador.home.ui.fragment.NewHomeFragment;
import com.brirador.main.domain.request.MainRequester;
import com.brirador.main.ui.MainActivity;
import com.brirador.testing.HostRunner;
import com.brirador.user.ui.user.UserFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/** MainActivity with the BT tabs: house list, tab listener, reload on HomeEventBus. */
@RunWith(HostRunner.class)
public class MainShellTest extends HomeTestBase {

    @Test
    public void btTabsAreHomeAndMeAndSwitchThePages() {
        // Only the logged-in case reaches the me page; the guest test omits this call and gets the
        // login screen instead.
        logInOwner();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        PageNavigationView bar = main.findViewById(R.id.bottom_view);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(2, bar.getChildCount());
        // The fragment list is read only after the main looper has been drained, so that pending
        // fragment work has run before get(0) is used.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof NewHomeFragment);

        // Child 1 of the bar is the second tab; the click goes through the bar rather than setting
        // the pager directly.
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserFragment));
    }

    @Test
    public void guestTappingMeOpensLoginAndKeepsHome() {
        // No logInOwner here, so the activity starts as a guest.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        PageNavigationView bar = main.findViewById(R.id.bottom_view);
        while (nextStarted() != null) ; // drop what the home page opened on its own

        bar.getChildAt(1).performClick();

        assertEquals("com.brirador.user.ui.BTLoginActivity", awaitStarted().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
        // The show-back flag must be set by the guest branch, as well as starting the login
        // screen.
        assertTrue(LocalManager.getInstance().getIsShowBack());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadsTheHouseListAndReloadsItOnHomeEvent() {
        logInOwner();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A provider on the same activity returns the MainRequester instance the activity already
        // holds, so this is the LiveData the page itself fills.
        MutableLiveData<?> houses = (MutableLiveData<?>) new ViewModelProvider(main).get(MainRequester.class).getHouseList();
        await(() -> houses.getValue() != null);
        assertEquals(2, ((java.util.List<?>) houses.getValue()).size());

        Object first = houses.getValue();
        EventBus.getDefault().post(new HomeEventBus(HomeEventBus.EVENT_SWITCH_PRECINCT));
        // The reload is detected by reference: the event must cause a new list object to be set,
        // so an equal list in a new object still passes.
        await(() -> houses.getValue() != first);
    }
}
