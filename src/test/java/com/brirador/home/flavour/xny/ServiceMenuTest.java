/*
 * Checks the 更多 cell on the non-BT home. With estate 201 stored after logging in, the home shows
 * 更多 but not 服务评价, and tapping 更多 starts ServiceMenuActivity with six entries in its menu_list
 * extra. The page built from that intent lists 服务评价 without a 更多 cell, and tapping it starts
 * BrowserActivity on a page.html?evaluate address.
 */
package com.brirador.home.flavour.xny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brirador.common.global.LocalManager;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.home.HomeTestBase;
import com.brirador.home.R;
import com.brirador.home.ui.ServiceMenuActivity;
import com.brirador.main.ui.MainActivity;
import com.brirador.testing.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

/** The non-BT home's "更多" service → /home/ServiceMenu with the full menu_list (ServiceMenuActivity). */
@RunWith(HostRunner.class)
public class ServiceMenuTest extends HomeTestBase {

    @Test
    public void moreListsTheServicesTheHomeHidesAndOpensOne() {
        logInOwner();
        // Estate 201's template shows one row of four cells and asks for eight services.
        LocalManager.getInstance().storePrecinctId(201);
        // The estate id is stored before the activity is built, so the home loads estate 201's
        // template.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(R.id.rv_content_view);
        await(() -> findText(home, "更多") != null);
        // 服务评价 is one of the services the home row leaves out, so it must be absent here.
        assertNull(findText(home, "服务评价"));
        itemOf(findText(home, "更多")).performClick();

        Intent open = awaitStartedOf(ServiceMenuActivity.class);
        // menu_list is read as a serialized List, and only its size is checked.
        assertEquals(6, ((List<?>) open.getSerializableExtra("menu_list")).size());
        ServiceMenuActivity page = Robolectric.buildActivity(ServiceMenuActivity.class, open).setup().get();
        View grid = page.findViewById(R.id.rv_home_grid_view);
        await(() -> findText(grid, "服务评价") != null);
        // The service page lists the entries only, without a 更多 cell of its own.
        assertNull(findText(grid, "更多"));
        itemOf(findText(grid, "服务评价")).performClick();

        Intent web = awaitStartedOf(BrowserActivity.class);
        assertTrue(web.getStringExtra(BrowserActivity.INTENT_KEY_IN_URL).contains("page.html?evaluate"));
    }
}
