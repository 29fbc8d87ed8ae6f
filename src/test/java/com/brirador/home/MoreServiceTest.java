/*
 * Follows the BT home page into service editing. It waits until the home content's last child is a
 * BottomBlock, takes the ServiceMenuBlock as the second child of the first FrameLayout, and clicks
 * its 更多 cell, which must start MoreServiceActivity1. That intent is used to build the page, whose
 * first MenuBlock holds the current home menu, with 首页 but not 关于我们. Entering edit mode shows the
 * operate bar, the edit button on the 关于我们 cell of a later block adds it to the first block, and
 * saving writes it to LocalManager's home menu map and hides the operate bar again.
 */
package com.brirador.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brirador.common.bean.home.Data;
import com.brirador.common.global.LocalManager;
import com.brirador.home.ui.MenuBlock;
import com.brirador.home.ui.MoreServiceActivity1;
import com.brirador.home.ui.block.BottomBlock;
import com.brirador.home.ui.block.ServiceMenuBlock;
import com.brirador.main.ui.MainActivity;
import com.brirador.testing.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

/** Browse and edit services: the home page's "more" item → MoreServiceActivity1 with MenuBlocks. */
@RunWith(HostRunner.class)
public class MoreServiceTest extends HomeTestBase {

    @Test
    public void moreOpensTheServicesWhereAGroupItemJoinsTheHomeMenuOnSave() {
        logInOwner();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout content = main.findViewById(R.id.llContent);
        // Waiting for the trailing BottomBlock means the content has been built before child 0 is
        // cast.
        await(() -> content.getChildCount() > 0 && content.getChildAt(content.getChildCount() - 1) instanceof BottomBlock);
        ServiceMenuBlock menu = (ServiceMenuBlock) ((FrameLayout) content.getChildAt(0)).getChildAt(1);
        View grid = menu.findViewById(R.id.recyclerView);
        await(() -> findText(grid, "更多") != null);
        itemOf(findText(grid, "更多")).performClick();

        Intent open = awaitStartedOf(MoreServiceActivity1.class);
        // The captured intent is passed to buildActivity so the page receives the extras the home
        // page put into it.
        MoreServiceActivity1 page = Robolectric.buildActivity(MoreServiceActivity1.class, open).setup().get();
        LinearLayout blocks = page.findViewById(R.id.llContent);
        await(() -> blocks.getChildCount() > 1);
        assertTrue(blocks.getChildAt(0) instanceof MenuBlock);
        assertNotNull(findText(blocks.getChildAt(0), "首页"));
        assertNull(findText(blocks.getChildAt(0), "关于我们"));

        blocks.getChildAt(0).findViewById(R.id.vid_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.vid_operate).getVisibility());
        View about = null;
        // Block 0 is skipped because 关于我们 is not in it yet; the loop stops at the first later
        // block that holds it.
        for (int i = 1; i < blocks.getChildCount() && about == null; i++) about = findText(blocks.getChildAt(i), "关于我们");
        itemOf(about).findViewById(R.id.vid_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The added item is already in block 0 before any save.
        assertNotNull(findText(blocks.getChildAt(0), "关于我们"));

        page.findViewById(R.id.vid_save).performClick();

        // The saved home menu is read from the map entry under the Long key 101L.
        List<Data> saved = LocalManager.getInstance().getHomeMenuMap().get(101L);
        assertTrue(saved.stream().anyMatch(d -> "关于我们".equals(d.getName())));
        assertEquals(View.GONE, page.findViewById(R.id.vid_operate).getVisibility());
    }
}
