/*
 * Runs MainActivity in the BL build and checks its two-tab shell. The bottom bar has two children,
 * the first fragment is HomeFragment, and the home RecyclerView fills with at least six components
 * and a 物业缴费 entry. Tapping the second tab then moves the pager to page 1.
 */
package com.brirador.home.flavour.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brirador.home.HomeTestBase;
import com.brirador.home.R;
import com.brirador.home.ui.fragment.HomeFragment;
import com.brirador.main.ui.MainActivity;
import com.brirador.testing.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/** BL build (com.brirador.baolong): home with delegates and me. */
@RunWith(HostRunner.class)
public class BlTabsTest extends HomeTestBase {

    @Test
    public void homeListsTheTemplateComponentsAndMeTabSwitchesThePage() {
        logInOwner();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageNavigationView bar = main.findViewById(R.id.bottom_view);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        assertEquals(2, bar.getChildCount());
        // Unlike the BT shell test, the fragment list is read without first idling the main
        // looper.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        RecyclerView components = main.findViewById(R.id.rv_content_view);
        // The template's components of the delegates' kinds (banner, menu, message, recommend, notice, activity).
        await(() -> components.getAdapter() != null && components.getAdapter().getItemCount() >= 6);
        // 物业缴费 is awaited separately, so having enough components alone does not pass the test.
        await(() -> findText(components, "物业缴费") != null);

        bar.getChildAt(1).performClick();

        // Here the second tab is a pager page, not a separate screen, so the pager index itself
        // changes.
        assertEquals(1, pager.getCurrentItem());
    }
}
