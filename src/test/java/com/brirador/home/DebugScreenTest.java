package com.brirador.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.brirador.common.global.LocalManager;
import com.brirador.home.ui.DebugActivity;
import com.brirador.home.ui.fragment.HomeFragment;
import com.brirador.testing.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** home.ui.DebugActivity, started from its manifest entry: logs in the debug account, then hosts the non-BT home page. */
@RunWith(HostRunner.class)
public class DebugScreenTest extends HomeTestBase {

    @Test
    public void logsInAndShowsTheHomePage() {
        logInOwner();
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        // The stored log in is cleared first, so the home page is the default estate's.
        assertEquals(0L, LocalManager.getInstance().getPrecinctId());
        await(() -> debug.getSupportFragmentManager().findFragmentById(R.id.home_fragment) != null);
        Fragment home = debug.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        assertEquals(HomeFragment.class, home.getClass());
        await(() -> findText(home.requireView(), "物业缴费") != null);
    }
}
